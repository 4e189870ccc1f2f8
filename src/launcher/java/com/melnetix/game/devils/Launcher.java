package com.melnetix.game.devils;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start: MyGame under Robolectric, which stands in for the phone (a 480x320 landscape screen,
 * see src/test/resources/robolectric.properties). It plays the steps given on the command line:
 * key:N (press and release key code N), down:N, up:N, tap:X,Y, wait:N (N frames), shot or
 * shot:NAME (the screen to target/shots/NN-NAME.png) and restart (close MyGame and start it
 * again).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	public static void main(String[] args) {
		System.setProperty("play", String.join(" ", args));
		Result result = new JUnitCore().run(Launcher.class);
		for (Failure f : result.getFailures())
			System.err.println(f.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws IOException {
		ActivityController<MyGame> game = start();
		File dir = new File("target/shots");
		dir.mkdirs();
		int shots = 0;
		for (String step : System.getProperty("play", "").trim().split("\\s+")) {
			String[] s = step.split(":", 2);
			switch (s[0]) {
			case "key":
				key(game.get(), Integer.parseInt(s[1]));
				break;
			case "down":
				game.get().onKeyDown(Integer.parseInt(s[1]), new KeyEvent(KeyEvent.ACTION_DOWN, Integer.parseInt(s[1])));
				break;
			case "up":
				game.get().onKeyUp(Integer.parseInt(s[1]), new KeyEvent(KeyEvent.ACTION_UP, Integer.parseInt(s[1])));
				break;
			case "tap":
				String[] xy = s[1].split(",");
				tap(game.get(), Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				break;
			case "wait":
				frames(game.get(), Integer.parseInt(s[1]));
				break;
			case "shot":
				File f = new File(dir, String.format("%02d%s.png", ++shots, s.length > 1 ? "-" + s[1] : ""));
				shot(game.get(), f);
				System.out.println("screen: " + f);
				break;
			case "restart":
				game.pause().stop().destroy();
				game = start();
				break;
			case "":
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
		}
	}

	/** Starts MyGame as the phone would and waits for the logo screen's init. */
	static ActivityController<MyGame> start() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		ActivityController<MyGame> c = Robolectric.buildActivity(MyGame.class).setup();
		settle(c.get());
		return c;
	}

	static MCanvas shown(MyGame g) {
		ViewGroup content = g.findViewById(android.R.id.content);
		return content == null ? null : (MCanvas) content.getChildAt(0);
	}

	/** Waits until MMain's worker thread has run init() of the screen on show. */
	static void settle(MyGame g) {
		long end = System.currentTimeMillis() + 30000;
		while (!g.isFinishing() && !(g.curr == shown(g) && g.curr.inited)) {
			if (System.currentTimeMillis() > end)
				throw new IllegalStateException("screen init did not finish");
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Runs n frames, one at a time, and shows each on the screen as the phone would. */
	static void frames(MyGame g, int n) {
		for (int i = 0; i < n; i++) {
			settle(g);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MCanvas.FRAME_MS));
			draw(g).recycle();
		}
		settle(g);
	}

	/** The window as the screen shows it. */
	static Bitmap draw(MyGame g) {
		shadowOf(Looper.getMainLooper()).idle();
		View decor = g.getWindow().getDecorView();
		Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bmp));
		return bmp;
	}

	/** Presses and releases a key; a finishing activity's window takes no more input. */
	static void key(MyGame g, int code) {
		g.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		if (!g.isFinishing())
			g.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	static void tap(MyGame g, float x, float y) {
		View v = shown(g);
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	static void shot(MyGame g, File f) throws IOException {
		settle(g);
		try (FileOutputStream out = new FileOutputStream(f)) {
			draw(g).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
