package com.melnetix.game.devils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * Starts MyGame as a fresh process would (Robolectric keeps statics between tests) and drives it
 * through the launcher's host steps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {
	ActivityController<MyGame> game;
	MyGame g;

	@Before
	public void freshStart() {
		newProcess();
		start();
	}

	/** What a new process starts with; saved data stays on disk. */
	static void newProcess() {
		MyGame.oph = null;
		MyGame.db = null;
		MyGame.vib = null;
		MCanvas.sndPlayer = null;
		MCanvas.isSndLoaded = false;
		MCanvas.curVolume = 3;
		MCanvas.stateCount = 0;
		MMain.doVib = true;
		MMain.doPrologue = false;
		MMain.GAME_MODE = 0;
		MMain.MAP_NO = 0;
		MMain.LAST_NPC = 0;
		MMain.heroHp = 0;
		Arrays.fill(MMain.itemData, 0);
	}

	void start() {
		game = Launcher.start();
		g = game.get();
	}

	/** Closes MyGame and starts it again in a new process. */
	void restart() {
		game.pause().stop().destroy();
		newProcess();
		start();
	}

	void frames(int n) {
		Launcher.frames(g, n);
	}

	void key(int code) {
		Launcher.key(g, code);
		frames(1);
	}

	void tap(float x, float y) {
		Launcher.tap(g, x, y);
		frames(1);
	}

	MCanvas shown() {
		return Launcher.shown(g);
	}

	/** From the logo, past its animation, into the main menu. */
	void toMenu() {
		frames(70);
		key(23);
	}

	/** Writes a save for mode through the app's own save path. */
	static void save(byte mode, int map, int hp, int... items) {
		MCanvas.loadGameData(mode);
		MMain.GAME_MODE = mode;
		MMain.MAP_NO = (byte) map;
		MMain.heroHp = hp;
		System.arraycopy(items, 0, MMain.itemData, 0, items.length);
		MCanvas.saveGameData();
	}

	/** Saves a game at map and loads it from the main menu. */
	void playFrom(byte mode, int map, int hp, int... items) {
		save(mode, map, hp, items);
		toMenu();
		pick(MenuCanvas.SEL_LOADGAME, mode);
	}

	/** Main menu entry sel, then mode in the mode list. */
	void pick(int sel, int mode) {
		while (g.menuCanvas.menuSel != sel)
			key(20);
		key(23);
		while (g.menuCanvas.modeSel != mode)
			key(20);
		key(23);
	}
}
