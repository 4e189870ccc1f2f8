/*
 * Plays stages from saves written in Normal mode and checks dialogue, battle, village, boss, game
 * over, the number-key buttons and the in-game menu with its ENERGY POP and upgrade screens.
 * Helpers loop on game state with frame caps, so a stuck state fails an assertion instead of
 * hanging.
 */
package com.melnetix.game.devils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;

/** Playing a stage: prologue, dialogue, battle, village, boss, game over, buttons and the menu. */
public class StageTest extends GameTestBase {
	GameCanvas gc;

	void stage(int map, int hp, int... items) {
		playFrom(CONST.MODE_NORMAL, map, hp, items);
		gc = g.gameCanvas;
		assertSame(gc, shown());
		assertEquals(map, gc.curStage);
	}

	/** Centre until the dialogue on screen is over; returns the lines it showed. */
	int talk() {
		// Each line takes two centres: the first shows the rest of its letters and the second
		// moves on. The 20-line cap ends a dialogue that never closes.
		int lines = 0;
		while (gc.gameState == 7 && gc.curDlg != null && lines < 20) {
			lines++;
			key(23);
			key(23);
		}
		return lines;
	}

	/** Attacks with centre until the state changes from the given one. */
	void fight(int state, int maxFrames) {
		// One frame from key() plus three waits make four frames per pass, so maxFrames counts
		// frames.
		for (int f = 0; gc.gameState == state && f < maxFrames; f += 4) {
			key(23);
			frames(3);
		}
	}

	@Test
	public void theProloguePlaysIgnoringInputThenTheFirstRoadBegins() {
		toMenu();
		pick(MenuCanvas.SEL_NEWGAME, CONST.MODE_NORMAL);
		gc = g.gameCanvas;
		frames(160);
		assertTrue(MMain.doPrologue);
		char[] line = gc.curDlg;
		// During the prologue, neither centre nor back changes the line or opens the in-game menu.
		key(23);
		key(4);
		assertSame(line, gc.curDlg);
		assertFalse(gc.menu_on);
		frames(300);
		assertFalse(MMain.doPrologue);
		assertEquals(0, gc.curStage);
		assertEquals(2, gc.mapType);
		assertEquals(7, gc.gameState);
	}

	@Test
	public void roadDialogueShowsLetterByLetterAndEndsAtTheAtLine() {
		stage(16, 1000);
		assertEquals(7, gc.gameState);
		assertEquals("A cave mouth, dark as a grave.", new String(gc.curDlg));
		frames(3);
		assertTrue(gc.dlgFrmCnt < gc.curDlg.length);
		key(23);
		assertTrue(gc.dlgFrmCnt >= gc.curDlg.length);
		key(23);
		assertEquals("Skulls line the walls. Someone lives down here.", new String(gc.curDlg));
		// talk() counts from the line on screen, so the second line plus one more make 2.
		assertEquals(2, talk());
		assertEquals(-1, gc.gameState);
	}

	@Test
	public void aBattleEndsAtTheKillCountIsSavedAndTheOpenEdgeLeadsOn() {
		stage(2, 1000);
		// Two centres chain into a second attack, and right during it keeps the attack going.
		key(23);
		key(23);
		assertEquals(Hero.ST_ATTACK, gc.hero.state);
		assertEquals(2, gc.hero.atkCnt);
		key(22);
		assertEquals(Hero.ST_ATTACK, gc.hero.state);
		fight(-1, 2000);
		assertEquals(CONST.GSTATE_CLEAR, gc.gameState);
		assertTrue(gc.battleComplete);
		assertTrue(gc.monDieCnt >= gc.stageData[2]);
		assertTrue(gc.totRwisp + gc.totPwisp > 0);
		MCanvas.loadGameData(CONST.MODE_NORMAL);
		assertEquals(2, MMain.MAP_NO);
		assertTrue(MMain.itemData[0] <= gc.totRwisp);

		Launcher.key(g, 22);
		// Right is held (down with no up) for 80 frames to walk off the open edge into stage 3.
		g.onKeyDown(22, null);
		frames(80);
		assertEquals(3, gc.curStage);
	}

	@Test
	public void theVillageNpcTalksOnceThenAnswersAngrily() {
		stage(1, 1000);
		assertEquals(1, gc.mapType);
		assertEquals(7, gc.gameState);
		key(23);
		assertEquals(1, gc.npcState);
		assertEquals("Elder: A warrior? Here? The gods have heard us.", new String(gc.curDlg));
		// After the four lines the NPC is recorded in LAST_NPC; the next centre gives the short
		// reply (npcState 2) and one more closes it.
		assertEquals(4, talk());
		assertEquals(0, gc.npcState);
		assertEquals(0, MMain.LAST_NPC);
		key(23);
		assertEquals(2, gc.npcState);
		key(23);
		assertEquals(0, gc.npcState);
		g.onKeyDown(22, null);
		frames(120);
		assertEquals(2, gc.curStage);
	}

	@Test
	public void theBossSpeaksAfterADelayAndItsDeathEndsTheBattle() {
		stage(9, 1000);
		assertNull(gc.curDlg);
		frames(10);
		assertEquals(7, gc.gameState);
		assertEquals("Otyugh Queen: Fresh meat walks into my nest!", new String(gc.curDlg));
		assertEquals(3, talk());
		assertEquals(CONST.GSTATE_BATTLE, gc.gameState);
		Monster boss = gc.mon[0];
		assertEquals(8, boss.id);
		// With 1 HP left, a single hit kills the boss.
		boss.curHp = 1;
		boss.initHit(10, 1);
		frames(150);
		assertFalse(boss.live);
		assertEquals(CONST.GSTATE_CLEAR, gc.gameState);
		assertTrue(gc.battleComplete);
	}

	/** Lets the monsters kill a hero left with 1 HP. */
	void die() {
		gc.hero.curHp = 1;
		for (int f = 0; gc.gameState != CONST.GSTATE_GAMEOVER && f < 3000; f += 10)
			frames(10);
		assertEquals(CONST.GSTATE_GAMEOVER, gc.gameState);
	}

	@Test
	public void continueRevivesAtTheRevivalStageWithItsHpAndSaves() {
		stage(23, 1000);
		die();
		key(23);
		// A death on stage 23 continues at stage 22 with 1080 HP, and both are saved.
		frames(20);
		assertEquals(22, gc.curStage);
		assertEquals(1080, gc.hero.curHp);
		MCanvas.loadGameData(CONST.MODE_NORMAL);
		assertEquals(22, MMain.MAP_NO);
		assertEquals(1080, MMain.heroHp);
	}

	@Test
	public void noAtGameOverReturnsToTheMainMenu() {
		stage(2, 1000);
		die();
		key(22);
		key(23);
		assertSame(g.menuCanvas, shown());
	}

	@Test
	public void keysChangeWeaponRefillHpAndToggleTheButtons() {
		stage(2, 1000, 50);
		gc.hero.curHp = 500;
		// Key 8 is KEYCODE_1; three presses go 0, 1 and back to 0.
		key(8);
		assertEquals(1, gc.curWpn);
		key(8);
		key(8);
		assertEquals(0, gc.curWpn);
		// Holding KEYCODE_2 refills HP at one red wisp per 10 HP, so gaining 100 HP from 500 would
		// leave 40 of the 50 wisps.
		g.onKeyDown(9, null);
		frames(15);
		g.onKeyUp(9, null);
		assertTrue(gc.hero.curHp > 500);
		assertEquals(50 - (gc.hero.curHp - 500) / 10, gc.totRwisp);
		int hp = gc.hero.curHp;
		frames(3);
		assertTrue(gc.hero.curHp <= hp + 10);
		assertTrue(gc.btnP4);
		// KEYCODE_4 toggles btnP4, which starts on.
		key(11);
		assertFalse(gc.btnP4);
		key(11);
		assertTrue(gc.btnP4);
	}

	@Test
	public void theMapOfTheSecondActShowsTheHeroOnATile() {
		stage(12, 1000);
		key(10);
		assertTrue(gc.map_on);
		assertNotNull(gc.tileData);
		// tileData is indexed x * 12 + y, so x 2 and y 5 read entry 29.
		int tile = gc.tileData[gc.heroMapX * 12 + gc.heroMapY];
		assertTrue(1 <= tile && tile <= 9);
		key(10);
		assertFalse(gc.map_on);
	}

	@Test
	public void backWithTheSoundOffOpensTheInGameMenu() {
		MCanvas.curVolume = 0;
		MCanvas.saveOptData();
		restart();
		stage(2, 1000);
		key(4);
		assertTrue(gc.menu_on);
		assertEquals(0, gc.menuState);
		// A save count of 1 after drawing means every canvas save in the draw was restored.
		Canvas c = new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888));
		gc.draw(c);
		assertEquals(1, c.getSaveCount());
		key(4);
		assertFalse(gc.menu_on);
	}

	/** Back (when the in-game menu is closed), then the in-game menu entry sel. */
	void menuEntry(int sel) {
		if (!gc.menu_on)
			key(4);
		for (int i = 0; gc.selNo != sel && i < 4; i++)
			key(20);
		key(23);
	}

	@Test
	public void energyPopPaysTheBetTimesTheMultiplierOrLosesIt() {
		stage(2, 1000, 100);
		menuEntry(0);
		assertEquals(1, gc.menuState);
		// Centre opens ENERGY POP (itemState 3), and each right moves 10 wisps from the 100 into
		// the bet.
		key(23);
		assertEquals(3, gc.itemState);
		key(22);
		key(22);
		assertEquals(20, gc.totPopWisp);
		assertEquals(80, gc.totRwisp);
		// Setting stateCnt before the spin fixes its result: 100 lands on slot 0 here, and 199 on
		// slot 2 below.
		gc.stateCnt = 100;
		key(23);
		frames(160);
		assertEquals(4, gc.itemState);
		assertEquals(0, gc.resultSlot);
		MCanvas.loadGameData(CONST.MODE_NORMAL);
		assertEquals(80, MMain.itemData[0]);
		key(22);
		key(23);
		// Slot 0 pays twice the bet: 80 + 40 = 120.
		assertEquals(80 + 20 * 2, gc.totRwisp);

		key(23);
		key(22);
		gc.stateCnt = 199;
		key(23);
		frames(160);
		assertEquals(2, gc.resultSlot);
		key(23);
		// A bet of 10 from 120 lost on slot 2 leaves 110, and the screen returns to itemState 2.
		assertEquals(110, gc.totRwisp);
		assertEquals(2, gc.itemState);
		key(4);
		assertEquals(0, gc.menuState);
	}

	@Test
	public void energyPopGoesOnToAHigherStep() {
		stage(2, 1000, 10);
		menuEntry(0);
		key(23);
		key(22);
		gc.stateCnt = 100;
		key(23);
		frames(160);
		gc.stateCnt = 110;
		key(23);
		assertEquals(1, gc.popStep);
		frames(160);
		assertEquals(0, gc.resultSlot);
		key(22);
		key(23);
		// At step 1, slot 0 pays four times the bet, so the 10 wisps come back as 40.
		assertEquals(10 * 4, gc.totRwisp);
	}

	@Test
	public void equipUpLevelsAWeaponAtLevelTimes50Plus100() {
		stage(2, 1000, 0, 200, 1, 0);
		menuEntry(1);
		assertEquals(2, gc.menuState);
		assertEquals(1, gc.curWpnLv);
		// Holding centre for 80 frames buys one level: 1 * 50 + 100 = 150 of the 200, leaving 50.
		g.onKeyDown(23, null);
		frames(80);
		g.onKeyUp(23, null);
		assertEquals(2, gc.curWpnLv);
		assertEquals(50, gc.totPwisp);
		MCanvas.loadGameData(CONST.MODE_NORMAL);
		assertEquals(2, MMain.itemData[2]);
		assertEquals(0, MMain.itemData[3]);
	}

	@Test
	public void inGameOptionsAreSavedOnBackAndExitGoesToTheMainMenu() {
		stage(2, 1000);
		menuEntry(2);
		assertEquals(3, gc.menuState);
		key(23);
		assertEquals(0, MCanvas.curVolume);
		key(20);
		key(23);
		assertFalse(MMain.doVib);
		key(4);
		// Resetting the statics means loadOptData() can only bring back 0 and off from the saved
		// row.
		MCanvas.curVolume = 3;
		MMain.doVib = true;
		MCanvas.loadOptData();
		assertEquals(0, MCanvas.curVolume);
		assertFalse(MMain.doVib);
		menuEntry(3);
		assertSame(g.menuCanvas, shown());
	}
}
