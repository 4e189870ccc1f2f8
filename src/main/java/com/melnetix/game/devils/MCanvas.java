package com.melnetix.game.devils;

import android.content.Context;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Base of every screen. Frames run on the main looper: once started, mRun() runs every FRAME_MS
 * and the view is redrawn through mPaint(). Nothing runs or paints before MMain has run init()
 * and set inited.
 */
public abstract class MCanvas extends View {
	static final int FRAME_MS = 60;

	static MyGame ma;
	static int stdX, stdY, refX, refY, ADT_W, ADT_H, adtX, adtY, midX, midY;
	static int stateCount;

	/**
	 * 0-39 digits 0-9 of the four MDraw.drawInt styles, 40-43 box corners, 44-45 box edges, 46 box
	 * title plate, 47 selection bar, 48 cursor, 49-52 ENERGY POP frame, 53 button. Drawables g00 to
	 * g53 follow each other, so their ids do too.
	 */
	static Bitmap[] globalImg;
	static final int TOT_GLOBALIMG = 54;

	static SndPlayer sndPlayer;
	static boolean isSndLoaded;
	static int curVolume = 3;

	volatile boolean inited;
	private volatile boolean running;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		public void run() {
			if (!running)
				return;
			if (inited) {
				stateCount++;
				mRun();
			}
			if (running)
				handler.postDelayed(this, FRAME_MS);
		}
	};

	public MCanvas(Context context) {
		super(context);
	}

	public abstract void init(int param);

	public abstract void destroy();

	public abstract void mPaint(Canvas g);

	public abstract void mRun();

	public void mKeyPressed(int key) {
	}

	public void mKeyReleased(int key) {
	}

	@Override
	protected void onDraw(Canvas g) {
		if (inited)
			mPaint(g);
	}

	public void start(MCanvas c) {
		handler.removeCallbacks(frame);
		running = true;
		handler.postDelayed(frame, FRAME_MS);
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	/**
	 * Called on MMain's worker thread after each switch. Frames already run on the main looper, so
	 * there is nothing to do here.
	 */
	public void run2() {
	}

	public void setRepaint(MCanvas c) {
		c.postInvalidate();
	}

	public static void classLoad() {
		globalImg = MMain.loadImages(R.drawable.g00, 0, TOT_GLOBALIMG);
	}

	public void initiate() {
		if (sndPlayer == null)
			sndPlayer = new SndPlayer(getContext());
		isSndLoaded = true;
	}

	public static void playSound(int i, boolean loop) {
		sndPlayer.playSound(i, loop);
	}

	public static void StopSound() {
		if (sndPlayer != null)
			sndPlayer.stop();
	}

	public static void doVib(int time) {
		if (MMain.doVib)
			sndPlayer.doVib(time);
	}

	/**
	 * opttable row 0: sound level, vibration, last game mode. The first start writes the defaults.
	 */
	public static void loadOptData() {
		try {
			byte[] d = MyGame.selectDB(MyGame.DBMODE_OPT, (byte) 0);
			curVolume = d[0];
			MMain.doVib = d[1] != 0;
			MMain.GAME_MODE = d[2];
		} catch (CursorIndexOutOfBoundsException e) {
			MyGame.createDB(MyGame.DBMODE_OPT, optBytes(), (byte) 0);
		}
	}

	public static void saveOptData() {
		MyGame.updateDB(MyGame.DBMODE_OPT, optBytes(), (byte) 0);
	}

	private static byte[] optBytes() {
		return new byte[] { (byte) curVolume, (byte) (MMain.doVib ? 1 : 0), MMain.GAME_MODE };
	}

	/**
	 * datatable row mode: map, last NPC, hero HP and the item values. A mode with no row loads as
	 * a new game, and that row is written.
	 */
	public static void loadGameData(byte mode) {
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(
					MyGame.selectDB(MyGame.DBMODE_DATA, mode)));
			MMain.MAP_NO = in.readByte();
			MMain.LAST_NPC = in.readByte();
			MMain.heroHp = in.readInt();
			for (int i = 0; i < MMain.itemData.length; i++)
				MMain.itemData[i] = in.readInt();
		} catch (CursorIndexOutOfBoundsException e) {
			MMain.MAP_NO = 0;
			MMain.LAST_NPC = -1;
			MMain.heroHp = CONST.HERO_HP;
			for (int i = 0; i < MMain.itemData.length; i++)
				MMain.itemData[i] = 0;
			MyGame.createDB(MyGame.DBMODE_DATA, gameBytes(), mode);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void saveGameData() {
		MyGame.updateDB(MyGame.DBMODE_DATA, gameBytes(), MMain.GAME_MODE);
	}

	private static byte[] gameBytes() {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buf);
		try {
			out.writeByte(MMain.MAP_NO);
			out.writeByte(MMain.LAST_NPC);
			out.writeInt(MMain.heroHp);
			for (int i = 0; i < MMain.itemData.length; i++)
				out.writeInt(MMain.itemData[i]);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return buf.toByteArray();
	}
}
