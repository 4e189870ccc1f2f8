/*
 * Drives the main menu with key codes and taps, then checks its pop-up state, the saves it reads
 * or clears, and what a restart keeps. Saves are written before the menu opens. A restart clears
 * the statics but keeps the database, so later loads read from disk.
 */
package com.melnetix.game.devils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;

import org.junit.Test;

/** The main menu: new game, load game, options, help and exit, and the saves behind them. */
public class MenuTest extends GameTestBase {
	MenuCanvas menu;

	/**
	 * Keeps the menu screen so tests can read its selection and pop-up fields after each step.
	 */
	void menu() {
		toMenu();
		menu = g.menuCanvas;
		assertSame(menu, shown());
	}

	@Test
	public void upAndDownWrapAroundAndATapSelectsARow() {
		menu();
		assertEquals(MenuCanvas.SEL_NEWGAME, menu.menuSel);
		// Key 19 is DPAD_UP and 20 is DPAD_DOWN; up from the first row wraps to the last.
		key(19);
		assertEquals(MenuCanvas.SEL_EXIT, menu.menuSel);
		key(20);
		assertEquals(MenuCanvas.SEL_NEWGAME, menu.menuSel);
		// Rows are 40 pixels apart from y 132, so row 2 would be tapped at y 212; the tap both
		// selects the row and opens it.
		tap(360, 132 + 40 * MenuCanvas.SEL_HELP);
		assertEquals(MenuCanvas.SEL_HELP, menu.menuSel);
		assertEquals(MenuCanvas.POP_HELP, menu.popType);
	}

	@Test
	public void newGameWithoutASaveStartsTheChosenModeAtTheFirstMap() {
		menu();
		pick(MenuCanvas.SEL_NEWGAME, CONST.MODE_HARD);
		assertSame(g.gameCanvas, shown());
		assertTrue(MMain.doPrologue);
		assertEquals(0, g.gameCanvas.curStage);
		assertEquals(CONST.MODE_HARD, g.gameCanvas.gameMode);
	}

	@Test
	public void newGameOverASaveAsksAndYesClearsIt() {
		save(CONST.MODE_NORMAL, 12, 640, 30, 40, 1, 20);
		menu();
		pick(MenuCanvas.SEL_NEWGAME, CONST.MODE_NORMAL);
		assertEquals(MenuCanvas.POP_NEW, menu.popType);
		// Back (key 4) leaves the overwrite prompt for the mode list; centre reopens the prompt,
		// right picks No, and left goes back to Yes.
		key(4);
		assertEquals(MenuCanvas.POP_MODE, menu.popType);
		key(23);
		key(22);
		key(23);
		assertEquals("No returns to the modes", MenuCanvas.POP_MODE, menu.popType);
		key(23);
		key(21);
		key(23);
		assertSame(g.gameCanvas, shown());
		assertEquals(0, g.gameCanvas.curStage);
		// The cleared save now reads as a new game: first map, no NPC, 1000 HP and all eight item
		// values zero.
		MCanvas.loadGameData(CONST.MODE_NORMAL);
		assertEquals(0, MMain.MAP_NO);
		assertEquals(-1, MMain.LAST_NPC);
		assertEquals(1000, MMain.heroHp);
		assertArrayEquals(new int[8], MMain.itemData);
	}

	@Test
	public void loadGameWithoutASaveSaysDataNotFound() {
		menu();
		pick(MenuCanvas.SEL_LOADGAME, CONST.MODE_HELL);
		assertEquals(MenuCanvas.POP_NODATA, menu.popType);
		key(23);
		assertEquals(MenuCanvas.POP_NONE, menu.popType);
		assertSame(menu, shown());
	}

	@Test
	public void aGameSavedInHardLoadsInHardAndNotInNormal() {
		save(CONST.MODE_HARD, 12, 700, 25, 35, 2, 10);
		restart();
		menu();
		pick(MenuCanvas.SEL_LOADGAME, CONST.MODE_NORMAL);
		assertEquals(MenuCanvas.POP_NODATA, menu.popType);
		key(4);
		pick(MenuCanvas.SEL_LOADGAME, CONST.MODE_HARD);
		GameCanvas gc = g.gameCanvas;
		assertSame(gc, shown());
		assertEquals(12, gc.curStage);
		assertEquals(CONST.MODE_HARD, gc.gameMode);
		assertEquals(700, gc.hero.curHp);
		assertEquals(25, gc.totRwisp);
		assertEquals(35, gc.totPwisp);
		assertEquals(2, gc.hero.wpnLv);
	}

	@Test
	public void optionsStepTheSoundAndToggleVibrationAndAreKeptAfterARestart() {
		menu();
		tap(360, 132 + 40 * MenuCanvas.SEL_OPTION);
		assertEquals(MenuCanvas.POP_OPTION, menu.popType);
		int[] levels = new int[4];
		// Each centre steps the volume up and wraps, so from 3 the four presses read 0, 1, 2, 3,
		// and the fifth press sets it back to 0.
		for (int i = 0; i < 4; i++) {
			key(23);
			levels[i] = MCanvas.curVolume;
		}
		assertArrayEquals(new int[] { 0, 1, 2, 3 }, levels);
		key(23);
		key(20);
		// Three centres on the vibration row turn it off, then on (the vibrator runs), then off
		// again; back then closes the options.
		key(23);
		assertFalse(MMain.doVib);
		key(23);
		assertTrue(MMain.doVib);
		assertTrue(shadowOf(g.getSystemService(Vibrator.class)).isVibrating());
		key(23);
		key(4);
		assertEquals(MenuCanvas.POP_NONE, menu.popType);

		restart();
		menu();
		assertEquals(0, MCanvas.curVolume);
		assertFalse(MMain.doVib);
	}

	@Test
	public void helpHasTwoPagesAndBackClosesIt() {
		menu();
		// Two ups from the first row wrap to exit, then reach the row above it, help.
		key(19);
		key(19);
		key(23);
		assertEquals(MenuCanvas.POP_HELP, menu.popType);
		assertEquals(0, menu.helpSel);
		key(23);
		assertEquals(1, menu.helpSel);
		key(23);
		assertEquals(0, menu.helpSel);
		key(4);
		assertEquals(MenuCanvas.POP_NONE, menu.popType);
	}

	@Test
	public void exitFinishesAndStopsSoundFramesAndTheDatabase() {
		menu();
		key(19);
		key(23);
		assertTrue(g.isFinishing());
		// settle() returns at once for a finishing activity, so frames() still advances the
		// looper, and an unchanged stateCnt shows no frame ran.
		assertNull(MyGame.db);
		int cnt = menu.stateCnt;
		frames(5);
		assertEquals(cnt, menu.stateCnt);
	}
}
