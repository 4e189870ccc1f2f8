/*
 * Runs one game screen in which a hero fights monster waves, talks to NPCs and walks from stage to
 * stage, with a pause menu holding an energy slot game, weapon upgrades and options. setStage
 * builds each stage: it reads the row MMain.getMapData returns for curStage, lets initBattle,
 * initNpc or initRoad set the unit counts, sizes the Ani, Monster, Effect and Item arrays from
 * those counts, then creates the hero and the other units through LoadHero and CreateUnit. mRun
 * advances everything once per frame and mPaint draws it, while the listener installed by
 * initTouch turns touches into key codes for mKeyPressed and mKeyReleased. All of these share
 * instance fields such as gameState, stageData, stateCnt and the menu flags, and progress leaves
 * the screen through MMain.itemData, MMain.MAP_NO and MMain.heroHp.
 */
package com.melnetix.game.devils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds game state, drawable resource ID tables and constant text and lookup tables as fields of
 * one canvas subclass.
 *
 * GameCanvas extends MCanvas and carries the lookup tables shown here as static final fields. The
 * fields are final, but the arrays they point to are not: the static block below writes into them
 * after allocation, so final only pins each reference, never the contents.
 *
 * Game screen that routes key presses and releases to the pause menu, the wisp slot game,
 * equipment upgrades, NPC dialogue and hero control. Key values match Android KeyEvent codes: 4
 * back, 19 to 22 D-pad up, down, left and right, 23 centre.
 */
public class GameCanvas extends MCanvas {

	/**
	 * Static and set in init. fieldS is 170 on a screen exactly 320 pixels high and 280 otherwise,
	 * and fieldH is 80 or 110. Spawn heights are added to fieldS, and edgeChk keeps the hero's y
	 * strictly between adtY + fieldS and adtY + fieldS + fieldH.
	 */
	static int scrW, fieldS, fieldH;

	/**
	 * Row of ar_monId for the current wave. initBattle takes it from stageData[3], or derives it
	 * from stateCount on stages above 102, and CreateUnit reads one monster id per slot from it.
	 */
	int id_monArray = 0;
	/**
	 * LoadBg loads graveImg only on stages listed in ar_graveMap, and destroy drops it. shadowImg
	 * is drawn under the hero, the NPC, live monsters, missiles and the grave. fireImg is decoded
	 * once and kept across stages, because LoadBg loads it only while it is null.
	 */
	Bitmap bgImg = null, graveImg, shadowImg, fireImg;
	/**
	 * objImg holds the object images chosen by ar_objId[bgNo] and is indexed by objData values.
	 * changeWeapon replaces wpnImg. slotImg exists only while the slot game has loaded it. wspImg
	 * holds the two wisp counter icons. init loads uiImg and strImg once, and bloodImg is shared
	 * by all monsters of a battle stage.
	 */
	Bitmap[] imgEquip, objImg = null, wpnImg, slotImg, wspImg, buttonImg, bloodImg, strImg, scrnImg, uiImg, goImg,
			mapImg;
	int[] imgObjPosY;
	/**
	 * LoadHero replaces it with a new Hero on every setStage, so a reference to the old hero must
	 * not be kept across stages.
	 */
	Hero hero;
	/**
	 * Created by CreateUnit only on NPC maps (mapType 1). mRun and mPaint touch it only when
	 * mapType is 1.
	 */
	Npc npc;
	/**
	 * Sized maxMon by setStage and filled in CreateUnit. Slots are reused: a dead monster is
	 * brought back through create rather than replaced.
	 */
	Monster[] mon;
	/**
	 * Last monster struck, set in hitChk. DrawStat shows its name and HP bar while it is live.
	 */
	Monster curMon;
	/**
	 * Scratch reference used while Ani objects are built in CreateUnit and LoadHero. CreateUnit
	 * clears it at the end.
	 */
	Sprite sprite[];
	/**
	 * Every drawable unit's Ani, with length totAni. LoadHero and CreateAni fill it in order,
	 * using aniCnt as the next free slot and passing that slot number to the Ani constructor.
	 * sortAni later swaps entries, so an Ani's position can differ from the slot it was created
	 * in.
	 */
	Ani ani[];
	/**
	 * totEff effects per stage. CreateUnit puts types 0 to 5 in slots 0 to 5 and type 6 in slots 6
	 * to 9. That layout is why eff[3] serves the HP refill and eff[4] the revival.
	 */
	Effect eff[];
	/**
	 * Always six slots, but setStage constructs only the first totWisp of them: six on battle
	 * stages and none elsewhere.
	 */
	Item[] wisp;
	Item weapon;
	/**
	 * Touch areas for the four main menu rows, the two option rows and the two item boxes. The
	 * item boxes are BET and START or YES and NO in the slot game, and YES and NO on game over.
	 * initTouch rebuilds all of them.
	 */
	RectF[] cMain = new RectF[4], cOption = new RectF[2], cItem = new RectF[2];
	/**
	 * cWspUp is the POWER UP button in the equip menu. cWspSel is the band where a horizontal
	 * swipe changes weapon. cNpc is the square around the screen centre that starts talking to the
	 * NPC.
	 */
	RectF cYesNo, cWspUp, cWspSel, cNpc;//npc
	/**
	 * init sets shadowPaint to alpha 200 with anti-aliasing. Every shadow, including the grave's,
	 * is drawn with it.
	 */
	Paint bossBlur = new Paint(), shadowPaint = new Paint();
	/**
	 * charDlg holds a whole loaded dialog file as characters, one line per '\n'. curDlg is the
	 * line on screen; getCurDlg rebuilds it, and it is null once the text has ended.
	 */
	char[] curDlg = null, charDlg;

	/**
	 * One of the CONST.GSTATE values. initState sets it and runs side effects, but setStage writes
	 * GSTATE_NONE directly and closing the menu restores prvState directly, so neither of those
	 * runs initState's branches.
	 */
	byte gameState;
	/**
	 * gameState as it was when BACK opened the menu; closing the menu writes it back.
	 */
	byte prvState;
	/**
	 * Copied from MMain.GAME_MODE in init.
	 */
	byte gameMode;
	/**
	 * Frame counter incremented at the start of every mRun. Blinking (stateCnt % 10 > 4 or % 20 >
	 * 4), ambient sound timing, the choice of battle track and the slot outcome all read it.
	 */
	int stateCnt;
	/**
	 * Prologue frame counter. mRun changes prologueStep at 200, 300 and 360 and ends the prologue
	 * at 400.
	 */
	int proCnt;
	/**
	 * Frames counted after a wave starts before the boss dialog loads. mRun loads it once delayCnt
	 * passes 5.
	 */
	int delayCnt;

	/**
	 * menu_on stops gameplay updates in mRun and routes keys to the menu. map_on reduces mRun to
	 * repainting and overlays drawMap. verHelp_on stops mRun entirely until a centre press clears
	 * it.
	 */
	boolean menu_on, jackpot_on, map_on, verHelp_on;
	/**
	 * Set when the game over screen leads back to the menu canvas; from then on mRun does nothing
	 * on this canvas.
	 */
	boolean move2menu;
	/**
	 * 0 main menu, 1 energy pop slot game, 2 equip upgrade, 3 options. Closing the menu with BACK
	 * sets it to -1.
	 */
	byte menuState;
	/**
	 * Selection index shared by every menu: the wisp type 0 or 1 and YES or NO in the slot game,
	 * the weapon 0 to 2 in equip, and the option row 0 or 1. Each initMenu method resets it.
	 */
	int curSel;
	/**
	 * Game over choice: 0 continues through GSTATE_RESTART, and 1 returns to the menu canvas.
	 */
	byte selVal;
	/**
	 * Symbol the current spin lands on. It equals curPopWisp on a win; on a loss it is the other
	 * wisp type or 2.
	 */
	byte resultSlot;
	/* 1:Progress 2:Select 3:Bet 4:Result */
	byte itemState;
	/**
	 * Frames since the critical banner began. mRun counts it up to 12 and then clears critical.
	 */
	int strCnt;
	/**
	 * Set 100 left of and 50 above the hero when a critical starts. mPaint reads only strY1, for
	 * the banner's height.
	 */
	int strX1, strY1;
	/**
	 * Only while this is true does releasing a touch inside rSkip save the game and jump to the
	 * next stage.
	 */
	boolean isSkip = false;
	/**
	 * Reset to 0 in init. For each stage above 102 it is appended to the map name and then
	 * incremented.
	 */
	int climbCnt;
	/**
	 * True while a finger drags over a direction pad. The key handlers then only change hero.state
	 * and the direction instead of calling initWalk, so the walk is not restarted on every move
	 * event.
	 */
	boolean isMoving = false;
	boolean isNavi = true;

	/**
	 * pscrX and pscrY offset the background and objects during the prologue scroll. A positive
	 * pscrX shifts the scene left and a positive pscrY shifts it down.
	 */
	int pscrX, pscrY;
	/**
	 * Prologue phase 0 to 3, advanced by mRun when proCnt reaches each threshold.
	 */
	byte prologueStep;
	/**
	 * Menu animation offsets. scrY nudges a highlight and eases back to 0 by one per frame. scrX
	 * carries the slot reel speed and the equip slide position.
	 */
	int scrX, scrY;
	/* Energy pop up multiply */
	int popStep, totObj;
	/**
	 * 0 when no stage change is running. Otherwise it is the step of the black curtain transition,
	 * counted up by mRun from 1 and reset after 20.
	 */
	int nextCnt;
	/**
	 * Monsters killed in the current battle; addDieMon compares it with stageData[2]. initBattle
	 * resets it.
	 */
	int monDieCnt;
	/**
	 * Extra offset that pushes the black prologue bands off screen after proCnt 360.
	 */
	int pdorY; //프롤---

	// char dialog text info
	int dlgStart, dlgLen, dlgFrmCnt, dlgStepCnt;
	/**
	 * npcId comes from stageData[2] on NPC maps. npcState is 0 while the hero may walk, 1 during
	 * the dialog and 2 while a random impatient line is shown.
	 */
	byte npcId, npcState;

	/**
	 * angryNo indexes str_npcAngry. selNo is the highlighted main menu row 0 to 3, which a tap on
	 * a row also sets.
	 */
	int angryNo, selNo;

	// button
	RectF rUp, rDown, rLeft, rRight, rHit, rChangW, rMap, rHpUp, rOnOff, rBoss, rSkip;
	/**
	 * The "= true" applies only to btnP4; btnP1 to btnP3 start false. btnP4 starts true, so its
	 * images are visible before any input.
	 */
	boolean btnP1, btnP2, btnP3, btnP4 = true;

	// for hero map pos
	byte heroMapX, heroMapY;
	/**
	 * setStage sets heroDir from stageData[5]: right when the stage has no left neighbour (-1),
	 * left otherwise.
	 */
	byte heroDir;				/* Field side, current direction(0:right, 1:left) */
	/**
	 * objData: 56 cells, 4 rows of 14, with -1 meaning empty.
	 */
	byte[] tileData, objData;
	/**
	 * stageData[0]. It indexes idResMap, ar_objId and ar_objY, picks the object layout and the
	 * object row heights, and selects the ambient sounds.
	 */
	byte bgNo;
	/**
	 * Stage index passed to MMain.getMapData. edgeChk, the skip button and GSTATE_RESTART change
	 * it before the stage is rebuilt.
	 */
	byte curStage;
	/**
	 * Horizontal spacing of object columns, scrW / 13, so columns 0 to 13 reach scrW past adtX.
	 */
	int objGap;
	/**
	 * Built by setStage as the background name, a dash and a number; drawn near the top of every
	 * frame.
	 */
	String strMapName;

	// for combo
	int comboCnt;
	/**
	 * Anchor of the combo popup, set at the first hit of a chain. drawCombo moves comboY upward
	 * and resets it when the popup ends.
	 */
	int comboX, comboY;
	/**
	 * Row of ar_monLoc for the current stage. setStage chooses it from the side the hero starts
	 * on.
	 */
	int[] monLoc;
	/**
	 * The whole mt.data file, held only inside initMapOn while one page is copied out of it.
	 */
	byte[] ar_mapTile;
	int[] ar_ref;

	/**
	 * Direction of the equip slide; true after a right press.
	 */
	boolean scrDRight;
	byte[] npcData;

	// for monster
	int maxMon;

	/**
	 * initBattle sets bossDelay when a boss dialog is scheduled. onBattleSnd is true while battle
	 * music plays and silences the ambient sounds in mRun.
	 */
	boolean bossDelay, onBattleSnd, onBirdSnd = false;

	// For comvination Battle
	boolean comboStart;
	/**
	 * Hits counted by addCombo since initBattle; drawCombo shows this number.
	 */
	int totCombo;

	// Vibrate
	byte vibType;
	/**
	 * Shake offsets that mPaint adds to the background, the objects, the grave and the target's
	 * gauge.
	 */
	int vibX, vibY;

	// Action system
	byte curActNo;
	byte endActTot;
	/**
	 * Frames the curtain is held at step 11 on NPC maps so the act title can be shown.
	 */
	int actCnt;

	boolean qstComplete;
	/**
	 * False during a wave. It becomes true on GSTATE_CLEAR and is set at the start of NPC and road
	 * stages. edgeChk opens the exits, and mPaint blinks the exit arrows, only while it is true.
	 */
	boolean battleComplete;
	/**
	 * Hero HP cap for the stage, (curStage / 5) * 20 + 1000, set in LoadHero.
	 */
	int max_HP;
	/**
	 * fullHpStart runs the HP refill every frame while it is set. fullLvStart runs the weapon
	 * experience fill in the equip menu.
	 */
	boolean fullHpStart, fullLvStart;
	/**
	 * Frames since a refill started. Both refills wait a few frames before spending wisps and use
	 * fullCnt % 10 to time their sound.
	 */
	int fullCnt;

	/**
	 * Next free slot in ani; setStage zeroes it.
	 */
	int aniCnt;
	int bloodCnt;
	/**
	 * LoadHero sets it to the hero's Ani slot, and changeWeapon's search rewrites it.
	 */
	int heroAniNo;
	/**
	 * Index of the current pair in ar_vib[vibType].
	 */
	int vibCnt;
	/**
	 * Reel positions wrapped in the current spin. Its value sets the reel speed and the stopping
	 * point.
	 */
	int slotCnt;
	/**
	 * Point of the last touch-down. An equip swipe compares the release x with touchX.
	 */
	float touchX, touchY;

	// Critical
	int strDmgCnt, strDmgX, strDmgY;
	/**
	 * Set when a monster in MSTATE_DOWN2 is struck; it shows the critical banner until mRun clears
	 * it.
	 */
	boolean critical;

	// Weapon & Wisp
	byte curWpn, curPopWisp;
	/**
	 * Experience and level of the weapon selected in the equip menu. A level needs curWpnLv * 50 +
	 * 100 experience.
	 */
	int curWpnTot, curWpnLv;
	/**
	 * totRwisp feeds HP refills and totPwisp feeds weapon experience; they are stored in
	 * MMain.itemData[0] and [1]. totWisp is the number of wisp items built, and totPopWisp is the
	 * current slot stake.
	 */
	int totRwisp, totPwisp, totWisp, totPopWisp;
	int curPtlIdx;

	/**
	 * mRun clears dashReady four frames after it is set.
	 */
	boolean dashReady;
	int dashReadyCnt;

	// Revive effect
	boolean revival;
	/**
	 * GSTATE_RESTART raises revival, and revivalCnt times the revival effect in mRun. setStage
	 * places a reviving hero at midX.
	 */
	int revivalCnt;

	/**
	 * Per-stage unit counts. setStage zeroes them, and initBattle, initNpc or initRoad set them.
	 * totAni must equal the number of Ani objects that LoadHero and CreateUnit create.
	 */
	int totMsl, totItem;
	int totAni, totEff, totNpc;

	/**
	 * When logPaint is true, mPaint reports checkpoints 0 to 5 to MMain.LOG.
	 */
	boolean logRun, logPaint;
	/**
	 * Damage summed over the monsters reached by the last hitChk. mPaint shows it as a rising
	 * number and zeroes it after ten frames.
	 */
	int totDamage;

	/**
	 * Distance between reel positions, 30 units, set by initMenuItem.
	 */
	int SLOT_GAP;
	/**
	 * x of each of the five reel positions. mRun adds the spin speed to them and wraps them.
	 */
	int[] slotX = new int[5];
	/**
	 * Symbol index 0, 1 or 2 shown at each reel position; it indexes slotImg.
	 */
	byte[] ar_slot;
	/**
	 * Multiplies the stake in the slot game, indexed by popStep.
	 */
	int[] ar_slotMulti;
	/**
	 * Win chance in percent per popStep, compared with stateCnt % 100.
	 */
	int[] ar_slotPercent;

	int _mw;

	// Image Resource
	int[] idResUI = { R.drawable.ui0, R.drawable.ui1, R.drawable.ui2, R.drawable.ui3, R.drawable.ui4, R.drawable.ui5,
			R.drawable.ui6, R.drawable.ui7, R.drawable.ui8, R.drawable.ui9, R.drawable.ui10, R.drawable.ui11,
			R.drawable.ui12, R.drawable.ui13, R.drawable.ui14 };
	/**
	 * Set in the constructor to the six slot images.
	 */
	int[] idResS;
	/**
	 * strImg[0] is the critical banner and strImg[1] is drawn behind the combo number.
	 */
	int[] idResES = { R.drawable.es0, R.drawable.es1 };
	/**
	 * wspImg[0] is drawn beside the totRwisp count and wspImg[1] beside the totPwisp count.
	 */
	int[] idResW = { R.drawable.w0, R.drawable.w1 };
	/**
	 * Indexed by bgNo. Entries 4 and 6 name the same resource, so those two backgrounds share one
	 * picture while keeping separate object sets and layouts.
	 */
	int[] idResMap = { R.drawable.map0, R.drawable.map1, R.drawable.map2, R.drawable.map3, R.drawable.map4,
			R.drawable.map5, R.drawable.map4, R.drawable.map6 };
	/**
	 * All object images. LoadBg passes this table with the row ar_objId[bgNo] to MMain.loadImages,
	 * and mPaint indexes the resulting objImg with objData values.
	 */
	int[] idResObj = { R.drawable.obj0, R.drawable.obj1, R.drawable.obj2, R.drawable.obj3, R.drawable.obj4,
			R.drawable.obj5, R.drawable.obj6, R.drawable.obj7, R.drawable.obj8, R.drawable.obj9, R.drawable.obj10,
			R.drawable.obj11, R.drawable.obj12, R.drawable.obj13, R.drawable.obj14, R.drawable.obj15, R.drawable.obj16,
			R.drawable.obj17, R.drawable.obj18, R.drawable.obj19, R.drawable.obj20, R.drawable.obj21, R.drawable.obj22,
			R.drawable.obj23, R.drawable.obj24, R.drawable.obj25, R.drawable.obj26, R.drawable.obj27, R.drawable.obj28,
			R.drawable.obj29, R.drawable.obj30 };
	/**
	 * Hero frames, passed to MMain.createSprites in LoadHero together with ar_refXY[0] and
	 * CONST.TOT_HEROIMG.
	 */
	int[] idResC = { R.drawable.c0, R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c5,
			R.drawable.c6, R.drawable.c7, R.drawable.c8, R.drawable.c9, R.drawable.c10, R.drawable.c11,
			R.drawable.c12, R.drawable.c13, R.drawable.c14, R.drawable.c15, R.drawable.c16, R.drawable.c17,
			R.drawable.c18, R.drawable.c19, R.drawable.c20, R.drawable.c21, R.drawable.c22, R.drawable.c23,
			R.drawable.c24, R.drawable.c25 };

	/**
	 * One row of eight frames per weapon, chosen by curWpn in LoadHero and changeWeapon.
	 * initMenuEquip shows frame 2 of each row as that weapon's picture.
	 */
	int[][] idResEquip = { { R.drawable.wp0_0, R.drawable.wp0_1, R.drawable.wp0_2, R.drawable.wp0_3, R.drawable.wp0_4,
			R.drawable.wp0_5, R.drawable.wp0_6, R.drawable.wp0_7 }, { R.drawable.wp1_0, R.drawable.wp1_1,
					R.drawable.wp1_2, R.drawable.wp1_3, R.drawable.wp1_4, R.drawable.wp1_5, R.drawable.wp1_6,
					R.drawable.wp1_7 }, { R.drawable.wp2_0, R.drawable.wp2_1, R.drawable.wp2_2, R.drawable.wp2_3,
							R.drawable.wp2_4, R.drawable.wp2_5, R.drawable.wp2_6, R.drawable.wp2_7 } };

	/**
	 * One row per monster id 0 to 21. The same id indexes ar_monData, ar_monFrm, ar_monMoveY and
	 * ar_monMoveY2, and with an offset of one, ar_refXY. Rows differ in length.
	 */
	int[][] idResM = { { R.drawable.m0_0, R.drawable.m0_1, R.drawable.m0_2, R.drawable.m0_3, R.drawable.m0_4,
			R.drawable.m0_5, R.drawable.m0_6, R.drawable.m0_7, R.drawable.m0_8, R.drawable.m0_9, R.drawable.m0_10,
			R.drawable.m0_11 }, { R.drawable.m1_0, R.drawable.m1_1, R.drawable.m1_2, R.drawable.m1_3, R.drawable.m1_4,
					R.drawable.m1_5, R.drawable.m1_6, R.drawable.m1_7, R.drawable.m1_8, R.drawable.m1_9, R.drawable.m1_10,
					R.drawable.m1_11 }, { R.drawable.m2_0, R.drawable.m2_1, R.drawable.m2_2, R.drawable.m2_3,
							R.drawable.m2_4, R.drawable.m2_5, R.drawable.m2_6, R.drawable.m2_7, R.drawable.m2_8,
							R.drawable.m2_9, R.drawable.m2_10, R.drawable.m2_11 }, { R.drawable.m3_0, R.drawable.m3_1,
									R.drawable.m3_2, R.drawable.m3_3, R.drawable.m3_4, R.drawable.m3_5, R.drawable.m3_6,
									R.drawable.m3_7, R.drawable.m3_8, R.drawable.m3_9, R.drawable.m3_10 }, {
											R.drawable.m4_0, R.drawable.m4_1, R.drawable.m4_2, R.drawable.m4_3, R.drawable.m4_4,
											R.drawable.m4_5, R.drawable.m4_6, R.drawable.m4_7, R.drawable.m4_8, R.drawable.m4_9 },
			{ R.drawable.m5_0, R.drawable.m5_1, R.drawable.m5_2, R.drawable.m5_3, R.drawable.m5_4, R.drawable.m5_5,
					R.drawable.m5_6, R.drawable.m5_7, R.drawable.m5_8, R.drawable.m5_9, R.drawable.m5_10,
					R.drawable.m5_11 }, { R.drawable.m6_0, R.drawable.m6_1, R.drawable.m6_2, R.drawable.m6_3,
							R.drawable.m6_4, R.drawable.m6_5, R.drawable.m6_6 }, { R.drawable.m7_0, R.drawable.m7_1,
									R.drawable.m7_2, R.drawable.m7_3, R.drawable.m7_4, R.drawable.m7_5, R.drawable.m7_6,
									R.drawable.m7_7, R.drawable.m7_8, R.drawable.m7_9, R.drawable.m7_10 }, {
											R.drawable.m8_0, R.drawable.m8_1, R.drawable.m8_2, R.drawable.m8_3, R.drawable.m8_4,
											R.drawable.m8_5, R.drawable.m8_6, R.drawable.m8_7, R.drawable.m8_8, R.drawable.m8_9,
											R.drawable.m8_10, R.drawable.m8_11 }, { R.drawable.m9_0, R.drawable.m9_1,
													R.drawable.m9_2, R.drawable.m9_3, R.drawable.m9_4, R.drawable.m9_5,
													R.drawable.m9_6, R.drawable.m9_7, R.drawable.m9_8, R.drawable.m9_9,
													R.drawable.m9_10, R.drawable.m9_11 }, {
															R.drawable.m10_0, R.drawable.m10_1, R.drawable.m10_2, R.drawable.m10_3,
															R.drawable.m10_4, R.drawable.m10_5, R.drawable.m10_6, R.drawable.m10_7,
															R.drawable.m10_8, R.drawable.m10_9, R.drawable.m10_10,
															R.drawable.m10_11 }, { R.drawable.m11_0, R.drawable.m11_1,
																	R.drawable.m11_2, R.drawable.m11_3, R.drawable.m11_4, R.drawable.m11_5,
																	R.drawable.m11_6, R.drawable.m11_7, R.drawable.m11_8, R.drawable.m11_9,
																	R.drawable.m11_10, R.drawable.m11_11 }, {
																			R.drawable.m12_0, R.drawable.m12_1, R.drawable.m12_2, R.drawable.m12_3,
																			R.drawable.m12_4, R.drawable.m12_5, R.drawable.m12_6, R.drawable.m12_7 },
			{ R.drawable.m13_0, R.drawable.m13_1, R.drawable.m13_2, R.drawable.m13_3, R.drawable.m13_4, R.drawable.m13_5,
					R.drawable.m13_6, R.drawable.m13_7, R.drawable.m13_8, R.drawable.m13_9, R.drawable.m13_10,
					R.drawable.m13_11, R.drawable.m13_12, R.drawable.m13_13, R.drawable.m13_14, R.drawable.m13_15 }, {
							R.drawable.m14_0, R.drawable.m14_1, R.drawable.m14_2, R.drawable.m14_3, R.drawable.m14_4,
							R.drawable.m14_5, R.drawable.m14_6, R.drawable.m14_7, R.drawable.m14_8, R.drawable.m14_9,
							R.drawable.m14_10 }, { R.drawable.m15_0, R.drawable.m15_1, R.drawable.m15_2 }, {
									R.drawable.m16_0, R.drawable.m16_1, R.drawable.m16_2, R.drawable.m16_3, R.drawable.m16_4,
									R.drawable.m16_5, R.drawable.m16_6, R.drawable.m16_7 }, { R.drawable.m17_0, R.drawable.m17_1,
											R.drawable.m17_2, R.drawable.m17_3, R.drawable.m17_4, R.drawable.m17_5, R.drawable.m17_6,
											R.drawable.m17_7, R.drawable.m17_8, R.drawable.m17_9, R.drawable.m17_10 }, {
													R.drawable.m18_0, R.drawable.m18_1, R.drawable.m18_2, R.drawable.m18_3, R.drawable.m18_4,
													R.drawable.m18_5, R.drawable.m18_6, R.drawable.m18_7 }, { R.drawable.m19_0,
															R.drawable.m19_1, R.drawable.m19_2, R.drawable.m19_3 }, { R.drawable.m20_0 },
			{ R.drawable.m21_0 } };

	/**
	 * Six blood images, loaded once per battle stage in CreateUnit and shared by every Monster.
	 */
	int[] idResBd = { R.drawable.bd0, R.drawable.bd1, R.drawable.bd2, R.drawable.bd3, R.drawable.bd4, R.drawable.bd5 };

	/**
	 * Missile frames per missile type. A monster whose ar_monData entry [2] is 0 or 1 uses that
	 * row, together with the same row of ar_refMslXY.
	 */
	int[][] idResMsi = { { R.drawable.msl0_0, R.drawable.msl0_1 }, { R.drawable.msl1_0, R.drawable.msl1_1,
			R.drawable.msl1_2, R.drawable.msl1_3 } };

	/**
	 * Effect frames for effect types 0 to 7. CreateUnit uses them with the matching rows of
	 * ar_refEffXY, ar_effTot, ar_dgVal and ar_effFrm.
	 */
	int[][] idResE = { { R.drawable.e0_0, R.drawable.e0_1, R.drawable.e0_2 }, { R.drawable.e1_0, R.drawable.e1_1,
			R.drawable.e1_2 }, { R.drawable.e2_0, R.drawable.e2_1 }, { R.drawable.e3_0, R.drawable.e3_1,
					R.drawable.e3_2, R.drawable.e3_3 }, { R.drawable.e4_0, R.drawable.e4_1 }, { R.drawable.e5_0,
							R.drawable.e5_1 }, { R.drawable.e6_0, R.drawable.e6_1, R.drawable.e6_2 }, { R.drawable.e7_0 } };

	/**
	 * NPC frames per npcId. Row 2 has only two images, which is why CreateUnit loads two for npcId
	 * 2 and three for the others.
	 */
	int[][] idResNpc = { { R.drawable.n0_0, R.drawable.n0_1, R.drawable.n0_2 }, { R.drawable.n1_0, R.drawable.n1_1,
			R.drawable.n1_2 }, { R.drawable.n2_0, R.drawable.n2_1 }, { R.drawable.n3_0, R.drawable.n3_1,
					R.drawable.n3_2 }, { R.drawable.n4_0, R.drawable.n4_1, R.drawable.n4_2 }, { R.drawable.n5_0,
							R.drawable.n5_1, R.drawable.n5_2 } };
	/**
	 * Map overlay images: index 0 is the blinking hero marker, 1 to 9 are drawn for matching tile
	 * values, and 10 is drawn above the grid to the right.
	 */
	int[] idResMp = { R.drawable.mp0, R.drawable.mp1, R.drawable.mp2, R.drawable.mp3, R.drawable.mp4, R.drawable.mp5,
			R.drawable.mp6, R.drawable.mp7, R.drawable.mp8, R.drawable.mp9, R.drawable.mp10 };

	// Constant definition
	static final String[] str_bgName = { "Polluted forest", "Murloc beaches", "Skull cave", "Bleak forest",
			"Death desert", "Bloody tunnel", "Collapsed temple", "Secret temple", "Dark Tower" };

	/**
	 * Indexed by npcId during the curtain on NPC maps, under the line "ACT n", where n is npcId +
	 * 1.
	 */
	static final String[] str_actTitle = { "Challenge", "Cave Man", "The guide in the woods ", "The load of temple",
			"A man waiting for Hero", "Showdown" };

	/**
	 * Drawn one line per tenth of the screen height, scrolling upward as proCnt grows during the
	 * prologue.
	 */
	static final String[] str_prologue = { "The world is covered in darkness...", "There is only black sky and...",
			"...wind like blade of knife...", "But, Hope spring eternal...", "that the hero of prophet will come...",
			"................", "Street into the polluted forest...", "Young warrior arrived..." };

	/**
	 * angryNo picks one line at random when the NPC of an already visited stage is spoken to
	 * again.
	 */
	static final String[] str_npcAngry = { "what is it now?", "Hurry up. There's no time to lose!!!",
			"What's going down?", "Don't let us down..." };

	/**
	 * Indexed by monster id in DrawStat. Id 25, given to monsters spawned after an id 8 in the
	 * same wave, is shown with name 7.
	 */
	static final String[] str_monName = { "Orc", "Murloc", "Axe Orc", "Golem", "Tauren Boss", "Tauren", "gargoyle",
			"Otyugh", "Otyugh Queen", "Skeleton", "Skull Big", "Skull Archer", "Beast worm", "infernal", "Beast spider",
			"Beast bug", "Ghost", "Hellhound", "Death god", "Diablo", "Diablo", "Diablo" };

	/**
	 * Drawn top to bottom. The order matches selNo 0 to 3, which mKeyPressed maps to the slot
	 * game, equip, options and exit.
	 */
	static final String[] str_menuName = { "ENERGY POP", "EQUIP UP", "OPTION", "EXIT" };

	/**
	 * Indexed by curSel in the equip menu, in the same order as the rows of idResEquip.
	 */
	static final String[] str_equipName = { "Soul Blade", "Slaught Axe", "Thunder Hammer" };

	/**
	 * Shown while verHelp_on is set, after mRun sends a non-standard version past stage 9 back to
	 * stage 2.
	 */
	static final String[] str_verHelp = { "<Play standard version!>", "You can find more stages,",
			"and fight more monsters. ", "Have fun!" };

    /**
     * Two bytes per stage for stage indexes 0 to 104. ar_mapTitle[curStage*2] indexes str_bgName,
     * and ar_mapTitle[curStage*2+1] is the number shown after the dash, minus one. The static
     * block fills it, and any entry it skips stays 0.
     */
    static final byte[] ar_mapTitle = new byte[210];
    /**
     * One row per bgNo 0 to 6, passed to MMain.loadImages to choose objImg. bgNo 7 has no row, and
     * LoadBg loads no objects for it.
     */
    static final byte[][] ar_objId = {{0,1,2,3,4,5},{6,7,8,9,10,11},{12,13,14,15,16},{24,25,26,27,28},{14,20},{29,30},{17,18,19,20,21,22,23}};
    /**
     * Vertical base of the object rows per bgNo, passed through MMain.getAdtY in mPaint.
     */
    static final int[] ar_objY = {130,130,180,160,180,180,130,170};
    /**
     * Fourteen object layouts of 4 rows by 14 columns, 56 cells each. setStage copies layout
     * bgNo*2 + curStage%2 into objData, so each background has one layout for even stages and one
     * for odd stages.
     */
    static final byte[] ar_objData = new byte[784];
    /**
     * Per monster id, a set of frame index sequences handed to the Monster constructor. Ids 4, 8
     * and 17 to 21 have eleven sequences and the rest have ten; unassigned cells are frame 0.
     */
    static final byte[][][] ar_monFrm = new byte[22][][];
    /**
     * Per monster id, the first vertical movement table handed to Monster. Row 19 is the single
     * value -1.
     */
    static final byte[][] ar_monMoveY = new byte[22][];
    /**
     * Per monster id, the second vertical movement table, passed to Monster after ar_monMoveY. Row
     * 19 is again just -1.
     */
    static final byte[][] ar_monMoveY2 = new byte[22][];
    /**
     * Sprite reference offsets as x,y pairs. Row 0 belongs to the hero (LoadHero) and row id+1 to
     * monster id (CreateUnit), so there are 23 rows for 22 monster ids.
     */
    static final int[][] ar_refXY = {{-28,-45,-28,-44,-28,-43,-28,-44,-25,-52,-25,-53,-25,-52,-25,-53,-21,-45,-24,-40,-19,-48,-23,-41,-28,-59,-24,-47,-19,-41,-25,-34,-31,-37,-11,-96,-19,-103,-27,-105,-29,-102,-19,-38,-27,-49,-32,-50,-28,-45,-28,-12},
        {-19,-38,-19,-40,-20,-39,-22,-39,-20,-40,-16,-39,-28,-43,-12,-34,-12,-33,-28,-41,-31,-39,-26,-15},
        {-22,-47,-23,-48,-24,-50,-22,-46,-25,-48,-24,-45,-50,-52,-60,-57,-19,-40,-26,-50,-35,-48,-40,-20},
        {-23,-42,-22,-40,-22,-37,-23,-37,-21,-37,-17,-37,-21,-43,-25,-44,-15,-34,-29,-42,-27,-34,-30,-17},
        {-33,-62,-33,-61,-32,-63,-16,-90,-10,-96,-10,-45,-6,-50,-34,-62,-27,-62,-37,-43,-37,-41},
        {-47,-84,-47,-85,-46,-86,-44,-83,-45,-84,-48,-83,-46,-84,-39,-84,-46,-85,-34,-76},
        {-26,-57,-27,-58,-24,-56,-27,-55,-25,-56,-23,-55,-52,-67,-55,-69,-18,-47,-26,-57,-26,-57,-34,-23},
        {-26,-116,-28,-98,-49,-106,-25,-100,-32,-94,-29,-88,-32,-19},
        {-12,-26,-14,-27,-11,-26,-13,-29,-14,-23,-19,-25,-10,-32,-10,-19,-11,-31,-20,-33,-18,-16},
        {-27,-50,-32,-52,-29,-56,-27,-50,-32,-52,-27,-55,-36,-43,-23,-46,-16,-62,-13,-37,-34,-50,-24,-27},
        {-17,-45,-17,-48,-17,-43,-19,-43,-16,-45,-19,-43,-39,-68,-48,-71,-16,-36,-25,-51,-31,-45,-19,-17},
        {-23,-70,-22,-66,-22,-64,-25,-64,-22,-66,-20,-64,-64,-94,-74,-99,-19,-56,-33,-74,-30,-70,-22,-22},
        {-17,-52,-17,-51,-17,-49,-20,-50,-16,-53,-20,-50,-17,-49,-26,-55,-31,-56,-28,-54,-26,-61,-20,-19},
        {-21,-24,-20,-25,-21,-24,-16,-25,-40,-48,-26,-39,-24,-37,-21,-16},
        {-26,-54,-26,-56,-26,-57,-32,-77,-7,-50,-5,-47,-44,-43,-48,-53,-41,-51,-17,-53,-19,-54,-18,-55,-17,-58,-14,-72,-10,-76,-7,-78},
        {-30,-33,-30,-34,-30,-35,-36,-33,-36,-33,-38,-50,-30,-54,-30,-31,-30,-36,-31,-57,-22,-45},
        {-11,-40,-12,-34,-16,-36},
        {-21,-54,-21,-55,-21,-55,-58,-64,-16,-46,-26,-51,-21,-51,-40,-23},
        {-71,-95,-71,-96,-59,-97,-70,-96,-77,-93,-70,-96,-71,-93,-82,-94,-50,-127,-69,-76,-54,-91},
        {-56,-153,-57,-155,-56,-153,-95,-163,-26,-125,-2,-126,-6,-124,-6,-73},
        {-57,-93,-57,-96,-57,-99,-57,-127},
        {-29,-84},
        {-15,-92}};
    /**
     * Weapon reference offsets as x,y pairs, one row per curWpn, handed to hero.setWeapon with the
     * weapon's frames.
     */
    static final byte[][] ar_wpnRefXY = {
        {-40,-14,-40,-13,-42,-12,
         -40,-13,-39,-18,-39,-18,
         -39,-18,-39,-18,-30,-25,
         -37,-47,-29,-52,-36,-11,
         -36,-74,-43,-46,-24,-48,
         -42,-16,-44,-9,-18,-56,
         -35,-118,-43,-115,-50,-99,
         23,-3,-8,-16,-10,-15,5,-26,6,-2},
        {-40,-17,-40,-16,-42,-15,
         -40,-16,-39,-18,-39,-18,
         -39,-18,-39,-18,-30,-15,
         -37,-47,-29,-52,-36,-11,
         -36,-74,-43,-46,-24,-48,
         -42,-16,-44,-9,-18,-56,
         -35,-118,-43,-115,-50,-99,
         23,-3,-8,-16,-10,-15,5,-26,6,-2},
        {-36,-17,-36,-16,-38,-15,
         -36,-16,-35,-22,-35,-22,
         -35,-22,-35,-22,-29,-13,
         -34,-57,-26,-63,-32,-14,
         -47,-70,-42,-53,-21,-58,
         -37,-19,-39,-12,-27,-51,
         -30,-124,-37,-122,-49,-106,
         20,-7,-7,-18,-10,-17,4,-29,3,-6}
    };
    static final int[] ar_wpnImgTot = {16,16,16};
    /**
     * Six spawn layouts of 12 (x, y) pairs. Rows 0 to 2 are used when the hero starts on the left
     * (curStage%3) and rows 3 to 5 when it starts on the right (curStage%3 + 3). A non-negative x
     * counts from scrW - 80 and a negative x from adtX; y is added to fieldS.
     */
    static final int[][] ar_monLoc = new int[6][];
    /**
     * 56 wave definitions. Each row lists one monster id per slot, so its length becomes maxMon;
     * initBattle picks the row.
     */
    static final byte[][] ar_monId = new byte[56][];
    /**
     * Seven bytes per monster id, handed to Monster. CreateUnit passes [1] to MMain.createSprites
     * in the same argument slot where the missile call passes its image count. [2] selects the
     * missile type and is negative for none.
     */
    static final byte[][] ar_monData = new byte[22][];
    /**
     * Missile reference offsets as x,y pairs per missile type. CreateUnit derives the image count
     * as half the row length: 1 for type 0 and 2 for type 1.
     */
    static final int[][] ar_refMslXY = {{-26,-37},{12,-30,6,-29}};
    static final int[] ar_refCoinXY = {-7,-13,-4,-13,-3,-13};
    /**
     * Blood amount passed to a monster's hit handlers, indexed by the id of the effect that
     * struck.
     */
    static final byte[] ar_totBlood = {1,1,2,3};
    /**
     * Effect reference offsets as x,y pairs per effect type; ar_effTot gives the image count for
     * the same type.
     */
    static final int[][] ar_refEffXY = {{-33,-47,-32,-50,-32,-50},{-40,-43,-40,-23,-40,-18},{8,-85,27,-48},{-22,-71,-20,-73,-16,-78,-12,-82},{-39,-52,-49,-80},{-6,-50,-12,-54},{-33,-50,-59,-84,-62,-90},{0,-61}};
    static final int[] ar_effTot = {3,3,2,4,2,2,3,1};
    /**
     * Per effect type, the frame sequence handed to Effect; the static block fills it.
     */
    static final byte[][] ar_effFrm = new byte[8][];
    /**
     * Five shake patterns of (x, y) offset pairs. mPaint reads pair vibCnt of pattern vibType, and
     * mRun advances vibCnt up to the last pair.
     */
    static final byte[][] ar_vib = new byte[5][];
    /**
     * Shake pattern that hitChk chooses for each effect id 0 to 2.
     */
    static final byte[] ar_vibType = {0,1,2};
    static final int[] ar_scrX = {0,-40,-80,-120,-160,-200,-240,200,160,120,80,50,30,15,10,5,0};
    /**
     * Stages that show the grave image at the screen centre; LoadBg scans this list for curStage.
     */
    static final byte[] ar_graveMap = {1,5,8,12,17,22,26,32,36,39,42,48,53,57,60,64,70,73,76,80,86,91,95,99,102};
    /**
     * Per effect type, the last argument of MMain.createSprites in CreateUnit. It has rows for
     * types 0 to 6, which are the only types CreateUnit produces while totEff is 10.
     */
    static final int[][] ar_dgVal = {{200,250,250},{200,250,250},{200,250},{200,200,200,250},{200,200},{250,200},{200,200,250}};
    /**
     * Last stage number of each map page. initMapOn counts how many of these curStage exceeds to
     * choose which 144-byte page of mt.data to show.
     */
    static final int[] ar_lastMapNo = {10,24,40,58,78};
    /**
     * Map grid position of the hero per stage index 0 to 81, as (row, column) pairs. initMapOn
     * maps stages above 80 onto entries 79, 80 and 81.
     */
    static final byte[] ar_heroMapXY = new byte[82*2];
    /**
     * Fills the sparse tables above when the class loads. Java zero-fills new arrays, so every
     * index not assigned here holds 0. In ar_objData that means object image 0, not an empty cell,
     * because mPaint skips only -1.
     */
    static
    {
        
        // Example: stage 3 reads ar_mapTitle[6], which is never assigned and so is 0, and
        // ar_mapTitle[7] = 3, giving the name "Polluted forest-4".
        ar_mapTitle[3] = 1;
        ar_mapTitle[5] = 2;
        ar_mapTitle[7] = 3;
        ar_mapTitle[9] = 4;
        ar_mapTitle[11] = 5;
        ar_mapTitle[13] = 6;
        ar_mapTitle[15] = 7;
        ar_mapTitle[17] = 8;
        ar_mapTitle[19] = 9;
        ar_mapTitle[20] = 1;
        ar_mapTitle[22] = 1;
        ar_mapTitle[23] = 1;
        ar_mapTitle[24] = 1;
        ar_mapTitle[25] = 2;
        ar_mapTitle[26] = 1;
        ar_mapTitle[27] = 3;
        ar_mapTitle[28] = 1;
        ar_mapTitle[29] = 4;
        ar_mapTitle[30] = 1;
        ar_mapTitle[31] = 5;
        ar_mapTitle[32] = 2;
        ar_mapTitle[34] = 2;
        ar_mapTitle[35] = 1;
        ar_mapTitle[36] = 2;
        ar_mapTitle[37] = 2;
        ar_mapTitle[38] = 2;
        ar_mapTitle[39] = 3;
        ar_mapTitle[40] = 1;
        ar_mapTitle[41] = 6;
        ar_mapTitle[42] = 2;
        ar_mapTitle[43] = 4;
        ar_mapTitle[44] = 2;
        ar_mapTitle[45] = 5;
        ar_mapTitle[46] = 2;
        ar_mapTitle[47] = 6;
        ar_mapTitle[48] = 2;
        ar_mapTitle[49] = 7;
        ar_mapTitle[50] = 2;
        ar_mapTitle[51] = 8;
        ar_mapTitle[52] = 2;
        ar_mapTitle[53] = 9;
        ar_mapTitle[54] = 1;
        ar_mapTitle[55] = 7;
        ar_mapTitle[56] = 1;
        ar_mapTitle[57] = 8;
        ar_mapTitle[58] = 1;
        ar_mapTitle[59] = 9;
        ar_mapTitle[60] = 2;
        ar_mapTitle[61] = 10;
        ar_mapTitle[62] = 2;
        ar_mapTitle[63] = 11;
        ar_mapTitle[64] = 2;
        ar_mapTitle[65] = 12;
        ar_mapTitle[66] = 3;
        ar_mapTitle[68] = 3;
        ar_mapTitle[69] = 1;
        ar_mapTitle[70] = 3;
        ar_mapTitle[71] = 2;
        ar_mapTitle[72] = 3;
        ar_mapTitle[73] = 3;
        ar_mapTitle[74] = 3;
        ar_mapTitle[75] = 4;
        ar_mapTitle[76] = 3;
        ar_mapTitle[77] = 5;
        ar_mapTitle[78] = 3;
        ar_mapTitle[79] = 6;
        ar_mapTitle[80] = 3;
        ar_mapTitle[81] = 7;
        ar_mapTitle[82] = 3;
        ar_mapTitle[83] = 8;
        ar_mapTitle[84] = 3;
        ar_mapTitle[85] = 9;
        ar_mapTitle[86] = 4;
        ar_mapTitle[88] = 4;
        ar_mapTitle[89] = 1;
        ar_mapTitle[90] = 4;
        ar_mapTitle[91] = 2;
        ar_mapTitle[92] = 4;
        ar_mapTitle[93] = 3;
        ar_mapTitle[94] = 4;
        ar_mapTitle[95] = 4;
        ar_mapTitle[96] = 5;
        ar_mapTitle[98] = 5;
        ar_mapTitle[99] = 1;
        ar_mapTitle[100] = 5;
        ar_mapTitle[101] = 2;
        ar_mapTitle[102] = 5;
        ar_mapTitle[103] = 3;
        ar_mapTitle[104] = 5;
        ar_mapTitle[105] = 4;
        ar_mapTitle[106] = 5;
        ar_mapTitle[107] = 5;
        ar_mapTitle[108] = 6;
        ar_mapTitle[110] = 6;
        ar_mapTitle[111] = 1;
        ar_mapTitle[112] = 6;
        ar_mapTitle[113] = 2;
        ar_mapTitle[114] = 6;
        ar_mapTitle[115] = 3;
        ar_mapTitle[116] = 6;
        ar_mapTitle[117] = 4;
        ar_mapTitle[118] = 6;
        ar_mapTitle[119] = 5;
        ar_mapTitle[120] = 6;
        ar_mapTitle[121] = 6;
        ar_mapTitle[122] = 6;
        ar_mapTitle[123] = 7;
        ar_mapTitle[124] = 6;
        ar_mapTitle[125] = 8;
        ar_mapTitle[126] = 6;
        ar_mapTitle[127] = 9;
        ar_mapTitle[128] = 4;
        ar_mapTitle[129] = 5;
        ar_mapTitle[130] = 4;
        ar_mapTitle[131] = 6;
        ar_mapTitle[132] = 4;
        ar_mapTitle[133] = 7;
        ar_mapTitle[134] = 4;
        ar_mapTitle[135] = 8;
        ar_mapTitle[136] = 4;
        ar_mapTitle[137] = 9;
        ar_mapTitle[138] = 4;
        ar_mapTitle[139] = 10;
        ar_mapTitle[140] = 5;
        ar_mapTitle[141] = 6;
        ar_mapTitle[142] = 5;
        ar_mapTitle[143] = 7;
        ar_mapTitle[144] = 5;
        ar_mapTitle[145] = 8;
        ar_mapTitle[146] = 7;
        ar_mapTitle[148] = 7;
        ar_mapTitle[149] = 1;
        ar_mapTitle[150] = 7;
        ar_mapTitle[151] = 2;
        ar_mapTitle[152] = 7;
        ar_mapTitle[153] = 3;
        ar_mapTitle[154] = 7;
        ar_mapTitle[155] = 4;
        ar_mapTitle[156] = 5;
        ar_mapTitle[157] = 9;
        ar_mapTitle[158] = 5;
        ar_mapTitle[159] = 10;
        ar_mapTitle[160] = 5;
        ar_mapTitle[161] = 11;
        ar_mapTitle[162] = 8;
        ar_mapTitle[164] = 8;
        ar_mapTitle[165] = 1;
        ar_mapTitle[166] = 8;
        ar_mapTitle[167] = 2;
        ar_mapTitle[168] = 8;
        ar_mapTitle[169] = 3;
        ar_mapTitle[170] = 8;
        ar_mapTitle[171] = 4;
        ar_mapTitle[172] = 8;
        ar_mapTitle[173] = 5;
        ar_mapTitle[174] = 8;
        ar_mapTitle[175] = 6;
        ar_mapTitle[176] = 8;
        ar_mapTitle[177] = 7;
        ar_mapTitle[178] = 8;
        ar_mapTitle[179] = 8;
        ar_mapTitle[180] = 8;
        ar_mapTitle[181] = 9;
        ar_mapTitle[182] = 8;
        ar_mapTitle[183] = 10;
        ar_mapTitle[184] = 8;
        ar_mapTitle[185] = 11;
        ar_mapTitle[186] = 8;
        ar_mapTitle[187] = 12;
        ar_mapTitle[188] = 8;
        ar_mapTitle[189] = 13;
        ar_mapTitle[190] = 8;
        ar_mapTitle[191] = 14;
        ar_mapTitle[192] = 8;
        ar_mapTitle[193] = 15;
        ar_mapTitle[194] = 8;
        ar_mapTitle[195] = 16;
        ar_mapTitle[196] = 8;
        ar_mapTitle[197] = 17;
        ar_mapTitle[198] = 8;
        ar_mapTitle[199] = 18;
        ar_mapTitle[200] = 8;
        ar_mapTitle[201] = 19;
        ar_mapTitle[202] = 5;
        ar_mapTitle[203] = 10;
        ar_mapTitle[204] = 5;
        ar_mapTitle[205] = 11;
        ar_mapTitle[206] = 8;
        ar_mapTitle[208] = 8;
        ar_mapTitle[209] = 1;

        // Layout 0 starts here. Cells 0 to 13 are row 0 of the even-stage layout for bgNo 0, cells
        // 14 to 27 are its row 1, and so on; layout k starts at k*56.
        ar_objData[0] = 1;
        ar_objData[1] = -1;
        ar_objData[2] = -1;
        ar_objData[3] = 2;
        ar_objData[4] = -1;
        ar_objData[5] = 1;
        ar_objData[6] = -1;
        ar_objData[7] = 2;
        ar_objData[8] = 1;
        ar_objData[9] = -1;
        ar_objData[10] = -1;
        ar_objData[12] = -1;
        ar_objData[13] = 2;
        ar_objData[15] = 2;
        ar_objData[17] = -1;
        ar_objData[18] = -1;
        ar_objData[19] = -1;
        ar_objData[20] = 2;
        ar_objData[21] = -1;
        ar_objData[22] = -1;
        ar_objData[24] = 2;
        ar_objData[25] = -1;
        ar_objData[27] = -1;
        ar_objData[28] = 3;
        ar_objData[29] = 4;
        ar_objData[30] = -1;
        ar_objData[31] = -1;
        ar_objData[32] = 5;
        ar_objData[33] = -1;
        ar_objData[34] = 3;
        ar_objData[35] = 3;
        ar_objData[36] = -1;
        ar_objData[37] = 5;
        ar_objData[38] = 4;
        ar_objData[39] = -1;
        ar_objData[40] = 3;
        ar_objData[41] = -1;
        ar_objData[42] = 1;
        ar_objData[44] = -1;
        ar_objData[46] = 1;
        ar_objData[48] = -1;
        ar_objData[50] = 2;
        ar_objData[52] = -1;
        ar_objData[55] = 2;
        ar_objData[56] = 2;
        ar_objData[57] = 1;
        ar_objData[58] = 1;
        ar_objData[59] = -1;
        ar_objData[60] = -1;
        ar_objData[62] = -1;
        ar_objData[64] = 1;
        ar_objData[65] = 2;
        ar_objData[66] = 1;
        ar_objData[68] = -1;
        ar_objData[69] = 1;
        ar_objData[70] = 1;
        ar_objData[71] = 2;
        ar_objData[72] = -1;
        ar_objData[74] = 1;
        ar_objData[75] = 1;
        ar_objData[76] = -1;
        ar_objData[77] = -1;
        ar_objData[78] = 1;
        ar_objData[79] = -1;
        ar_objData[80] = 2;
        ar_objData[81] = -1;
        ar_objData[83] = 1;
        ar_objData[84] = 4;
        ar_objData[85] = -1;
        ar_objData[86] = 3;
        ar_objData[87] = -1;
        ar_objData[88] = -1;
        ar_objData[89] = -1;
        ar_objData[90] = 5;
        ar_objData[91] = 3;
        ar_objData[92] = -1;
        ar_objData[93] = 4;
        ar_objData[94] = -1;
        ar_objData[95] = 5;
        ar_objData[96] = 5;
        ar_objData[97] = -1;
        ar_objData[100] = -1;
        ar_objData[102] = -1;
        ar_objData[104] = 1;
        ar_objData[106] = -1;
        ar_objData[108] = -1;
        ar_objData[110] = -1;
        ar_objData[111] = 2;
        ar_objData[112] = 4;
        ar_objData[113] = -1;
        ar_objData[114] = -1;
        ar_objData[115] = 3;
        ar_objData[116] = -1;
        ar_objData[117] = -1;
        ar_objData[118] = -1;
        ar_objData[119] = 3;
        ar_objData[120] = 3;
        ar_objData[121] = -1;
        ar_objData[122] = -1;
        ar_objData[123] = 4;
        ar_objData[124] = -1;
        ar_objData[125] = 3;
        ar_objData[127] = 1;
        ar_objData[128] = 5;
        ar_objData[129] = 2;
        ar_objData[130] = 1;
        ar_objData[131] = 3;
        ar_objData[132] = -1;
        ar_objData[133] = 5;
        ar_objData[134] = 2;
        ar_objData[135] = -1;
        ar_objData[136] = 1;
        ar_objData[137] = -1;
        ar_objData[139] = 2;
        ar_objData[140] = 3;
        ar_objData[141] = 4;
        ar_objData[142] = -1;
        ar_objData[143] = -1;
        ar_objData[144] = 4;
        ar_objData[145] = -1;
        ar_objData[146] = 3;
        ar_objData[147] = 3;
        ar_objData[148] = -1;
        ar_objData[149] = 3;
        ar_objData[150] = 4;
        ar_objData[151] = -1;
        ar_objData[152] = 3;
        ar_objData[153] = 4;
        ar_objData[154] = 1;
        ar_objData[156] = -1;
        ar_objData[158] = 1;
        ar_objData[160] = -1;
        ar_objData[162] = 3;
        ar_objData[163] = 5;
        ar_objData[164] = 1;
        ar_objData[165] = -1;
        ar_objData[167] = 2;
        ar_objData[168] = 4;
        ar_objData[169] = -1;
        ar_objData[170] = -1;
        ar_objData[171] = 3;
        ar_objData[172] = -1;
        ar_objData[173] = 4;
        ar_objData[174] = -1;
        ar_objData[175] = 4;
        ar_objData[176] = 3;
        ar_objData[177] = -1;
        ar_objData[178] = -1;
        ar_objData[179] = 4;
        ar_objData[180] = -1;
        ar_objData[181] = 3;
        ar_objData[183] = 1;
        ar_objData[184] = 5;
        ar_objData[185] = -1;
        ar_objData[186] = 1;
        ar_objData[187] = 3;
        ar_objData[188] = -1;
        ar_objData[189] = 2;
        ar_objData[190] = 5;
        ar_objData[191] = -1;
        ar_objData[192] = 5;
        ar_objData[193] = 1;
        ar_objData[195] = 2;
        ar_objData[196] = 3;
        ar_objData[197] = 4;
        ar_objData[198] = -1;
        ar_objData[199] = -1;
        ar_objData[200] = 3;
        ar_objData[201] = -1;
        ar_objData[202] = -1;
        ar_objData[203] = 3;
        ar_objData[204] = -1;
        ar_objData[205] = 3;
        ar_objData[206] = 4;
        ar_objData[207] = -1;
        ar_objData[208] = 3;
        ar_objData[209] = 4;
        ar_objData[210] = -1;
        ar_objData[211] = 5;
        ar_objData[212] = -1;
        ar_objData[214] = -1;
        ar_objData[216] = 1;
        ar_objData[218] = -1;
        ar_objData[219] = 5;
        ar_objData[220] = -1;
        ar_objData[222] = -1;
        ar_objData[223] = 2;
        ar_objData[225] = 1;
        ar_objData[226] = 2;
        ar_objData[227] = -1;
        ar_objData[228] = 1;
        ar_objData[229] = 3;
        ar_objData[230] = -1;
        ar_objData[231] = 2;
        ar_objData[232] = 1;
        ar_objData[233] = -1;
        ar_objData[234] = 3;
        ar_objData[235] = 2;
        ar_objData[236] = 4;
        ar_objData[237] = 3;
        ar_objData[238] = -1;
        ar_objData[239] = -1;
        ar_objData[240] = -1;
        ar_objData[241] = -1;
        ar_objData[242] = -1;
        ar_objData[243] = -1;
        ar_objData[244] = -1;
        ar_objData[245] = 4;
        ar_objData[246] = -1;
        ar_objData[247] = -1;
        ar_objData[248] = -1;
        ar_objData[249] = -1;
        ar_objData[250] = -1;
        ar_objData[251] = -1;
        ar_objData[252] = -1;
        ar_objData[253] = -1;
        ar_objData[254] = 4;
        ar_objData[255] = -1;
        ar_objData[256] = -1;
        ar_objData[257] = -1;
        ar_objData[258] = -1;
        ar_objData[259] = -1;
        ar_objData[260] = -1;
        ar_objData[261] = -1;
        ar_objData[262] = 4;
        ar_objData[263] = -1;
        ar_objData[264] = -1;
        ar_objData[265] = -1;
        ar_objData[266] = -1;
        ar_objData[267] = -1;
        ar_objData[268] = -1;
        ar_objData[269] = -1;
        ar_objData[270] = -1;
        ar_objData[271] = -1;
        ar_objData[272] = -1;
        ar_objData[273] = -1;
        ar_objData[274] = -1;
        ar_objData[275] = -1;
        ar_objData[276] = -1;
        ar_objData[277] = -1;
        ar_objData[278] = -1;
        ar_objData[279] = -1;
        ar_objData[280] = 4;
        ar_objData[282] = -1;
        ar_objData[283] = 2;
        ar_objData[284] = 1;
        ar_objData[285] = 3;
        ar_objData[286] = -1;
        ar_objData[287] = 2;
        ar_objData[288] = 1;
        ar_objData[289] = 2;
        ar_objData[290] = 3;
        ar_objData[291] = 2;
        ar_objData[293] = 4;
        ar_objData[294] = -1;
        ar_objData[295] = -1;
        ar_objData[296] = -1;
        ar_objData[297] = -1;
        ar_objData[298] = -1;
        ar_objData[299] = -1;
        ar_objData[300] = -1;
        ar_objData[301] = -1;
        ar_objData[302] = -1;
        ar_objData[303] = -1;
        ar_objData[304] = -1;
        ar_objData[305] = -1;
        ar_objData[306] = 4;
        ar_objData[307] = -1;
        ar_objData[308] = -1;
        ar_objData[309] = 4;
        ar_objData[310] = -1;
        ar_objData[311] = -1;
        ar_objData[312] = -1;
        ar_objData[313] = -1;
        ar_objData[314] = 4;
        ar_objData[315] = -1;
        ar_objData[316] = -1;
        ar_objData[317] = -1;
        ar_objData[318] = -1;
        ar_objData[319] = -1;
        ar_objData[320] = -1;
        ar_objData[321] = -1;
        ar_objData[322] = 3;
        ar_objData[323] = -1;
        ar_objData[324] = -1;
        ar_objData[325] = -1;
        ar_objData[326] = -1;
        ar_objData[327] = -1;
        ar_objData[328] = -1;
        ar_objData[329] = -1;
        ar_objData[330] = -1;
        ar_objData[331] = -1;
        ar_objData[332] = 4;
        ar_objData[333] = -1;
        ar_objData[334] = -1;
        ar_objData[335] = -1;
        ar_objData[336] = 1;
        ar_objData[337] = 1;
        ar_objData[339] = -1;
        ar_objData[340] = 2;
        ar_objData[341] = -1;
        ar_objData[342] = 1;
        ar_objData[343] = -1;
        ar_objData[346] = -1;
        ar_objData[347] = -1;
        ar_objData[348] = 1;
        ar_objData[350] = -1;
        ar_objData[351] = -1;
        ar_objData[352] = 3;
        ar_objData[353] = -1;
        ar_objData[354] = -1;
        ar_objData[355] = -1;
        ar_objData[356] = -1;
        ar_objData[357] = -1;
        ar_objData[358] = -1;
        ar_objData[359] = -1;
        ar_objData[360] = 3;
        ar_objData[361] = -1;
        ar_objData[362] = -1;
        ar_objData[363] = -1;
        ar_objData[364] = -1;
        ar_objData[365] = -1;
        ar_objData[366] = -1;
        ar_objData[367] = -1;
        ar_objData[368] = -1;
        ar_objData[369] = -1;
        ar_objData[370] = -1;
        ar_objData[371] = 3;
        ar_objData[372] = -1;
        ar_objData[373] = -1;
        ar_objData[374] = -1;
        ar_objData[375] = -1;
        ar_objData[376] = -1;
        ar_objData[377] = -1;
        ar_objData[378] = 4;
        ar_objData[379] = -1;
        ar_objData[380] = -1;
        ar_objData[382] = -1;
        ar_objData[383] = -1;
        ar_objData[385] = -1;
        ar_objData[387] = -1;
        ar_objData[388] = -1;
        ar_objData[390] = -1;
        ar_objData[391] = -1;
        ar_objData[393] = 1;
        ar_objData[394] = -1;
        ar_objData[396] = -1;
        ar_objData[398] = 1;
        ar_objData[399] = -1;
        ar_objData[400] = -1;
        ar_objData[402] = -1;
        ar_objData[403] = 2;
        ar_objData[404] = 1;
        ar_objData[405] = -1;
        ar_objData[406] = 4;
        ar_objData[407] = -1;
        ar_objData[408] = -1;
        ar_objData[409] = -1;
        ar_objData[410] = -1;
        ar_objData[411] = -1;
        ar_objData[412] = -1;
        ar_objData[413] = -1;
        ar_objData[414] = -1;
        ar_objData[415] = -1;
        ar_objData[416] = -1;
        ar_objData[417] = -1;
        ar_objData[418] = -1;
        ar_objData[419] = 3;
        ar_objData[420] = -1;
        ar_objData[421] = -1;
        ar_objData[422] = -1;
        ar_objData[423] = -1;
        ar_objData[424] = -1;
        ar_objData[425] = -1;
        ar_objData[426] = 4;
        ar_objData[427] = -1;
        ar_objData[428] = -1;
        ar_objData[429] = -1;
        ar_objData[430] = -1;
        ar_objData[431] = -1;
        ar_objData[432] = -1;
        ar_objData[433] = -1;
        ar_objData[434] = -1;
        ar_objData[436] = -1;
        ar_objData[438] = 3;
        ar_objData[439] = -1;
        ar_objData[441] = -1;
        ar_objData[443] = -1;
        ar_objData[444] = -1;
        ar_objData[446] = -1;
        ar_objData[448] = -1;
        ar_objData[450] = -1;
        ar_objData[451] = 1;
        ar_objData[452] = -1;
        ar_objData[453] = -1;
        ar_objData[455] = 1;
        ar_objData[456] = 1;
        ar_objData[458] = -1;
        ar_objData[459] = -1;
        ar_objData[460] = -1;
        ar_objData[461] = 1;
        ar_objData[462] = -1;
        ar_objData[463] = -1;
        ar_objData[464] = -1;
        ar_objData[465] = -1;
        ar_objData[466] = -1;
        ar_objData[467] = -1;
        ar_objData[468] = -1;
        ar_objData[469] = -1;
        ar_objData[470] = -1;
        ar_objData[471] = -1;
        ar_objData[472] = -1;
        ar_objData[473] = -1;
        ar_objData[474] = -1;
        ar_objData[475] = -1;
        ar_objData[476] = -1;
        ar_objData[477] = -1;
        ar_objData[478] = -1;
        ar_objData[479] = -1;
        ar_objData[480] = -1;
        ar_objData[481] = -1;
        ar_objData[482] = -1;
        ar_objData[483] = -1;
        ar_objData[484] = -1;
        ar_objData[485] = -1;
        ar_objData[486] = -1;
        ar_objData[487] = -1;
        ar_objData[488] = -1;
        ar_objData[489] = -1;
        ar_objData[490] = -1;
        ar_objData[491] = -1;
        ar_objData[492] = -1;
        ar_objData[493] = -1;
        ar_objData[494] = -1;
        ar_objData[495] = -1;
        ar_objData[496] = -1;
        ar_objData[497] = -1;
        ar_objData[498] = -1;
        ar_objData[499] = -1;
        ar_objData[500] = -1;
        ar_objData[501] = -1;
        ar_objData[502] = -1;
        ar_objData[503] = -1;
        ar_objData[504] = 1;
        ar_objData[505] = 1;
        ar_objData[506] = -1;
        ar_objData[508] = -1;
        ar_objData[510] = -1;
        ar_objData[511] = 1;
        ar_objData[512] = -1;
        ar_objData[514] = -1;
        ar_objData[515] = -1;
        ar_objData[517] = 1;
        ar_objData[518] = -1;
        ar_objData[519] = -1;
        ar_objData[520] = -1;
        ar_objData[521] = -1;
        ar_objData[522] = -1;
        ar_objData[523] = -1;
        ar_objData[524] = -1;
        ar_objData[525] = -1;
        ar_objData[526] = -1;
        ar_objData[527] = -1;
        ar_objData[528] = -1;
        ar_objData[529] = -1;
        ar_objData[530] = -1;
        ar_objData[531] = -1;
        ar_objData[532] = -1;
        ar_objData[533] = -1;
        ar_objData[534] = -1;
        ar_objData[535] = -1;
        ar_objData[536] = -1;
        ar_objData[537] = -1;
        ar_objData[538] = -1;
        ar_objData[539] = -1;
        ar_objData[540] = -1;
        ar_objData[541] = -1;
        ar_objData[542] = -1;
        ar_objData[543] = -1;
        ar_objData[544] = -1;
        ar_objData[545] = -1;
        ar_objData[546] = -1;
        ar_objData[547] = -1;
        ar_objData[548] = -1;
        ar_objData[549] = -1;
        ar_objData[550] = -1;
        ar_objData[551] = -1;
        ar_objData[552] = -1;
        ar_objData[553] = -1;
        ar_objData[554] = -1;
        ar_objData[555] = -1;
        ar_objData[556] = -1;
        ar_objData[557] = -1;
        ar_objData[558] = -1;
        ar_objData[559] = -1;
        ar_objData[560] = -1;
        ar_objData[561] = -1;
        ar_objData[563] = -1;
        ar_objData[564] = -1;
        ar_objData[565] = 1;
        ar_objData[566] = -1;
        ar_objData[567] = -1;
        ar_objData[568] = 1;
        ar_objData[569] = -1;
        ar_objData[570] = -1;
        ar_objData[571] = -1;
        ar_objData[573] = -1;
        ar_objData[574] = -1;
        ar_objData[575] = -1;
        ar_objData[576] = -1;
        ar_objData[577] = -1;
        ar_objData[578] = -1;
        ar_objData[579] = -1;
        ar_objData[580] = -1;
        ar_objData[581] = -1;
        ar_objData[582] = -1;
        ar_objData[583] = -1;
        ar_objData[584] = -1;
        ar_objData[585] = -1;
        ar_objData[586] = -1;
        ar_objData[587] = -1;
        ar_objData[588] = -1;
        ar_objData[589] = -1;
        ar_objData[590] = -1;
        ar_objData[591] = -1;
        ar_objData[592] = -1;
        ar_objData[593] = -1;
        ar_objData[594] = -1;
        ar_objData[595] = -1;
        ar_objData[596] = -1;
        ar_objData[597] = -1;
        ar_objData[598] = -1;
        ar_objData[599] = -1;
        ar_objData[600] = -1;
        ar_objData[601] = -1;
        ar_objData[602] = -1;
        ar_objData[603] = -1;
        ar_objData[604] = -1;
        ar_objData[605] = -1;
        ar_objData[606] = -1;
        ar_objData[607] = -1;
        ar_objData[608] = -1;
        ar_objData[609] = -1;
        ar_objData[610] = -1;
        ar_objData[611] = -1;
        ar_objData[612] = -1;
        ar_objData[613] = -1;
        ar_objData[614] = -1;
        ar_objData[615] = -1;
        ar_objData[616] = -1;
        ar_objData[617] = -1;
        ar_objData[618] = 1;
        ar_objData[619] = -1;
        ar_objData[620] = -1;
        ar_objData[622] = -1;
        ar_objData[623] = -1;
        ar_objData[624] = -1;
        ar_objData[625] = 1;
        ar_objData[626] = -1;
        ar_objData[628] = -1;
        ar_objData[629] = -1;
        ar_objData[630] = -1;
        ar_objData[631] = -1;
        ar_objData[632] = -1;
        ar_objData[633] = -1;
        ar_objData[634] = -1;
        ar_objData[635] = -1;
        ar_objData[636] = -1;
        ar_objData[637] = -1;
        ar_objData[638] = -1;
        ar_objData[639] = -1;
        ar_objData[640] = -1;
        ar_objData[641] = -1;
        ar_objData[642] = -1;
        ar_objData[643] = -1;
        ar_objData[644] = -1;
        ar_objData[645] = -1;
        ar_objData[646] = -1;
        ar_objData[647] = -1;
        ar_objData[648] = -1;
        ar_objData[649] = -1;
        ar_objData[650] = -1;
        ar_objData[651] = -1;
        ar_objData[652] = -1;
        ar_objData[653] = -1;
        ar_objData[654] = -1;
        ar_objData[655] = -1;
        ar_objData[656] = -1;
        ar_objData[657] = -1;
        ar_objData[658] = -1;
        ar_objData[659] = -1;
        ar_objData[660] = -1;
        ar_objData[661] = -1;
        ar_objData[662] = -1;
        ar_objData[663] = -1;
        ar_objData[664] = -1;
        ar_objData[665] = -1;
        ar_objData[666] = -1;
        ar_objData[667] = -1;
        ar_objData[668] = -1;
        ar_objData[669] = -1;
        ar_objData[670] = -1;
        ar_objData[671] = -1;
        ar_objData[672] = -1;
        ar_objData[673] = -1;
        ar_objData[674] = 5;
        ar_objData[675] = -1;
        ar_objData[676] = 5;
        ar_objData[677] = -1;
        ar_objData[678] = -1;
        ar_objData[679] = 5;
        ar_objData[680] = -1;
        ar_objData[681] = 5;
        ar_objData[682] = -1;
        ar_objData[683] = -1;
        ar_objData[684] = 5;
        ar_objData[685] = -1;
        ar_objData[686] = -1;
        ar_objData[687] = -1;
        ar_objData[688] = -1;
        ar_objData[689] = -1;
        ar_objData[690] = -1;
        ar_objData[691] = 6;
        ar_objData[692] = -1;
        ar_objData[693] = -1;
        ar_objData[694] = -1;
        ar_objData[695] = -1;
        ar_objData[696] = -1;
        ar_objData[697] = 6;
        ar_objData[698] = -1;
        ar_objData[699] = -1;
        ar_objData[700] = 2;
        ar_objData[701] = -1;
        ar_objData[703] = 1;
        ar_objData[704] = -1;
        ar_objData[705] = 3;
        ar_objData[706] = -1;
        ar_objData[707] = -1;
        ar_objData[709] = -1;
        ar_objData[710] = 3;
        ar_objData[711] = -1;
        ar_objData[712] = -1;
        ar_objData[713] = 2;
        ar_objData[714] = -1;
        ar_objData[715] = -1;
        ar_objData[716] = 4;
        ar_objData[717] = -1;
        ar_objData[718] = -1;
        ar_objData[719] = -1;
        ar_objData[720] = -1;
        ar_objData[721] = -1;
        ar_objData[722] = 4;
        ar_objData[723] = -1;
        ar_objData[724] = -1;
        ar_objData[725] = -1;
        ar_objData[726] = -1;
        ar_objData[727] = -1;
        ar_objData[728] = -1;
        ar_objData[729] = 5;
        ar_objData[730] = -1;
        ar_objData[731] = -1;
        ar_objData[732] = -1;
        ar_objData[733] = 5;
        ar_objData[734] = -1;
        ar_objData[735] = 5;
        ar_objData[736] = -1;
        ar_objData[737] = -1;
        ar_objData[738] = -1;
        ar_objData[739] = 5;
        ar_objData[740] = -1;
        ar_objData[741] = 5;
        ar_objData[742] = -1;
        ar_objData[743] = -1;
        ar_objData[744] = 6;
        ar_objData[745] = -1;
        ar_objData[746] = -1;
        ar_objData[747] = -1;
        ar_objData[748] = -1;
        ar_objData[749] = 6;
        ar_objData[750] = -1;
        ar_objData[751] = -1;
        ar_objData[752] = -1;
        ar_objData[753] = -1;
        ar_objData[754] = 6;
        ar_objData[755] = -1;
        ar_objData[757] = 1;
        ar_objData[758] = -1;
        ar_objData[759] = -1;
        ar_objData[760] = 3;
        ar_objData[762] = -1;
        ar_objData[763] = 3;
        ar_objData[764] = -1;
        ar_objData[765] = 2;
        ar_objData[767] = -1;
        ar_objData[768] = -1;
        ar_objData[769] = 3;
        ar_objData[770] = 4;
        ar_objData[771] = -1;
        ar_objData[772] = -1;
        ar_objData[773] = -1;
        ar_objData[774] = -1;
        ar_objData[775] = 4;
        ar_objData[776] = -1;
        ar_objData[777] = -1;
        ar_objData[778] = -1;
        ar_objData[779] = -1;
        ar_objData[780] = 4;
        ar_objData[781] = -1;
        ar_objData[782] = -1;
        ar_objData[783] = -1;
        
        // Monster 0 gets ten sequences of differing lengths. The Monster constructor receives the
        // whole set through ar_monFrm[id].
        ar_monFrm[0] = new byte[10][];
        ar_monFrm[0][0] = new byte[9];
        ar_monFrm[0][0][4] = 2;
        ar_monFrm[0][0][5] = 2;
        ar_monFrm[0][0][6] = 1;
        ar_monFrm[0][0][7] = 1;
        ar_monFrm[0][1] = new byte[9];
        ar_monFrm[0][1][0] = 3;
        ar_monFrm[0][1][1] = 3;
        ar_monFrm[0][1][2] = 4;
        ar_monFrm[0][1][3] = 4;
        ar_monFrm[0][1][4] = 5;
        ar_monFrm[0][1][5] = 5;
        ar_monFrm[0][2] = new byte[6];
        ar_monFrm[0][2][1] = 6;
        ar_monFrm[0][2][2] = 7;
        ar_monFrm[0][2][3] = 8;
        ar_monFrm[0][2][4] = 8;
        ar_monFrm[0][2][5] = 8;
        ar_monFrm[0][3] = new byte[6];
        ar_monFrm[0][3][2] = 9;
        ar_monFrm[0][3][3] = 9;
        ar_monFrm[0][3][4] = 9;
        ar_monFrm[0][3][5] = 9;
        ar_monFrm[0][4] = new byte[12];
        ar_monFrm[0][4][1] = 9;
        ar_monFrm[0][4][2] = 10;
        ar_monFrm[0][4][3] = 10;
        ar_monFrm[0][4][4] = 10;
        ar_monFrm[0][4][5] = 11;
        ar_monFrm[0][4][6] = 11;
        ar_monFrm[0][4][7] = 11;
        ar_monFrm[0][4][8] = 11;
        ar_monFrm[0][4][9] = 11;
        ar_monFrm[0][4][10] = 11;
        ar_monFrm[0][4][11] = 11;
        ar_monFrm[0][5] = new byte[5];
        ar_monFrm[0][5][1] = 2;
        ar_monFrm[0][5][2] = 2;
        ar_monFrm[0][5][3] = 1;
        ar_monFrm[0][6] = new byte[4];
        ar_monFrm[0][6][0] = 3;
        ar_monFrm[0][6][1] = 4;
        ar_monFrm[0][6][2] = 5;
        ar_monFrm[0][7] = new byte[4];
        ar_monFrm[0][7][0] = 3;
        ar_monFrm[0][7][1] = 4;
        ar_monFrm[0][7][2] = 5;
        ar_monFrm[0][8] = new byte[5];
        ar_monFrm[0][8][0] = 11;
        ar_monFrm[0][8][1] = 11;
        ar_monFrm[0][8][2] = 11;
        ar_monFrm[0][8][3] = 11;
        ar_monFrm[0][8][4] = 11;
        ar_monFrm[0][9] = new byte[20];
        ar_monFrm[0][9][1] = 9;
        ar_monFrm[0][9][2] = 10;
        ar_monFrm[0][9][3] = 10;
        ar_monFrm[0][9][4] = 10;
        ar_monFrm[0][9][5] = 10;
        ar_monFrm[0][9][6] = 10;
        ar_monFrm[0][9][7] = 10;
        ar_monFrm[0][9][8] = 10;
        ar_monFrm[0][9][9] = 10;
        ar_monFrm[0][9][10] = 11;
        ar_monFrm[0][9][11] = 11;
        ar_monFrm[0][9][12] = 11;
        ar_monFrm[0][9][13] = 11;
        ar_monFrm[0][9][14] = 11;
        ar_monFrm[0][9][15] = 11;
        ar_monFrm[0][9][16] = 11;
        ar_monFrm[0][9][17] = 11;
        ar_monFrm[0][9][18] = 11;
        ar_monFrm[0][9][19] = 11;
        ar_monFrm[1] = new byte[10][];
        ar_monFrm[1][0] = new byte[9];
        ar_monFrm[1][0][4] = 2;
        ar_monFrm[1][0][5] = 2;
        ar_monFrm[1][0][6] = 1;
        ar_monFrm[1][0][7] = 1;
        ar_monFrm[1][1] = new byte[9];
        ar_monFrm[1][1][0] = 3;
        ar_monFrm[1][1][1] = 3;
        ar_monFrm[1][1][2] = 4;
        ar_monFrm[1][1][3] = 4;
        ar_monFrm[1][1][4] = 5;
        ar_monFrm[1][1][5] = 5;
        ar_monFrm[1][2] = new byte[6];
        ar_monFrm[1][2][1] = 6;
        ar_monFrm[1][2][2] = 7;
        ar_monFrm[1][2][3] = 8;
        ar_monFrm[1][2][4] = 8;
        ar_monFrm[1][2][5] = 8;
        ar_monFrm[1][3] = new byte[6];
        ar_monFrm[1][3][2] = 10;
        ar_monFrm[1][3][3] = 10;
        ar_monFrm[1][3][4] = 9;
        ar_monFrm[1][3][5] = 9;
        ar_monFrm[1][4] = new byte[12];
        ar_monFrm[1][4][1] = 9;
        ar_monFrm[1][4][2] = 10;
        ar_monFrm[1][4][3] = 10;
        ar_monFrm[1][4][4] = 10;
        ar_monFrm[1][4][5] = 11;
        ar_monFrm[1][4][6] = 11;
        ar_monFrm[1][4][7] = 11;
        ar_monFrm[1][4][8] = 11;
        ar_monFrm[1][4][9] = 11;
        ar_monFrm[1][4][10] = 11;
        ar_monFrm[1][4][11] = 11;
        ar_monFrm[1][5] = new byte[5];
        ar_monFrm[1][5][1] = 2;
        ar_monFrm[1][5][2] = 2;
        ar_monFrm[1][5][3] = 1;
        ar_monFrm[1][6] = new byte[9];
        ar_monFrm[1][6][0] = 3;
        ar_monFrm[1][6][1] = 3;
        ar_monFrm[1][6][2] = 4;
        ar_monFrm[1][6][3] = 4;
        ar_monFrm[1][6][4] = 5;
        ar_monFrm[1][6][5] = 5;
        ar_monFrm[1][7] = new byte[9];
        ar_monFrm[1][7][0] = 3;
        ar_monFrm[1][7][1] = 3;
        ar_monFrm[1][7][2] = 4;
        ar_monFrm[1][7][3] = 4;
        ar_monFrm[1][7][4] = 5;
        ar_monFrm[1][7][5] = 5;
        ar_monFrm[1][8] = new byte[5];
        ar_monFrm[1][8][0] = 11;
        ar_monFrm[1][8][1] = 11;
        ar_monFrm[1][8][2] = 11;
        ar_monFrm[1][8][3] = 11;
        ar_monFrm[1][8][4] = 11;
        ar_monFrm[1][9] = new byte[14];
        ar_monFrm[1][9][1] = 9;
        ar_monFrm[1][9][2] = 10;
        ar_monFrm[1][9][3] = 10;
        ar_monFrm[1][9][4] = 10;
        ar_monFrm[1][9][5] = 10;
        ar_monFrm[1][9][6] = 10;
        ar_monFrm[1][9][7] = 10;
        ar_monFrm[1][9][8] = 10;
        ar_monFrm[1][9][9] = 10;
        ar_monFrm[1][9][10] = 11;
        ar_monFrm[1][9][11] = 11;
        ar_monFrm[1][9][12] = 11;
        ar_monFrm[1][9][13] = 11;
        ar_monFrm[2] = new byte[10][];
        ar_monFrm[2][0] = new byte[8];
        ar_monFrm[2][0][0] = 2;
        ar_monFrm[2][0][1] = 2;
        ar_monFrm[2][0][2] = 2;
        ar_monFrm[2][0][5] = 1;
        ar_monFrm[2][0][6] = 1;
        ar_monFrm[2][0][7] = 2;
        ar_monFrm[2][1] = new byte[4];
        ar_monFrm[2][1][0] = 3;
        ar_monFrm[2][1][1] = 4;
        ar_monFrm[2][1][2] = 5;
        ar_monFrm[2][1][3] = 2;
        ar_monFrm[2][2] = new byte[6];
        ar_monFrm[2][2][0] = 2;
        ar_monFrm[2][2][1] = 6;
        ar_monFrm[2][2][2] = 7;
        ar_monFrm[2][2][3] = 8;
        ar_monFrm[2][2][4] = 8;
        ar_monFrm[2][2][5] = 8;
        ar_monFrm[2][3] = new byte[5];
        ar_monFrm[2][3][0] = 2;
        ar_monFrm[2][3][1] = 2;
        ar_monFrm[2][3][2] = 9;
        ar_monFrm[2][3][3] = 9;
        ar_monFrm[2][3][4] = 9;
        ar_monFrm[2][4] = new byte[12];
        ar_monFrm[2][4][0] = 2;
        ar_monFrm[2][4][1] = 9;
        ar_monFrm[2][4][2] = 10;
        ar_monFrm[2][4][3] = 10;
        ar_monFrm[2][4][4] = 10;
        ar_monFrm[2][4][5] = 11;
        ar_monFrm[2][4][6] = 11;
        ar_monFrm[2][4][7] = 11;
        ar_monFrm[2][4][8] = 11;
        ar_monFrm[2][4][9] = 11;
        ar_monFrm[2][4][10] = 11;
        ar_monFrm[2][4][11] = 11;
        ar_monFrm[2][5] = new byte[5];
        ar_monFrm[2][5][0] = 2;
        ar_monFrm[2][5][3] = 1;
        ar_monFrm[2][5][4] = 2;
        ar_monFrm[2][6] = new byte[4];
        ar_monFrm[2][6][0] = 3;
        ar_monFrm[2][6][1] = 4;
        ar_monFrm[2][6][2] = 5;
        ar_monFrm[2][6][3] = 2;
        ar_monFrm[2][7] = new byte[4];
        ar_monFrm[2][7][0] = 3;
        ar_monFrm[2][7][1] = 4;
        ar_monFrm[2][7][2] = 5;
        ar_monFrm[2][7][3] = 2;
        ar_monFrm[2][8] = new byte[2];
        ar_monFrm[2][8][0] = 11;
        ar_monFrm[2][8][1] = 11;
        ar_monFrm[2][9] = new byte[16];
        ar_monFrm[2][9][0] = 2;
        ar_monFrm[2][9][1] = 9;
        ar_monFrm[2][9][2] = 10;
        ar_monFrm[2][9][3] = 10;
        ar_monFrm[2][9][4] = 10;
        ar_monFrm[2][9][5] = 10;
        ar_monFrm[2][9][6] = 10;
        ar_monFrm[2][9][7] = 10;
        ar_monFrm[2][9][8] = 10;
        ar_monFrm[2][9][9] = 10;
        ar_monFrm[2][9][10] = 11;
        ar_monFrm[2][9][11] = 11;
        ar_monFrm[2][9][12] = 11;
        ar_monFrm[2][9][13] = 11;
        ar_monFrm[2][9][14] = 11;
        ar_monFrm[2][9][15] = 11;
        ar_monFrm[3] = new byte[10][];
        ar_monFrm[3][0] = new byte[7];
        ar_monFrm[3][0][2] = 2;
        ar_monFrm[3][0][3] = 2;
        ar_monFrm[3][0][4] = 1;
        ar_monFrm[3][0][5] = 1;
        ar_monFrm[3][1] = new byte[7];
        ar_monFrm[3][1][2] = 2;
        ar_monFrm[3][1][3] = 2;
        ar_monFrm[3][1][4] = 1;
        ar_monFrm[3][1][5] = 1;
        ar_monFrm[3][2] = new byte[11];
        ar_monFrm[3][2][1] = 3;
        ar_monFrm[3][2][2] = 4;
        ar_monFrm[3][2][3] = 5;
        ar_monFrm[3][2][4] = 5;
        ar_monFrm[3][2][5] = 5;
        ar_monFrm[3][2][6] = 5;
        ar_monFrm[3][2][7] = 5;
        ar_monFrm[3][2][8] = 6;
        ar_monFrm[3][2][9] = 6;
        ar_monFrm[3][2][10] = 6;
        ar_monFrm[3][3] = new byte[6];
        ar_monFrm[3][3][2] = 7;
        ar_monFrm[3][3][3] = 7;
        ar_monFrm[3][3][4] = 8;
        ar_monFrm[3][3][5] = 8;
        ar_monFrm[3][4] = new byte[5];
        ar_monFrm[3][4][1] = 7;
        ar_monFrm[3][4][2] = 7;
        ar_monFrm[3][4][3] = 7;
        ar_monFrm[3][4][4] = 7;
        ar_monFrm[3][5] = new byte[7];
        ar_monFrm[3][5][2] = 2;
        ar_monFrm[3][5][3] = 2;
        ar_monFrm[3][5][4] = 1;
        ar_monFrm[3][5][5] = 1;
        ar_monFrm[3][6] = new byte[7];
        ar_monFrm[3][6][2] = 2;
        ar_monFrm[3][6][3] = 2;
        ar_monFrm[3][6][4] = 1;
        ar_monFrm[3][6][5] = 1;
        ar_monFrm[3][7] = new byte[7];
        ar_monFrm[3][7][2] = 2;
        ar_monFrm[3][7][3] = 2;
        ar_monFrm[3][7][4] = 1;
        ar_monFrm[3][7][5] = 1;
        ar_monFrm[3][8] = new byte[10];
        ar_monFrm[3][8][1] = 7;
        ar_monFrm[3][8][2] = 7;
        ar_monFrm[3][8][3] = 8;
        ar_monFrm[3][8][4] = 8;
        ar_monFrm[3][8][5] = 9;
        ar_monFrm[3][8][6] = 9;
        ar_monFrm[3][8][7] = 10;
        ar_monFrm[3][8][8] = 10;
        ar_monFrm[3][8][9] = 10;
        ar_monFrm[3][9] = new byte[5];
        ar_monFrm[3][9][1] = 7;
        ar_monFrm[3][9][2] = 8;
        ar_monFrm[3][9][3] = 7;
        ar_monFrm[3][9][4] = 8;
        ar_monFrm[4] = new byte[11][];
        ar_monFrm[4][0] = new byte[10];
        ar_monFrm[4][0][2] = 1;
        ar_monFrm[4][0][3] = 1;
        ar_monFrm[4][0][4] = 2;
        ar_monFrm[4][0][5] = 2;
        ar_monFrm[4][0][6] = 2;
        ar_monFrm[4][0][7] = 2;
        ar_monFrm[4][0][8] = 2;
        ar_monFrm[4][0][9] = 2;
        ar_monFrm[4][1] = new byte[12];
        ar_monFrm[4][1][0] = 3;
        ar_monFrm[4][1][1] = 3;
        ar_monFrm[4][1][2] = 3;
        ar_monFrm[4][1][3] = 4;
        ar_monFrm[4][1][4] = 4;
        ar_monFrm[4][1][5] = 4;
        ar_monFrm[4][1][6] = 5;
        ar_monFrm[4][1][7] = 5;
        ar_monFrm[4][1][8] = 5;
        ar_monFrm[4][1][9] = 6;
        ar_monFrm[4][1][10] = 6;
        ar_monFrm[4][1][11] = 6;
        ar_monFrm[4][2] = new byte[11];
        ar_monFrm[4][2][0] = 7;
        ar_monFrm[4][2][1] = 7;
        ar_monFrm[4][2][2] = 8;
        ar_monFrm[4][2][3] = 8;
        ar_monFrm[4][2][4] = 8;
        ar_monFrm[4][2][5] = 9;
        ar_monFrm[4][2][6] = 9;
        ar_monFrm[4][2][7] = 9;
        ar_monFrm[4][2][8] = 9;
        ar_monFrm[4][2][9] = 9;
        ar_monFrm[4][2][10] = 9;
        ar_monFrm[4][3] = new byte[7];
        ar_monFrm[4][3][1] = 8;
        ar_monFrm[4][3][2] = 8;
        ar_monFrm[4][3][3] = 8;
        ar_monFrm[4][3][4] = 7;
        ar_monFrm[4][3][5] = 7;
        ar_monFrm[4][3][6] = 7;
        ar_monFrm[4][4] = new byte[5];
        ar_monFrm[4][4][1] = 7;
        ar_monFrm[4][4][2] = 7;
        ar_monFrm[4][4][3] = 7;
        ar_monFrm[4][4][4] = 7;
        ar_monFrm[4][5] = new byte[10];
        ar_monFrm[4][5][2] = 1;
        ar_monFrm[4][5][3] = 1;
        ar_monFrm[4][5][4] = 2;
        ar_monFrm[4][5][5] = 2;
        ar_monFrm[4][5][6] = 2;
        ar_monFrm[4][5][7] = 2;
        ar_monFrm[4][5][8] = 2;
        ar_monFrm[4][5][9] = 2;
        ar_monFrm[4][6] = new byte[8];
        ar_monFrm[4][6][0] = 3;
        ar_monFrm[4][6][1] = 3;
        ar_monFrm[4][6][2] = 4;
        ar_monFrm[4][6][3] = 4;
        ar_monFrm[4][6][4] = 5;
        ar_monFrm[4][6][5] = 5;
        ar_monFrm[4][6][6] = 6;
        ar_monFrm[4][6][7] = 6;
        ar_monFrm[4][7] = new byte[8];
        ar_monFrm[4][7][0] = 3;
        ar_monFrm[4][7][1] = 3;
        ar_monFrm[4][7][2] = 4;
        ar_monFrm[4][7][3] = 4;
        ar_monFrm[4][7][4] = 5;
        ar_monFrm[4][7][5] = 5;
        ar_monFrm[4][7][6] = 6;
        ar_monFrm[4][7][7] = 6;
        ar_monFrm[4][8] = new byte[14];
        ar_monFrm[4][8][2] = 1;
        ar_monFrm[4][8][3] = 1;
        ar_monFrm[4][8][4] = 2;
        ar_monFrm[4][8][5] = 2;
        ar_monFrm[4][9] = new byte[12];
        ar_monFrm[4][9][1] = 7;
        ar_monFrm[4][9][2] = 7;
        ar_monFrm[4][9][3] = 7;
        ar_monFrm[4][9][4] = 7;
        ar_monFrm[4][9][5] = 7;
        ar_monFrm[4][9][6] = 7;
        ar_monFrm[4][9][7] = 7;
        ar_monFrm[4][9][8] = 7;
        ar_monFrm[4][10] = new byte[8];
        ar_monFrm[4][10][0] = 7;
        ar_monFrm[4][10][1] = 9;
        ar_monFrm[4][10][2] = 9;
        ar_monFrm[4][10][3] = 9;
        ar_monFrm[4][10][4] = 9;
        ar_monFrm[4][10][5] = 9;
        ar_monFrm[4][10][6] = 9;
        ar_monFrm[4][10][7] = 9;
        ar_monFrm[5] = new byte[10][];
        ar_monFrm[5][0] = new byte[8];
        ar_monFrm[5][0][1] = 1;
        ar_monFrm[5][0][2] = 1;
        ar_monFrm[5][0][3] = 1;
        ar_monFrm[5][0][4] = 2;
        ar_monFrm[5][0][5] = 2;
        ar_monFrm[5][0][6] = 2;
        ar_monFrm[5][0][7] = 2;
        ar_monFrm[5][1] = new byte[8];
        ar_monFrm[5][1][0] = 3;
        ar_monFrm[5][1][1] = 3;
        ar_monFrm[5][1][2] = 4;
        ar_monFrm[5][1][3] = 4;
        ar_monFrm[5][1][4] = 5;
        ar_monFrm[5][1][5] = 5;
        ar_monFrm[5][2] = new byte[5];
        ar_monFrm[5][2][1] = 6;
        ar_monFrm[5][2][2] = 7;
        ar_monFrm[5][2][3] = 8;
        ar_monFrm[5][2][4] = 8;
        ar_monFrm[5][3] = new byte[6];
        ar_monFrm[5][3][1] = 10;
        ar_monFrm[5][3][2] = 10;
        ar_monFrm[5][3][3] = 9;
        ar_monFrm[5][3][4] = 9;
        ar_monFrm[5][3][5] = 9;
        ar_monFrm[5][4] = new byte[12];
        ar_monFrm[5][4][1] = 9;
        ar_monFrm[5][4][2] = 10;
        ar_monFrm[5][4][3] = 10;
        ar_monFrm[5][4][4] = 10;
        ar_monFrm[5][4][5] = 11;
        ar_monFrm[5][4][6] = 11;
        ar_monFrm[5][4][7] = 11;
        ar_monFrm[5][4][8] = 11;
        ar_monFrm[5][4][9] = 11;
        ar_monFrm[5][4][10] = 11;
        ar_monFrm[5][4][11] = 11;
        ar_monFrm[5][5] = new byte[8];
        ar_monFrm[5][5][1] = 1;
        ar_monFrm[5][5][2] = 1;
        ar_monFrm[5][5][3] = 1;
        ar_monFrm[5][5][4] = 2;
        ar_monFrm[5][5][5] = 2;
        ar_monFrm[5][5][6] = 2;
        ar_monFrm[5][5][7] = 2;
        ar_monFrm[5][6] = new byte[8];
        ar_monFrm[5][6][0] = 3;
        ar_monFrm[5][6][1] = 3;
        ar_monFrm[5][6][2] = 4;
        ar_monFrm[5][6][3] = 4;
        ar_monFrm[5][6][4] = 5;
        ar_monFrm[5][6][5] = 5;
        ar_monFrm[5][7] = new byte[8];
        ar_monFrm[5][7][0] = 3;
        ar_monFrm[5][7][1] = 3;
        ar_monFrm[5][7][2] = 4;
        ar_monFrm[5][7][3] = 4;
        ar_monFrm[5][7][4] = 5;
        ar_monFrm[5][7][5] = 5;
        ar_monFrm[5][8] = new byte[5];
        ar_monFrm[5][8][0] = 11;
        ar_monFrm[5][8][1] = 11;
        ar_monFrm[5][8][2] = 11;
        ar_monFrm[5][8][3] = 11;
        ar_monFrm[5][8][4] = 11;
        ar_monFrm[5][9] = new byte[12];
        ar_monFrm[5][9][1] = 9;
        ar_monFrm[5][9][2] = 10;
        ar_monFrm[5][9][3] = 10;
        ar_monFrm[5][9][4] = 10;
        ar_monFrm[5][9][5] = 10;
        ar_monFrm[5][9][6] = 10;
        ar_monFrm[5][9][7] = 10;
        ar_monFrm[5][9][8] = 11;
        ar_monFrm[5][9][9] = 11;
        ar_monFrm[5][9][10] = 11;
        ar_monFrm[5][9][11] = 11;
        ar_monFrm[6] = new byte[10][];
        ar_monFrm[6][0] = new byte[6];
        ar_monFrm[6][0][0] = 1;
        ar_monFrm[6][0][1] = 1;
        ar_monFrm[6][0][2] = 2;
        ar_monFrm[6][0][3] = 2;
        ar_monFrm[6][1] = new byte[6];
        ar_monFrm[6][1][0] = 1;
        ar_monFrm[6][1][1] = 1;
        ar_monFrm[6][1][2] = 2;
        ar_monFrm[6][1][3] = 2;
        ar_monFrm[6][2] = new byte[6];
        ar_monFrm[6][2][0] = 3;
        ar_monFrm[6][2][1] = 3;
        ar_monFrm[6][2][2] = 4;
        ar_monFrm[6][2][3] = 4;
        ar_monFrm[6][2][4] = 4;
        ar_monFrm[6][2][5] = 4;
        ar_monFrm[6][3] = new byte[5];
        ar_monFrm[6][3][1] = 5;
        ar_monFrm[6][3][2] = 5;
        ar_monFrm[6][3][3] = 5;
        ar_monFrm[6][3][4] = 5;
        ar_monFrm[6][4] = new byte[12];
        ar_monFrm[6][4][1] = 5;
        ar_monFrm[6][4][2] = 5;
        ar_monFrm[6][4][3] = 5;
        ar_monFrm[6][4][4] = 5;
        ar_monFrm[6][4][5] = 6;
        ar_monFrm[6][4][6] = 6;
        ar_monFrm[6][4][7] = 6;
        ar_monFrm[6][4][8] = 6;
        ar_monFrm[6][4][9] = 6;
        ar_monFrm[6][4][10] = 6;
        ar_monFrm[6][4][11] = 6;
        ar_monFrm[6][5] = new byte[6];
        ar_monFrm[6][5][0] = 1;
        ar_monFrm[6][5][1] = 1;
        ar_monFrm[6][5][2] = 2;
        ar_monFrm[6][5][3] = 2;
        ar_monFrm[6][6] = new byte[6];
        ar_monFrm[6][6][0] = 1;
        ar_monFrm[6][6][1] = 1;
        ar_monFrm[6][6][2] = 2;
        ar_monFrm[6][6][3] = 2;
        ar_monFrm[6][7] = new byte[6];
        ar_monFrm[6][7][0] = 1;
        ar_monFrm[6][7][1] = 1;
        ar_monFrm[6][7][2] = 2;
        ar_monFrm[6][7][3] = 2;
        ar_monFrm[6][8] = new byte[5];
        ar_monFrm[6][8][0] = 6;
        ar_monFrm[6][8][1] = 6;
        ar_monFrm[6][8][2] = 6;
        ar_monFrm[6][8][3] = 6;
        ar_monFrm[6][8][4] = 6;
        ar_monFrm[6][9] = new byte[12];
        ar_monFrm[6][9][1] = 5;
        ar_monFrm[6][9][2] = 5;
        ar_monFrm[6][9][3] = 5;
        ar_monFrm[6][9][4] = 5;
        ar_monFrm[6][9][5] = 6;
        ar_monFrm[6][9][6] = 6;
        ar_monFrm[6][9][7] = 6;
        ar_monFrm[6][9][8] = 6;
        ar_monFrm[6][9][9] = 6;
        ar_monFrm[6][9][10] = 6;
        ar_monFrm[6][9][11] = 6;
        ar_monFrm[7] = new byte[10][];
        ar_monFrm[7][0] = new byte[4];
        ar_monFrm[7][0][1] = 1;
        ar_monFrm[7][0][2] = 2;
        ar_monFrm[7][1] = new byte[4];
        ar_monFrm[7][1][0] = 2;
        ar_monFrm[7][1][1] = 3;
        ar_monFrm[7][1][2] = 4;
        ar_monFrm[7][1][3] = 2;
        ar_monFrm[7][2] = new byte[5];
        ar_monFrm[7][2][0] = 5;
        ar_monFrm[7][2][1] = 5;
        ar_monFrm[7][2][2] = 6;
        ar_monFrm[7][2][3] = 7;
        ar_monFrm[7][3] = new byte[6];
        ar_monFrm[7][3][2] = 8;
        ar_monFrm[7][3][3] = 9;
        ar_monFrm[7][3][4] = 9;
        ar_monFrm[7][3][5] = 9;
        ar_monFrm[7][4] = new byte[12];
        ar_monFrm[7][4][1] = 5;
        ar_monFrm[7][4][2] = 5;
        ar_monFrm[7][4][3] = 5;
        ar_monFrm[7][4][4] = 5;
        ar_monFrm[7][4][5] = 5;
        ar_monFrm[7][4][6] = 5;
        ar_monFrm[7][4][7] = 5;
        ar_monFrm[7][4][8] = 5;
        ar_monFrm[7][4][9] = 5;
        ar_monFrm[7][4][10] = 5;
        ar_monFrm[7][4][11] = 5;
        ar_monFrm[7][5] = new byte[4];
        ar_monFrm[7][5][1] = 1;
        ar_monFrm[7][5][2] = 1;
        ar_monFrm[7][5][3] = 2;
        ar_monFrm[7][6] = new byte[4];
        ar_monFrm[7][6][0] = 2;
        ar_monFrm[7][6][1] = 3;
        ar_monFrm[7][6][2] = 4;
        ar_monFrm[7][6][3] = 2;
        ar_monFrm[7][7] = new byte[4];
        ar_monFrm[7][7][0] = 2;
        ar_monFrm[7][7][1] = 3;
        ar_monFrm[7][7][2] = 4;
        ar_monFrm[7][7][3] = 2;
        ar_monFrm[7][8] = new byte[2];
        ar_monFrm[7][8][0] = 10;
        ar_monFrm[7][8][1] = 10;
        ar_monFrm[7][9] = new byte[18];
        ar_monFrm[7][9][1] = 8;
        ar_monFrm[7][9][2] = 8;
        ar_monFrm[7][9][3] = 8;
        ar_monFrm[7][9][4] = 9;
        ar_monFrm[7][9][5] = 9;
        ar_monFrm[7][9][6] = 9;
        ar_monFrm[7][9][7] = 9;
        ar_monFrm[7][9][8] = 9;
        ar_monFrm[7][9][9] = 9;
        ar_monFrm[7][9][10] = 9;
        ar_monFrm[7][9][11] = 10;
        ar_monFrm[7][9][12] = 10;
        ar_monFrm[7][9][13] = 10;
        ar_monFrm[7][9][14] = 10;
        ar_monFrm[7][9][15] = 10;
        ar_monFrm[7][9][16] = 10;
        ar_monFrm[7][9][17] = 10;
        ar_monFrm[8] = new byte[11][];
        ar_monFrm[8][0] = new byte[9];
        ar_monFrm[8][0][4] = 1;
        ar_monFrm[8][0][5] = 2;
        ar_monFrm[8][1] = new byte[4];
        ar_monFrm[8][1][0] = 3;
        ar_monFrm[8][1][1] = 4;
        ar_monFrm[8][1][2] = 5;
        ar_monFrm[8][1][3] = 3;
        ar_monFrm[8][2] = new byte[6];
        ar_monFrm[8][2][1] = 6;
        ar_monFrm[8][2][2] = 7;
        ar_monFrm[8][2][3] = 8;
        ar_monFrm[8][2][4] = 9;
        ar_monFrm[8][2][5] = 9;
        ar_monFrm[8][3] = new byte[4];
        ar_monFrm[8][3][1] = 10;
        ar_monFrm[8][3][2] = 10;
        ar_monFrm[8][3][3] = 10;
        ar_monFrm[8][4] = new byte[12];
        ar_monFrm[8][4][1] = 10;
        ar_monFrm[8][4][2] = 11;
        ar_monFrm[8][4][3] = 11;
        ar_monFrm[8][4][4] = 11;
        ar_monFrm[8][4][5] = 11;
        ar_monFrm[8][4][6] = 11;
        ar_monFrm[8][4][7] = 11;
        ar_monFrm[8][4][8] = 11;
        ar_monFrm[8][4][9] = 11;
        ar_monFrm[8][4][10] = 11;
        ar_monFrm[8][4][11] = 11;
        ar_monFrm[8][5] = new byte[4];
        ar_monFrm[8][5][1] = 1;
        ar_monFrm[8][5][2] = 1;
        ar_monFrm[8][5][3] = 2;
        ar_monFrm[8][6] = new byte[11];
        ar_monFrm[8][6][1] = 10;
        ar_monFrm[8][6][2] = 10;
        ar_monFrm[8][6][3] = 10;
        ar_monFrm[8][6][4] = 10;
        ar_monFrm[8][6][5] = 10;
        ar_monFrm[8][6][6] = 8;
        ar_monFrm[8][6][7] = 8;
        ar_monFrm[8][6][8] = 8;
        ar_monFrm[8][6][9] = 9;
        ar_monFrm[8][6][10] = 9;
        ar_monFrm[8][7] = new byte[4];
        ar_monFrm[8][7][0] = 3;
        ar_monFrm[8][7][1] = 4;
        ar_monFrm[8][7][2] = 5;
        ar_monFrm[8][7][3] = 3;
        ar_monFrm[8][8] = new byte[5];
        ar_monFrm[8][8][0] = 11;
        ar_monFrm[8][8][1] = 11;
        ar_monFrm[8][8][2] = 11;
        ar_monFrm[8][8][3] = 11;
        ar_monFrm[8][8][4] = 11;
        ar_monFrm[8][9] = new byte[12];
        ar_monFrm[8][9][1] = 10;
        ar_monFrm[8][9][2] = 11;
        ar_monFrm[8][9][3] = 11;
        ar_monFrm[8][9][4] = 11;
        ar_monFrm[8][9][5] = 11;
        ar_monFrm[8][9][6] = 11;
        ar_monFrm[8][9][7] = 11;
        ar_monFrm[8][9][8] = 11;
        ar_monFrm[8][9][9] = 11;
        ar_monFrm[8][9][10] = 11;
        ar_monFrm[8][9][11] = 11;
        ar_monFrm[8][10] = new byte[5];
        ar_monFrm[8][10][0] = 10;
        ar_monFrm[8][10][1] = 10;
        ar_monFrm[8][10][2] = 8;
        ar_monFrm[8][10][3] = 8;
        ar_monFrm[8][10][4] = 9;
        ar_monFrm[9] = new byte[10][];
        ar_monFrm[9][0] = new byte[8];
        ar_monFrm[9][1] = new byte[8];
        ar_monFrm[9][1][0] = 3;
        ar_monFrm[9][1][1] = 3;
        ar_monFrm[9][1][2] = 4;
        ar_monFrm[9][1][3] = 4;
        ar_monFrm[9][1][4] = 5;
        ar_monFrm[9][1][5] = 5;
        ar_monFrm[9][2] = new byte[5];
        ar_monFrm[9][2][1] = 6;
        ar_monFrm[9][2][2] = 7;
        ar_monFrm[9][2][3] = 8;
        ar_monFrm[9][2][4] = 8;
        ar_monFrm[9][3] = new byte[5];
        ar_monFrm[9][3][2] = 9;
        ar_monFrm[9][3][3] = 9;
        ar_monFrm[9][3][4] = 10;
        ar_monFrm[9][4] = new byte[12];
        ar_monFrm[9][4][1] = 9;
        ar_monFrm[9][4][2] = 10;
        ar_monFrm[9][4][3] = 10;
        ar_monFrm[9][4][4] = 10;
        ar_monFrm[9][4][5] = 11;
        ar_monFrm[9][4][6] = 11;
        ar_monFrm[9][4][7] = 11;
        ar_monFrm[9][4][8] = 11;
        ar_monFrm[9][4][9] = 11;
        ar_monFrm[9][4][10] = 11;
        ar_monFrm[9][4][11] = 11;
        ar_monFrm[9][5] = new byte[5];
        ar_monFrm[9][5][0] = 1;
        ar_monFrm[9][5][1] = 1;
        ar_monFrm[9][5][3] = 2;
        ar_monFrm[9][5][4] = 2;
        ar_monFrm[9][6] = new byte[8];
        ar_monFrm[9][6][0] = 3;
        ar_monFrm[9][6][1] = 3;
        ar_monFrm[9][6][2] = 4;
        ar_monFrm[9][6][3] = 4;
        ar_monFrm[9][6][4] = 5;
        ar_monFrm[9][6][5] = 5;
        ar_monFrm[9][7] = new byte[4];
        ar_monFrm[9][7][0] = 3;
        ar_monFrm[9][7][1] = 4;
        ar_monFrm[9][7][2] = 5;
        ar_monFrm[9][8] = new byte[5];
        ar_monFrm[9][8][0] = 11;
        ar_monFrm[9][8][1] = 11;
        ar_monFrm[9][8][2] = 11;
        ar_monFrm[9][8][3] = 11;
        ar_monFrm[9][8][4] = 11;
        ar_monFrm[9][9] = new byte[18];
        ar_monFrm[9][9][1] = 9;
        ar_monFrm[9][9][2] = 10;
        ar_monFrm[9][9][3] = 10;
        ar_monFrm[9][9][4] = 10;
        ar_monFrm[9][9][5] = 10;
        ar_monFrm[9][9][6] = 10;
        ar_monFrm[9][9][7] = 10;
        ar_monFrm[9][9][8] = 10;
        ar_monFrm[9][9][9] = 10;
        ar_monFrm[9][9][10] = 10;
        ar_monFrm[9][9][11] = 10;
        ar_monFrm[9][9][12] = 11;
        ar_monFrm[9][9][13] = 11;
        ar_monFrm[9][9][14] = 11;
        ar_monFrm[9][9][15] = 11;
        ar_monFrm[9][9][16] = 11;
        ar_monFrm[9][9][17] = 11;
        ar_monFrm[10] = new byte[10][];
        ar_monFrm[10][0] = new byte[14];
        ar_monFrm[10][0][0] = 1;
        ar_monFrm[10][0][1] = 2;
        ar_monFrm[10][0][2] = 2;
        ar_monFrm[10][0][3] = 2;
        ar_monFrm[10][0][4] = 1;
        ar_monFrm[10][0][5] = 1;
        ar_monFrm[10][1] = new byte[8];
        ar_monFrm[10][1][0] = 3;
        ar_monFrm[10][1][1] = 3;
        ar_monFrm[10][1][2] = 4;
        ar_monFrm[10][1][3] = 4;
        ar_monFrm[10][1][4] = 5;
        ar_monFrm[10][1][5] = 5;
        ar_monFrm[10][1][6] = 1;
        ar_monFrm[10][1][7] = 1;
        ar_monFrm[10][2] = new byte[5];
        ar_monFrm[10][2][1] = 6;
        ar_monFrm[10][2][2] = 7;
        ar_monFrm[10][2][3] = 8;
        ar_monFrm[10][2][4] = 8;
        ar_monFrm[10][3] = new byte[5];
        ar_monFrm[10][3][2] = 9;
        ar_monFrm[10][3][3] = 9;
        ar_monFrm[10][3][4] = 10;
        ar_monFrm[10][4] = new byte[12];
        ar_monFrm[10][4][1] = 9;
        ar_monFrm[10][4][2] = 10;
        ar_monFrm[10][4][3] = 10;
        ar_monFrm[10][4][4] = 10;
        ar_monFrm[10][4][5] = 11;
        ar_monFrm[10][4][6] = 11;
        ar_monFrm[10][4][7] = 11;
        ar_monFrm[10][4][8] = 11;
        ar_monFrm[10][4][9] = 11;
        ar_monFrm[10][4][10] = 11;
        ar_monFrm[10][4][11] = 11;
        ar_monFrm[10][5] = new byte[8];
        ar_monFrm[10][5][4] = 1;
        ar_monFrm[10][5][5] = 2;
        ar_monFrm[10][5][6] = 2;
        ar_monFrm[10][5][7] = 2;
        ar_monFrm[10][6] = new byte[8];
        ar_monFrm[10][6][0] = 3;
        ar_monFrm[10][6][1] = 3;
        ar_monFrm[10][6][2] = 4;
        ar_monFrm[10][6][3] = 4;
        ar_monFrm[10][6][4] = 5;
        ar_monFrm[10][6][5] = 5;
        ar_monFrm[10][6][6] = 1;
        ar_monFrm[10][6][7] = 1;
        ar_monFrm[10][7] = new byte[8];
        ar_monFrm[10][7][0] = 3;
        ar_monFrm[10][7][1] = 3;
        ar_monFrm[10][7][2] = 4;
        ar_monFrm[10][7][3] = 4;
        ar_monFrm[10][7][4] = 5;
        ar_monFrm[10][7][5] = 5;
        ar_monFrm[10][7][6] = 1;
        ar_monFrm[10][7][7] = 1;
        ar_monFrm[10][8] = new byte[5];
        ar_monFrm[10][8][0] = 11;
        ar_monFrm[10][8][1] = 11;
        ar_monFrm[10][8][2] = 11;
        ar_monFrm[10][8][3] = 11;
        ar_monFrm[10][8][4] = 11;
        ar_monFrm[10][9] = new byte[12];
        ar_monFrm[10][9][1] = 9;
        ar_monFrm[10][9][2] = 10;
        ar_monFrm[10][9][3] = 10;
        ar_monFrm[10][9][4] = 10;
        ar_monFrm[10][9][5] = 10;
        ar_monFrm[10][9][6] = 10;
        ar_monFrm[10][9][7] = 10;
        ar_monFrm[10][9][8] = 11;
        ar_monFrm[10][9][9] = 11;
        ar_monFrm[10][9][10] = 11;
        ar_monFrm[10][9][11] = 11;
        ar_monFrm[11] = new byte[10][];
        ar_monFrm[11][0] = new byte[7];
        ar_monFrm[11][0][0] = 2;
        ar_monFrm[11][0][1] = 2;
        ar_monFrm[11][0][2] = 2;
        ar_monFrm[11][0][3] = 2;
        ar_monFrm[11][0][4] = 2;
        ar_monFrm[11][0][5] = 2;
        ar_monFrm[11][0][6] = 2;
        ar_monFrm[11][1] = new byte[8];
        ar_monFrm[11][1][0] = 3;
        ar_monFrm[11][1][1] = 3;
        ar_monFrm[11][1][2] = 4;
        ar_monFrm[11][1][3] = 4;
        ar_monFrm[11][1][4] = 5;
        ar_monFrm[11][1][5] = 5;
        ar_monFrm[11][1][6] = 1;
        ar_monFrm[11][1][7] = 1;
        ar_monFrm[11][2] = new byte[13];
        ar_monFrm[11][2][1] = 6;
        ar_monFrm[11][2][2] = 6;
        ar_monFrm[11][2][3] = 7;
        ar_monFrm[11][2][4] = 7;
        ar_monFrm[11][2][5] = 7;
        ar_monFrm[11][2][6] = 7;
        ar_monFrm[11][2][7] = 7;
        ar_monFrm[11][2][8] = 7;
        ar_monFrm[11][2][9] = 7;
        ar_monFrm[11][2][10] = 8;
        ar_monFrm[11][2][11] = 8;
        ar_monFrm[11][2][12] = 8;
        ar_monFrm[11][3] = new byte[5];
        ar_monFrm[11][3][2] = 10;
        ar_monFrm[11][3][3] = 10;
        ar_monFrm[11][3][4] = 9;
        ar_monFrm[11][4] = new byte[12];
        ar_monFrm[11][4][1] = 10;
        ar_monFrm[11][4][2] = 9;
        ar_monFrm[11][4][3] = 9;
        ar_monFrm[11][4][4] = 9;
        ar_monFrm[11][4][5] = 11;
        ar_monFrm[11][4][6] = 11;
        ar_monFrm[11][4][7] = 11;
        ar_monFrm[11][4][8] = 11;
        ar_monFrm[11][4][9] = 11;
        ar_monFrm[11][4][10] = 11;
        ar_monFrm[11][4][11] = 11;
        ar_monFrm[11][5] = new byte[14];
        ar_monFrm[11][5][0] = 1;
        ar_monFrm[11][5][6] = 2;
        ar_monFrm[11][5][7] = 2;
        ar_monFrm[11][5][8] = 2;
        ar_monFrm[11][5][9] = 2;
        ar_monFrm[11][5][10] = 2;
        ar_monFrm[11][5][11] = 2;
        ar_monFrm[11][5][12] = 2;
        ar_monFrm[11][5][13] = 2;
        ar_monFrm[11][6] = new byte[8];
        ar_monFrm[11][6][0] = 3;
        ar_monFrm[11][6][1] = 3;
        ar_monFrm[11][6][2] = 4;
        ar_monFrm[11][6][3] = 4;
        ar_monFrm[11][6][4] = 5;
        ar_monFrm[11][6][5] = 5;
        ar_monFrm[11][6][6] = 1;
        ar_monFrm[11][6][7] = 1;
        ar_monFrm[11][7] = new byte[8];
        ar_monFrm[11][7][0] = 3;
        ar_monFrm[11][7][1] = 3;
        ar_monFrm[11][7][2] = 4;
        ar_monFrm[11][7][3] = 4;
        ar_monFrm[11][7][4] = 5;
        ar_monFrm[11][7][5] = 5;
        ar_monFrm[11][7][6] = 1;
        ar_monFrm[11][7][7] = 1;
        ar_monFrm[11][8] = new byte[5];
        ar_monFrm[11][8][0] = 11;
        ar_monFrm[11][8][1] = 11;
        ar_monFrm[11][8][2] = 11;
        ar_monFrm[11][8][3] = 11;
        ar_monFrm[11][8][4] = 11;
        ar_monFrm[11][9] = new byte[18];
        ar_monFrm[11][9][1] = 10;
        ar_monFrm[11][9][2] = 9;
        ar_monFrm[11][9][3] = 9;
        ar_monFrm[11][9][4] = 9;
        ar_monFrm[11][9][5] = 9;
        ar_monFrm[11][9][6] = 9;
        ar_monFrm[11][9][7] = 9;
        ar_monFrm[11][9][8] = 9;
        ar_monFrm[11][9][9] = 9;
        ar_monFrm[11][9][10] = 9;
        ar_monFrm[11][9][11] = 9;
        ar_monFrm[11][9][12] = 11;
        ar_monFrm[11][9][13] = 11;
        ar_monFrm[11][9][14] = 11;
        ar_monFrm[11][9][15] = 11;
        ar_monFrm[11][9][16] = 11;
        ar_monFrm[11][9][17] = 11;
        ar_monFrm[12] = new byte[10][];
        ar_monFrm[12][0] = new byte[4];
        ar_monFrm[12][0][2] = 1;
        ar_monFrm[12][0][3] = 1;
        ar_monFrm[12][1] = new byte[6];
        ar_monFrm[12][1][2] = 2;
        ar_monFrm[12][1][3] = 2;
        ar_monFrm[12][1][4] = 3;
        ar_monFrm[12][1][5] = 3;
        ar_monFrm[12][2] = new byte[6];
        ar_monFrm[12][2][0] = 5;
        ar_monFrm[12][2][1] = 5;
        ar_monFrm[12][2][2] = 4;
        ar_monFrm[12][2][3] = 4;
        ar_monFrm[12][2][4] = 4;
        ar_monFrm[12][2][5] = 4;
        ar_monFrm[12][3] = new byte[4];
        ar_monFrm[12][3][1] = 5;
        ar_monFrm[12][3][2] = 5;
        ar_monFrm[12][3][3] = 5;
        ar_monFrm[12][4] = new byte[12];
        ar_monFrm[12][4][1] = 5;
        ar_monFrm[12][4][2] = 6;
        ar_monFrm[12][4][3] = 6;
        ar_monFrm[12][4][4] = 6;
        ar_monFrm[12][4][5] = 7;
        ar_monFrm[12][4][6] = 7;
        ar_monFrm[12][4][7] = 7;
        ar_monFrm[12][4][8] = 7;
        ar_monFrm[12][4][9] = 7;
        ar_monFrm[12][4][10] = 7;
        ar_monFrm[12][4][11] = 7;
        ar_monFrm[12][5] = new byte[4];
        ar_monFrm[12][5][2] = 1;
        ar_monFrm[12][5][3] = 1;
        ar_monFrm[12][6] = new byte[6];
        ar_monFrm[12][6][2] = 2;
        ar_monFrm[12][6][3] = 2;
        ar_monFrm[12][6][4] = 3;
        ar_monFrm[12][6][5] = 3;
        ar_monFrm[12][7] = new byte[6];
        ar_monFrm[12][7][2] = 2;
        ar_monFrm[12][7][3] = 2;
        ar_monFrm[12][7][4] = 3;
        ar_monFrm[12][7][5] = 3;
        ar_monFrm[12][8] = new byte[5];
        ar_monFrm[12][8][0] = 7;
        ar_monFrm[12][8][1] = 7;
        ar_monFrm[12][8][2] = 7;
        ar_monFrm[12][8][3] = 7;
        ar_monFrm[12][8][4] = 7;
        ar_monFrm[12][9] = new byte[18];
        ar_monFrm[12][9][1] = 5;
        ar_monFrm[12][9][2] = 5;
        ar_monFrm[12][9][3] = 5;
        ar_monFrm[12][9][4] = 6;
        ar_monFrm[12][9][5] = 6;
        ar_monFrm[12][9][6] = 6;
        ar_monFrm[12][9][7] = 6;
        ar_monFrm[12][9][8] = 6;
        ar_monFrm[12][9][9] = 6;
        ar_monFrm[12][9][10] = 6;
        ar_monFrm[12][9][11] = 7;
        ar_monFrm[12][9][12] = 7;
        ar_monFrm[12][9][13] = 7;
        ar_monFrm[12][9][14] = 7;
        ar_monFrm[12][9][15] = 7;
        ar_monFrm[12][9][16] = 7;
        ar_monFrm[12][9][17] = 7;
        ar_monFrm[13] = new byte[10][];
        ar_monFrm[13][0] = new byte[6];
        ar_monFrm[13][0][2] = 1;
        ar_monFrm[13][0][3] = 1;
        ar_monFrm[13][0][4] = 2;
        ar_monFrm[13][0][5] = 2;
        ar_monFrm[13][1] = new byte[6];
        ar_monFrm[13][1][2] = 1;
        ar_monFrm[13][1][3] = 1;
        ar_monFrm[13][1][4] = 2;
        ar_monFrm[13][1][5] = 2;
        ar_monFrm[13][2] = new byte[7];
        ar_monFrm[13][2][0] = 3;
        ar_monFrm[13][2][1] = 3;
        ar_monFrm[13][2][2] = 3;
        ar_monFrm[13][2][3] = 3;
        ar_monFrm[13][2][4] = 4;
        ar_monFrm[13][2][5] = 5;
        ar_monFrm[13][2][6] = 5;
        ar_monFrm[13][3] = new byte[4];
        ar_monFrm[13][3][1] = 6;
        ar_monFrm[13][3][2] = 7;
        ar_monFrm[13][3][3] = 8;
        ar_monFrm[13][4] = new byte[12];
        ar_monFrm[13][4][1] = 6;
        ar_monFrm[13][4][2] = 7;
        ar_monFrm[13][4][3] = 8;
        ar_monFrm[13][4][4] = 9;
        ar_monFrm[13][4][5] = 10;
        ar_monFrm[13][4][6] = 11;
        ar_monFrm[13][4][7] = 9;
        ar_monFrm[13][4][8] = 10;
        ar_monFrm[13][4][9] = 11;
        ar_monFrm[13][4][10] = 9;
        ar_monFrm[13][4][11] = 10;
        ar_monFrm[13][5] = new byte[6];
        ar_monFrm[13][5][2] = 1;
        ar_monFrm[13][5][3] = 1;
        ar_monFrm[13][5][4] = 2;
        ar_monFrm[13][5][5] = 2;
        ar_monFrm[13][6] = new byte[6];
        ar_monFrm[13][6][2] = 1;
        ar_monFrm[13][6][3] = 1;
        ar_monFrm[13][6][4] = 2;
        ar_monFrm[13][6][5] = 2;
        ar_monFrm[13][7] = new byte[6];
        ar_monFrm[13][7][2] = 1;
        ar_monFrm[13][7][3] = 1;
        ar_monFrm[13][7][4] = 2;
        ar_monFrm[13][7][5] = 2;
        ar_monFrm[13][8] = new byte[9];
        ar_monFrm[13][8][0] = 10;
        ar_monFrm[13][8][1] = 11;
        ar_monFrm[13][8][2] = 12;
        ar_monFrm[13][8][3] = 13;
        ar_monFrm[13][8][4] = 13;
        ar_monFrm[13][8][5] = 14;
        ar_monFrm[13][8][6] = 14;
        ar_monFrm[13][8][7] = 15;
        ar_monFrm[13][8][8] = 15;
        ar_monFrm[13][9] = new byte[13];
        ar_monFrm[13][9][1] = 6;
        ar_monFrm[13][9][2] = 7;
        ar_monFrm[13][9][3] = 8;
        ar_monFrm[13][9][4] = 9;
        ar_monFrm[13][9][5] = 10;
        ar_monFrm[13][9][6] = 11;
        ar_monFrm[13][9][7] = 12;
        ar_monFrm[13][9][8] = 13;
        ar_monFrm[13][9][9] = 12;
        ar_monFrm[13][9][10] = 11;
        ar_monFrm[13][9][11] = 10;
        ar_monFrm[13][9][12] = 9;
        ar_monFrm[14] = new byte[10][];
        ar_monFrm[14][0] = new byte[6];
        ar_monFrm[14][0][2] = 1;
        ar_monFrm[14][0][3] = 1;
        ar_monFrm[14][0][4] = 2;
        ar_monFrm[14][0][5] = 2;
        ar_monFrm[14][1] = new byte[5];
        ar_monFrm[14][1][1] = 3;
        ar_monFrm[14][1][2] = 3;
        ar_monFrm[14][1][4] = 4;
        ar_monFrm[14][2] = new byte[5];
        ar_monFrm[14][2][1] = 5;
        ar_monFrm[14][2][2] = 6;
        ar_monFrm[14][2][3] = 7;
        ar_monFrm[14][2][4] = 7;
        ar_monFrm[14][3] = new byte[5];
        ar_monFrm[14][3][1] = 7;
        ar_monFrm[14][3][2] = 8;
        ar_monFrm[14][3][3] = 8;
        ar_monFrm[14][3][4] = 8;
        ar_monFrm[14][4] = new byte[12];
        ar_monFrm[14][4][1] = 8;
        ar_monFrm[14][4][2] = 9;
        ar_monFrm[14][4][3] = 9;
        ar_monFrm[14][4][4] = 9;
        ar_monFrm[14][4][5] = 10;
        ar_monFrm[14][4][6] = 10;
        ar_monFrm[14][4][7] = 10;
        ar_monFrm[14][4][8] = 10;
        ar_monFrm[14][4][9] = 10;
        ar_monFrm[14][4][10] = 10;
        ar_monFrm[14][4][11] = 10;
        ar_monFrm[14][5] = new byte[5];
        ar_monFrm[14][5][1] = 3;
        ar_monFrm[14][5][2] = 3;
        ar_monFrm[14][5][4] = 4;
        ar_monFrm[14][6] = new byte[6];
        ar_monFrm[14][7] = new byte[5];
        ar_monFrm[14][7][1] = 3;
        ar_monFrm[14][7][2] = 3;
        ar_monFrm[14][7][4] = 4;
        ar_monFrm[14][8] = new byte[5];
        ar_monFrm[14][8][0] = 10;
        ar_monFrm[14][8][1] = 10;
        ar_monFrm[14][8][2] = 10;
        ar_monFrm[14][8][3] = 10;
        ar_monFrm[14][8][4] = 10;
        ar_monFrm[14][9] = new byte[18];
        ar_monFrm[14][9][1] = 8;
        ar_monFrm[14][9][2] = 8;
        ar_monFrm[14][9][3] = 8;
        ar_monFrm[14][9][4] = 9;
        ar_monFrm[14][9][5] = 9;
        ar_monFrm[14][9][6] = 9;
        ar_monFrm[14][9][7] = 9;
        ar_monFrm[14][9][8] = 9;
        ar_monFrm[14][9][9] = 9;
        ar_monFrm[14][9][10] = 9;
        ar_monFrm[14][9][11] = 10;
        ar_monFrm[14][9][12] = 10;
        ar_monFrm[14][9][13] = 10;
        ar_monFrm[14][9][14] = 10;
        ar_monFrm[14][9][15] = 10;
        ar_monFrm[14][9][16] = 10;
        ar_monFrm[14][9][17] = 10;
        ar_monFrm[15] = new byte[10][];
        ar_monFrm[15][0] = new byte[4];
        ar_monFrm[15][0][1] = 1;
        ar_monFrm[15][0][3] = 1;
        ar_monFrm[15][1] = new byte[4];
        ar_monFrm[15][1][1] = 1;
        ar_monFrm[15][1][3] = 1;
        ar_monFrm[15][2] = new byte[2];
        ar_monFrm[15][2][1] = 1;
        ar_monFrm[15][3] = new byte[2];
        ar_monFrm[15][3][1] = 2;
        ar_monFrm[15][4] = new byte[2];
        ar_monFrm[15][4][1] = 2;
        ar_monFrm[15][5] = new byte[4];
        ar_monFrm[15][5][1] = 1;
        ar_monFrm[15][5][3] = 1;
        ar_monFrm[15][6] = new byte[4];
        ar_monFrm[15][6][1] = 1;
        ar_monFrm[15][6][3] = 1;
        ar_monFrm[15][7] = new byte[10];
        ar_monFrm[15][7][1] = 1;
        ar_monFrm[15][7][3] = 1;
        ar_monFrm[15][7][5] = 1;
        ar_monFrm[15][7][7] = 1;
        ar_monFrm[15][7][9] = 1;
        ar_monFrm[15][8] = new byte[2];
        ar_monFrm[15][8][0] = 2;
        ar_monFrm[15][8][1] = 2;
        ar_monFrm[15][9] = new byte[2];
        ar_monFrm[15][9][1] = 2;
        ar_monFrm[16] = new byte[10][];
        ar_monFrm[16][0] = new byte[3];
        ar_monFrm[16][0][1] = 1;
        ar_monFrm[16][0][2] = 2;
        ar_monFrm[16][1] = new byte[3];
        ar_monFrm[16][1][1] = 1;
        ar_monFrm[16][1][2] = 2;
        ar_monFrm[16][2] = new byte[6];
        ar_monFrm[16][2][0] = 3;
        ar_monFrm[16][2][1] = 3;
        ar_monFrm[16][2][2] = 4;
        ar_monFrm[16][2][3] = 4;
        ar_monFrm[16][2][4] = 4;
        ar_monFrm[16][2][5] = 4;
        ar_monFrm[16][3] = new byte[5];
        ar_monFrm[16][3][1] = 5;
        ar_monFrm[16][3][2] = 5;
        ar_monFrm[16][3][3] = 5;
        ar_monFrm[16][3][4] = 5;
        ar_monFrm[16][4] = new byte[12];
        ar_monFrm[16][4][1] = 5;
        ar_monFrm[16][4][2] = 6;
        ar_monFrm[16][4][3] = 6;
        ar_monFrm[16][4][4] = 6;
        ar_monFrm[16][4][5] = 7;
        ar_monFrm[16][4][6] = 7;
        ar_monFrm[16][4][7] = 7;
        ar_monFrm[16][4][8] = 7;
        ar_monFrm[16][4][9] = 7;
        ar_monFrm[16][4][10] = 7;
        ar_monFrm[16][4][11] = 7;
        ar_monFrm[16][5] = new byte[6];
        ar_monFrm[16][5][1] = 1;
        ar_monFrm[16][5][2] = 2;
        ar_monFrm[16][5][4] = 1;
        ar_monFrm[16][5][5] = 2;
        ar_monFrm[16][6] = new byte[6];
        ar_monFrm[16][6][1] = 1;
        ar_monFrm[16][6][2] = 2;
        ar_monFrm[16][6][4] = 1;
        ar_monFrm[16][6][5] = 2;
        ar_monFrm[16][7] = new byte[6];
        ar_monFrm[16][7][1] = 1;
        ar_monFrm[16][7][2] = 2;
        ar_monFrm[16][7][4] = 1;
        ar_monFrm[16][7][5] = 2;
        ar_monFrm[16][8] = new byte[8];
        ar_monFrm[16][8][0] = 7;
        ar_monFrm[16][8][1] = 7;
        ar_monFrm[16][8][2] = 7;
        ar_monFrm[16][8][3] = 7;
        ar_monFrm[16][8][4] = 7;
        ar_monFrm[16][8][5] = 7;
        ar_monFrm[16][8][6] = 7;
        ar_monFrm[16][8][7] = 7;
        ar_monFrm[16][9] = new byte[18];
        ar_monFrm[16][9][1] = 5;
        ar_monFrm[16][9][2] = 5;
        ar_monFrm[16][9][3] = 5;
        ar_monFrm[16][9][4] = 6;
        ar_monFrm[16][9][5] = 6;
        ar_monFrm[16][9][6] = 6;
        ar_monFrm[16][9][7] = 6;
        ar_monFrm[16][9][8] = 6;
        ar_monFrm[16][9][9] = 6;
        ar_monFrm[16][9][10] = 6;
        ar_monFrm[16][9][11] = 7;
        ar_monFrm[16][9][12] = 7;
        ar_monFrm[16][9][13] = 7;
        ar_monFrm[16][9][14] = 7;
        ar_monFrm[16][9][15] = 7;
        ar_monFrm[16][9][16] = 7;
        ar_monFrm[16][9][17] = 7;
        ar_monFrm[17] = new byte[11][];
        ar_monFrm[17][0] = new byte[3];
        ar_monFrm[17][0][1] = 1;
        ar_monFrm[17][0][2] = 2;
        ar_monFrm[17][1] = new byte[8];
        ar_monFrm[17][1][0] = 3;
        ar_monFrm[17][1][1] = 3;
        ar_monFrm[17][1][2] = 4;
        ar_monFrm[17][1][3] = 4;
        ar_monFrm[17][1][4] = 5;
        ar_monFrm[17][1][5] = 5;
        ar_monFrm[17][1][6] = 6;
        ar_monFrm[17][1][7] = 6;
        ar_monFrm[17][2] = new byte[5];
        ar_monFrm[17][2][0] = 7;
        ar_monFrm[17][2][1] = 7;
        ar_monFrm[17][2][2] = 10;
        ar_monFrm[17][2][3] = 10;
        ar_monFrm[17][2][4] = 10;
        ar_monFrm[17][3] = new byte[5];
        ar_monFrm[17][3][1] = 7;
        ar_monFrm[17][3][2] = 7;
        ar_monFrm[17][3][3] = 7;
        ar_monFrm[17][3][4] = 7;
        ar_monFrm[17][4] = new byte[5];
        ar_monFrm[17][4][1] = 7;
        ar_monFrm[17][4][2] = 7;
        ar_monFrm[17][4][3] = 7;
        ar_monFrm[17][4][4] = 7;
        ar_monFrm[17][5] = new byte[10];
        ar_monFrm[17][5][2] = 1;
        ar_monFrm[17][5][3] = 1;
        ar_monFrm[17][5][4] = 2;
        ar_monFrm[17][5][5] = 2;
        ar_monFrm[17][5][6] = 2;
        ar_monFrm[17][5][7] = 2;
        ar_monFrm[17][5][8] = 2;
        ar_monFrm[17][5][9] = 2;
        ar_monFrm[17][6] = new byte[11];
        ar_monFrm[17][6][0] = 9;
        ar_monFrm[17][6][1] = 9;
        ar_monFrm[17][6][2] = 9;
        ar_monFrm[17][6][3] = 9;
        ar_monFrm[17][6][4] = 9;
        ar_monFrm[17][6][5] = 9;
        ar_monFrm[17][6][6] = 9;
        ar_monFrm[17][6][7] = 9;
        ar_monFrm[17][6][8] = 9;
        ar_monFrm[17][6][9] = 7;
        ar_monFrm[17][6][10] = 7;
        ar_monFrm[17][7] = new byte[4];
        ar_monFrm[17][7][0] = 3;
        ar_monFrm[17][7][1] = 4;
        ar_monFrm[17][7][2] = 5;
        ar_monFrm[17][7][3] = 6;
        ar_monFrm[17][8] = new byte[14];
        ar_monFrm[17][8][0] = 7;
        ar_monFrm[17][8][1] = 7;
        ar_monFrm[17][8][2] = 7;
        ar_monFrm[17][8][3] = 7;
        ar_monFrm[17][8][4] = 9;
        ar_monFrm[17][8][5] = 9;
        ar_monFrm[17][8][6] = 9;
        ar_monFrm[17][8][7] = 9;
        ar_monFrm[17][8][8] = 9;
        ar_monFrm[17][8][9] = 9;
        ar_monFrm[17][8][10] = 9;
        ar_monFrm[17][8][11] = 9;
        ar_monFrm[17][8][12] = 9;
        ar_monFrm[17][8][13] = 9;
        ar_monFrm[17][9] = new byte[8];
        ar_monFrm[17][9][1] = 7;
        ar_monFrm[17][9][2] = 7;
        ar_monFrm[17][9][3] = 7;
        ar_monFrm[17][9][4] = 9;
        ar_monFrm[17][9][5] = 9;
        ar_monFrm[17][9][6] = 9;
        ar_monFrm[17][9][7] = 9;
        ar_monFrm[17][10] = new byte[10];
        ar_monFrm[17][10][0] = 7;
        ar_monFrm[17][10][1] = 7;
        ar_monFrm[17][10][2] = 7;
        ar_monFrm[17][10][3] = 8;
        ar_monFrm[17][10][4] = 8;
        ar_monFrm[17][10][5] = 9;
        ar_monFrm[17][10][6] = 9;
        ar_monFrm[17][10][7] = 9;
        ar_monFrm[17][10][8] = 9;
        ar_monFrm[17][10][9] = 9;
        ar_monFrm[18] = new byte[11][];
        ar_monFrm[18][0] = new byte[8];
        ar_monFrm[18][0][2] = 1;
        ar_monFrm[18][0][3] = 1;
        ar_monFrm[18][0][4] = 2;
        ar_monFrm[18][0][5] = 2;
        ar_monFrm[18][1] = new byte[5];
        ar_monFrm[18][1][1] = 1;
        ar_monFrm[18][1][2] = 2;
        ar_monFrm[18][2] = new byte[6];
        ar_monFrm[18][2][0] = 3;
        ar_monFrm[18][2][1] = 3;
        ar_monFrm[18][2][2] = 4;
        ar_monFrm[18][2][3] = 4;
        ar_monFrm[18][2][4] = 4;
        ar_monFrm[18][2][5] = 4;
        ar_monFrm[18][3] = new byte[5];
        ar_monFrm[18][3][1] = 1;
        ar_monFrm[18][3][2] = 2;
        ar_monFrm[18][4] = new byte[5];
        ar_monFrm[18][4][1] = 1;
        ar_monFrm[18][4][2] = 2;
        ar_monFrm[18][5] = new byte[5];
        ar_monFrm[18][5][1] = 1;
        ar_monFrm[18][5][2] = 2;
        ar_monFrm[18][6] = new byte[5];
        ar_monFrm[18][6][0] = 5;
        ar_monFrm[18][6][1] = 5;
        ar_monFrm[18][6][2] = 6;
        ar_monFrm[18][6][3] = 6;
        ar_monFrm[18][6][4] = 7;
        ar_monFrm[18][7] = new byte[8];
        ar_monFrm[18][7][0] = 7;
        ar_monFrm[18][7][1] = 7;
        ar_monFrm[18][7][2] = 7;
        ar_monFrm[18][7][3] = 7;
        ar_monFrm[18][7][4] = 7;
        ar_monFrm[18][7][5] = 6;
        ar_monFrm[18][7][6] = 6;
        ar_monFrm[18][7][7] = 5;
        ar_monFrm[18][8] = new byte[14];
        ar_monFrm[18][9] = new byte[5];
        ar_monFrm[18][9][1] = 1;
        ar_monFrm[18][9][2] = 2;
        ar_monFrm[18][10] = new byte[8];
        ar_monFrm[18][10][0] = 7;
        ar_monFrm[18][10][1] = 7;
        ar_monFrm[18][10][2] = 7;
        ar_monFrm[18][10][3] = 7;
        ar_monFrm[18][10][4] = 7;
        ar_monFrm[18][10][5] = 7;
        ar_monFrm[18][10][6] = 7;
        ar_monFrm[18][10][7] = 7;
        ar_monFrm[19] = new byte[11][];
        ar_monFrm[19][0] = new byte[10];
        ar_monFrm[19][1] = new byte[8];
        ar_monFrm[19][1][2] = 1;
        ar_monFrm[19][1][3] = 1;
        ar_monFrm[19][1][4] = 2;
        ar_monFrm[19][1][5] = 2;
        ar_monFrm[19][2] = new byte[20];
        ar_monFrm[19][2][1] = 1;
        ar_monFrm[19][2][2] = 2;
        ar_monFrm[19][2][3] = 3;
        ar_monFrm[19][2][4] = 3;
        ar_monFrm[19][2][5] = 3;
        ar_monFrm[19][2][6] = 3;
        ar_monFrm[19][2][7] = 3;
        ar_monFrm[19][2][8] = 3;
        ar_monFrm[19][2][9] = 3;
        ar_monFrm[19][3] = new byte[6];
        ar_monFrm[19][3][2] = 1;
        ar_monFrm[19][3][3] = 2;
        ar_monFrm[19][4] = new byte[5];
        ar_monFrm[19][4][2] = 1;
        ar_monFrm[19][4][3] = 2;
        ar_monFrm[19][5] = new byte[8];
        ar_monFrm[19][5][2] = 1;
        ar_monFrm[19][5][3] = 1;
        ar_monFrm[19][5][4] = 2;
        ar_monFrm[19][5][5] = 2;
        ar_monFrm[19][6] = new byte[10];
        ar_monFrm[19][6][2] = 1;
        ar_monFrm[19][6][3] = 1;
        ar_monFrm[19][6][4] = 2;
        ar_monFrm[19][6][5] = 2;
        ar_monFrm[19][7] = new byte[7];
        ar_monFrm[19][8] = new byte[14];
        ar_monFrm[19][8][2] = 1;
        ar_monFrm[19][8][3] = 1;
        ar_monFrm[19][8][4] = 2;
        ar_monFrm[19][8][5] = 2;
        ar_monFrm[19][8][6] = 3;
        ar_monFrm[19][8][7] = 3;
        ar_monFrm[19][8][8] = 3;
        ar_monFrm[19][8][9] = 3;
        ar_monFrm[19][8][10] = 3;
        ar_monFrm[19][8][11] = 3;
        ar_monFrm[19][8][12] = 3;
        ar_monFrm[19][8][13] = 3;
        ar_monFrm[19][9] = new byte[5];
        ar_monFrm[19][9][2] = 1;
        ar_monFrm[19][9][3] = 2;
        ar_monFrm[19][10] = new byte[8];
        ar_monFrm[19][10][0] = 3;
        ar_monFrm[19][10][1] = 3;
        ar_monFrm[19][10][2] = 3;
        ar_monFrm[19][10][3] = 3;
        ar_monFrm[19][10][4] = 3;
        ar_monFrm[19][10][5] = 3;
        ar_monFrm[19][10][6] = 3;
        ar_monFrm[19][10][7] = 3;
        // Monsters 20 and 21 get sequences of set lengths but no assignments, so every frame in
        // them is 0.
        ar_monFrm[20] = new byte[11][];
        ar_monFrm[20][0] = new byte[12];
        ar_monFrm[20][1] = new byte[8];
        ar_monFrm[20][2] = new byte[15];
        ar_monFrm[20][3] = new byte[5];
        ar_monFrm[20][4] = new byte[5];
        ar_monFrm[20][5] = new byte[5];
        ar_monFrm[20][6] = new byte[12];
        ar_monFrm[20][7] = new byte[5];
        ar_monFrm[20][8] = new byte[14];
        ar_monFrm[20][9] = new byte[5];
        ar_monFrm[20][10] = new byte[11];
        ar_monFrm[21] = new byte[11][];
        ar_monFrm[21][0] = new byte[12];
        ar_monFrm[21][1] = new byte[8];
        ar_monFrm[21][2] = new byte[15];
        ar_monFrm[21][3] = new byte[5];
        ar_monFrm[21][4] = new byte[5];
        ar_monFrm[21][5] = new byte[5];
        ar_monFrm[21][6] = new byte[12];
        ar_monFrm[21][7] = new byte[5];
        ar_monFrm[21][8] = new byte[14];
        ar_monFrm[21][9] = new byte[5];
        ar_monFrm[21][10] = new byte[11];
        
        // Ids 0 to 2, 5 to 7, 9 to 12, 14 and 16 share one 13-entry pattern. Id 8 uses a shallower
        // version of it, and ids 3, 4, 13, 15, 17, 18, 20 and 21 are all zeros.
        ar_monMoveY[0] = new byte[13];
        ar_monMoveY[0][1] = -25;
        ar_monMoveY[0][2] = -10;
        ar_monMoveY[0][3] = -5;
        ar_monMoveY[0][6] = 10;
        ar_monMoveY[0][7] = 30;
        ar_monMoveY[0][8] = -10;
        ar_monMoveY[0][9] = 10;
        ar_monMoveY[1] = new byte[13];
        ar_monMoveY[1][1] = -25;
        ar_monMoveY[1][2] = -10;
        ar_monMoveY[1][3] = -5;
        ar_monMoveY[1][6] = 10;
        ar_monMoveY[1][7] = 30;
        ar_monMoveY[1][8] = -10;
        ar_monMoveY[1][9] = 10;
        ar_monMoveY[2] = new byte[13];
        ar_monMoveY[2][1] = -25;
        ar_monMoveY[2][2] = -10;
        ar_monMoveY[2][3] = -5;
        ar_monMoveY[2][6] = 10;
        ar_monMoveY[2][7] = 30;
        ar_monMoveY[2][8] = -10;
        ar_monMoveY[2][9] = 10;
        ar_monMoveY[3] = new byte[5];
        ar_monMoveY[4] = new byte[5];
        ar_monMoveY[5] = new byte[13];
        ar_monMoveY[5][1] = -25;
        ar_monMoveY[5][2] = -10;
        ar_monMoveY[5][3] = -5;
        ar_monMoveY[5][6] = 10;
        ar_monMoveY[5][7] = 30;
        ar_monMoveY[5][8] = -10;
        ar_monMoveY[5][9] = 10;
        ar_monMoveY[6] = new byte[13];
        ar_monMoveY[6][1] = -25;
        ar_monMoveY[6][2] = -10;
        ar_monMoveY[6][3] = -5;
        ar_monMoveY[6][6] = 10;
        ar_monMoveY[6][7] = 30;
        ar_monMoveY[6][8] = -10;
        ar_monMoveY[6][9] = 10;
        ar_monMoveY[7] = new byte[13];
        ar_monMoveY[7][1] = -25;
        ar_monMoveY[7][2] = -10;
        ar_monMoveY[7][3] = -5;
        ar_monMoveY[7][6] = 10;
        ar_monMoveY[7][7] = 30;
        ar_monMoveY[7][8] = -10;
        ar_monMoveY[7][9] = 10;
        ar_monMoveY[8] = new byte[13];
        ar_monMoveY[8][1] = -15;
        ar_monMoveY[8][2] = -7;
        ar_monMoveY[8][3] = -3;
        ar_monMoveY[8][6] = 5;
        ar_monMoveY[8][7] = 20;
        ar_monMoveY[8][8] = -10;
        ar_monMoveY[8][9] = 10;
        ar_monMoveY[9] = new byte[13];
        ar_monMoveY[9][1] = -25;
        ar_monMoveY[9][2] = -10;
        ar_monMoveY[9][3] = -5;
        ar_monMoveY[9][6] = 10;
        ar_monMoveY[9][7] = 30;
        ar_monMoveY[9][8] = -10;
        ar_monMoveY[9][9] = 10;
        ar_monMoveY[10] = new byte[13];
        ar_monMoveY[10][1] = -25;
        ar_monMoveY[10][2] = -10;
        ar_monMoveY[10][3] = -5;
        ar_monMoveY[10][6] = 10;
        ar_monMoveY[10][7] = 30;
        ar_monMoveY[10][8] = -10;
        ar_monMoveY[10][9] = 10;
        ar_monMoveY[11] = new byte[13];
        ar_monMoveY[11][1] = -25;
        ar_monMoveY[11][2] = -10;
        ar_monMoveY[11][3] = -5;
        ar_monMoveY[11][6] = 10;
        ar_monMoveY[11][7] = 30;
        ar_monMoveY[11][8] = -10;
        ar_monMoveY[11][9] = 10;
        ar_monMoveY[12] = new byte[13];
        ar_monMoveY[12][1] = -25;
        ar_monMoveY[12][2] = -10;
        ar_monMoveY[12][3] = -5;
        ar_monMoveY[12][6] = 10;
        ar_monMoveY[12][7] = 30;
        ar_monMoveY[12][8] = -10;
        ar_monMoveY[12][9] = 10;
        ar_monMoveY[13] = new byte[12];
        ar_monMoveY[14] = new byte[13];
        ar_monMoveY[14][1] = -25;
        ar_monMoveY[14][2] = -10;
        ar_monMoveY[14][3] = -5;
        ar_monMoveY[14][6] = 10;
        ar_monMoveY[14][7] = 30;
        ar_monMoveY[14][8] = -10;
        ar_monMoveY[14][9] = 10;
        ar_monMoveY[15] = new byte[5];
        ar_monMoveY[16] = new byte[13];
        ar_monMoveY[16][1] = -25;
        ar_monMoveY[16][2] = -10;
        ar_monMoveY[16][3] = -5;
        ar_monMoveY[16][6] = 10;
        ar_monMoveY[16][7] = 30;
        ar_monMoveY[16][8] = -10;
        ar_monMoveY[16][9] = 10;
        ar_monMoveY[17] = new byte[5];
        ar_monMoveY[18] = new byte[5];
        ar_monMoveY[19] = new byte[]{-1};
        ar_monMoveY[20] = new byte[5];
        ar_monMoveY[21] = new byte[5];
        
        
        // Ids 3, 13, 15, 17, 18, 20 and 21 stay all zeros here, id 19 is the single value -1, and
        // every other id has its own pattern.
        ar_monMoveY2[0] = new byte[20];
        ar_monMoveY2[0][1] = -50;
        ar_monMoveY2[0][2] = -20;
        ar_monMoveY2[0][3] = -10;
        ar_monMoveY2[0][4] = -5;
        ar_monMoveY2[0][5] = -5;
        ar_monMoveY2[0][6] = -3;
        ar_monMoveY2[0][7] = -2;
        ar_monMoveY2[0][10] = 25;
        ar_monMoveY2[0][11] = 70;
        ar_monMoveY2[0][12] = -10;
        ar_monMoveY2[0][13] = 10;
        ar_monMoveY2[1] = new byte[16];
        ar_monMoveY2[1][1] = -40;
        ar_monMoveY2[1][2] = -20;
        ar_monMoveY2[1][3] = -10;
        ar_monMoveY2[1][4] = -5;
        ar_monMoveY2[1][5] = -3;
        ar_monMoveY2[1][6] = -2;
        ar_monMoveY2[1][9] = 20;
        ar_monMoveY2[1][10] = 60;
        ar_monMoveY2[1][11] = -10;
        ar_monMoveY2[1][12] = 10;
        ar_monMoveY2[2] = new byte[18];
        ar_monMoveY2[2][1] = -45;
        ar_monMoveY2[2][2] = -20;
        ar_monMoveY2[2][3] = -10;
        ar_monMoveY2[2][4] = -5;
        ar_monMoveY2[2][5] = -5;
        ar_monMoveY2[2][6] = -3;
        ar_monMoveY2[2][7] = -2;
        ar_monMoveY2[2][10] = 20;
        ar_monMoveY2[2][11] = 70;
        ar_monMoveY2[2][12] = -10;
        ar_monMoveY2[2][13] = 10;
        ar_monMoveY2[3] = new byte[5];
        ar_monMoveY2[4] = new byte[12];
        ar_monMoveY2[4][1] = -30;
        ar_monMoveY2[4][2] = -5;
        ar_monMoveY2[4][3] = -2;
        ar_monMoveY2[4][6] = 7;
        ar_monMoveY2[4][7] = 30;
        ar_monMoveY2[4][8] = -10;
        ar_monMoveY2[4][9] = 10;
        ar_monMoveY2[5] = new byte[12];
        ar_monMoveY2[5][1] = -30;
        ar_monMoveY2[5][2] = -5;
        ar_monMoveY2[5][3] = -2;
        ar_monMoveY2[5][6] = 7;
        ar_monMoveY2[5][7] = 30;
        ar_monMoveY2[5][8] = -10;
        ar_monMoveY2[5][9] = 10;
        ar_monMoveY2[6] = new byte[13];
        ar_monMoveY2[6][1] = -25;
        ar_monMoveY2[6][2] = -10;
        ar_monMoveY2[6][3] = -5;
        ar_monMoveY2[6][6] = 10;
        ar_monMoveY2[6][7] = 30;
        ar_monMoveY2[6][8] = -10;
        ar_monMoveY2[6][9] = 10;
        ar_monMoveY2[7] = new byte[18];
        ar_monMoveY2[7][1] = -70;
        ar_monMoveY2[7][2] = -20;
        ar_monMoveY2[7][3] = -10;
        ar_monMoveY2[7][4] = -5;
        ar_monMoveY2[7][5] = -3;
        ar_monMoveY2[7][6] = -2;
        ar_monMoveY2[7][9] = 10;
        ar_monMoveY2[7][10] = 30;
        ar_monMoveY2[7][11] = 70;
        ar_monMoveY2[7][12] = -10;
        ar_monMoveY2[7][13] = 10;
        ar_monMoveY2[8] = new byte[13];
        ar_monMoveY2[8][1] = -15;
        ar_monMoveY2[8][2] = -7;
        ar_monMoveY2[8][3] = -3;
        ar_monMoveY2[8][6] = 5;
        ar_monMoveY2[8][7] = 20;
        ar_monMoveY2[8][8] = -10;
        ar_monMoveY2[8][9] = 10;
        ar_monMoveY2[9] = new byte[18];
        ar_monMoveY2[9][1] = -30;
        ar_monMoveY2[9][2] = -20;
        ar_monMoveY2[9][3] = -10;
        ar_monMoveY2[9][4] = -5;
        ar_monMoveY2[9][5] = -3;
        ar_monMoveY2[9][6] = -2;
        ar_monMoveY2[9][8] = 20;
        ar_monMoveY2[9][9] = 50;
        ar_monMoveY2[9][10] = -10;
        ar_monMoveY2[9][11] = 10;
        ar_monMoveY2[10] = new byte[12];
        ar_monMoveY2[10][1] = -30;
        ar_monMoveY2[10][2] = -5;
        ar_monMoveY2[10][3] = -2;
        ar_monMoveY2[10][6] = 7;
        ar_monMoveY2[10][7] = 30;
        ar_monMoveY2[10][8] = -10;
        ar_monMoveY2[10][9] = 10;
        ar_monMoveY2[11] = new byte[18];
        ar_monMoveY2[11][1] = -45;
        ar_monMoveY2[11][2] = -20;
        ar_monMoveY2[11][3] = -10;
        ar_monMoveY2[11][4] = -5;
        ar_monMoveY2[11][5] = -5;
        ar_monMoveY2[11][6] = -3;
        ar_monMoveY2[11][7] = -2;
        ar_monMoveY2[11][10] = 20;
        ar_monMoveY2[11][11] = 70;
        ar_monMoveY2[11][12] = -10;
        ar_monMoveY2[11][13] = 10;
        ar_monMoveY2[12] = new byte[18];
        ar_monMoveY2[12][1] = -70;
        ar_monMoveY2[12][2] = -20;
        ar_monMoveY2[12][3] = -10;
        ar_monMoveY2[12][4] = -5;
        ar_monMoveY2[12][5] = -3;
        ar_monMoveY2[12][6] = -2;
        ar_monMoveY2[12][9] = 10;
        ar_monMoveY2[12][10] = 30;
        ar_monMoveY2[12][11] = 70;
        ar_monMoveY2[12][12] = -10;
        ar_monMoveY2[12][13] = 10;
        ar_monMoveY2[13] = new byte[13];
        ar_monMoveY2[14] = new byte[18];
        ar_monMoveY2[14][1] = -70;
        ar_monMoveY2[14][2] = -20;
        ar_monMoveY2[14][3] = -10;
        ar_monMoveY2[14][4] = -5;
        ar_monMoveY2[14][5] = -3;
        ar_monMoveY2[14][6] = -2;
        ar_monMoveY2[14][9] = 10;
        ar_monMoveY2[14][10] = 30;
        ar_monMoveY2[14][11] = 70;
        ar_monMoveY2[14][12] = -10;
        ar_monMoveY2[14][13] = 10;
        ar_monMoveY2[15] = new byte[5];
        ar_monMoveY2[16] = new byte[18];
        ar_monMoveY2[16][1] = -70;
        ar_monMoveY2[16][2] = -20;
        ar_monMoveY2[16][3] = -10;
        ar_monMoveY2[16][4] = -5;
        ar_monMoveY2[16][5] = -3;
        ar_monMoveY2[16][6] = -2;
        ar_monMoveY2[16][9] = 10;
        ar_monMoveY2[16][10] = 30;
        ar_monMoveY2[16][11] = 70;
        ar_monMoveY2[16][12] = -10;
        ar_monMoveY2[16][13] = 10;
        ar_monMoveY2[17] = new byte[8];
        ar_monMoveY2[18] = new byte[5];
        ar_monMoveY2[19] = new byte[]{-1};
        ar_monMoveY2[20] = new byte[5];
        ar_monMoveY2[21] = new byte[5];


        // Example for row 0, pair 0: x = 30 is not negative, so CreateUnit places slot 0 at scrW -
        // 80 + 30 and at fieldS + 0. Pair 4 has x = -140, so that slot goes to adtX + 50 - 140.
        ar_monLoc[0] = new int[24];
        ar_monLoc[0][0] = 30;
        ar_monLoc[0][2] = 50;
        ar_monLoc[0][3] = 60;
        ar_monLoc[0][4] = 80;
        ar_monLoc[0][5] = 20;
        ar_monLoc[0][6] = 120;
        ar_monLoc[0][7] = 30;
        ar_monLoc[0][8] = -140;
        ar_monLoc[0][10] = -150;
        ar_monLoc[0][11] = 60;
        ar_monLoc[0][12] = -200;
        ar_monLoc[0][13] = 40;
        ar_monLoc[0][14] = 160;
        ar_monLoc[0][15] = 10;
        ar_monLoc[0][16] = 120;
        ar_monLoc[0][18] = 120;
        ar_monLoc[0][19] = 80;
        ar_monLoc[0][20] = 160;
        ar_monLoc[0][22] = 160;
        ar_monLoc[0][23] = 50;
        ar_monLoc[1] = new int[24];
        ar_monLoc[1][1] = 30;
        ar_monLoc[1][2] = 100;
        ar_monLoc[1][4] = 100;
        ar_monLoc[1][5] = 60;
        ar_monLoc[1][6] = -40;
        ar_monLoc[1][8] = -145;
        ar_monLoc[1][9] = 20;
        ar_monLoc[1][10] = -160;
        ar_monLoc[1][11] = 50;
        ar_monLoc[1][12] = -200;
        ar_monLoc[1][14] = 120;
        ar_monLoc[1][15] = 50;
        ar_monLoc[1][16] = 120;
        ar_monLoc[1][18] = 120;
        ar_monLoc[1][19] = 70;
        ar_monLoc[1][20] = 140;
        ar_monLoc[1][22] = 140;
        ar_monLoc[1][23] = 60;
        ar_monLoc[2] = new int[24];
        ar_monLoc[2][0] = 80;
        ar_monLoc[2][2] = 60;
        ar_monLoc[2][3] = 60;
        ar_monLoc[2][4] = 100;
        ar_monLoc[2][5] = 20;
        ar_monLoc[2][6] = 120;
        ar_monLoc[2][7] = 60;
        ar_monLoc[2][8] = -140;
        ar_monLoc[2][10] = -150;
        ar_monLoc[2][11] = 60;
        ar_monLoc[2][12] = -200;
        ar_monLoc[2][13] = 40;
        ar_monLoc[2][14] = 160;
        ar_monLoc[2][15] = 10;
        ar_monLoc[2][16] = 120;
        ar_monLoc[2][18] = 120;
        ar_monLoc[2][19] = 30;
        ar_monLoc[2][20] = 160;
        ar_monLoc[2][22] = 160;
        ar_monLoc[2][23] = 50;
        ar_monLoc[3] = new int[24];
        ar_monLoc[3][0] = 150;
        ar_monLoc[3][2] = 120;
        ar_monLoc[3][3] = 60;
        ar_monLoc[3][4] = 150;
        ar_monLoc[3][5] = 20;
        ar_monLoc[3][6] = 120;
        ar_monLoc[3][7] = 30;
        ar_monLoc[3][8] = -60;
        ar_monLoc[3][10] = -50;
        ar_monLoc[3][11] = 60;
        ar_monLoc[3][12] = -80;
        ar_monLoc[3][13] = 40;
        ar_monLoc[3][14] = -160;
        ar_monLoc[3][15] = 10;
        ar_monLoc[3][16] = -120;
        ar_monLoc[3][18] = -120;
        ar_monLoc[3][19] = 40;
        ar_monLoc[3][20] = -160;
        ar_monLoc[3][22] = -160;
        ar_monLoc[3][23] = 50;
        ar_monLoc[4] = new int[24];
        ar_monLoc[4][0] = 160;
        ar_monLoc[4][1] = 30;
        ar_monLoc[4][2] = 130;
        ar_monLoc[4][4] = 150;
        ar_monLoc[4][5] = 50;
        ar_monLoc[4][6] = -20;
        ar_monLoc[4][7] = 40;
        ar_monLoc[4][8] = -55;
        ar_monLoc[4][10] = -70;
        ar_monLoc[4][11] = 60;
        ar_monLoc[4][12] = -130;
        ar_monLoc[4][14] = -150;
        ar_monLoc[4][15] = 70;
        ar_monLoc[4][16] = -120;
        ar_monLoc[4][18] = -190;
        ar_monLoc[4][19] = 40;
        ar_monLoc[4][20] = 140;
        ar_monLoc[4][22] = 140;
        ar_monLoc[4][23] = 60;
        ar_monLoc[5] = new int[24];
        ar_monLoc[5][0] = 100;
        ar_monLoc[5][2] = 160;
        ar_monLoc[5][3] = 60;
        ar_monLoc[5][4] = 100;
        ar_monLoc[5][5] = 20;
        ar_monLoc[5][6] = 120;
        ar_monLoc[5][7] = 40;
        ar_monLoc[5][10] = -50;
        ar_monLoc[5][11] = 60;
        ar_monLoc[5][12] = -110;
        ar_monLoc[5][13] = 40;
        ar_monLoc[5][14] = -150;
        ar_monLoc[5][15] = 10;
        ar_monLoc[5][16] = -160;
        ar_monLoc[5][17] = 40;
        ar_monLoc[5][18] = 120;
        ar_monLoc[5][19] = 30;
        ar_monLoc[5][20] = 160;
        ar_monLoc[5][22] = 160;
        ar_monLoc[5][23] = 50;


        // Row 1 leaves slots 0 to 2 unassigned, so that wave starts with three id 0 monsters
        // followed by five id 2 monsters.
        ar_monId[0] = new byte[]{2,2,2,2,2,2};
        ar_monId[1] = new byte[8];
        ar_monId[1][3] = 2;
        ar_monId[1][4] = 2;
        ar_monId[1][5] = 2;
        ar_monId[1][6] = 2;
        ar_monId[1][7] = 2;
        ar_monId[2] = new byte[]{2,2,2,2,2,2,2,2};
        ar_monId[3] = new byte[]{2,2,2,2,2,2,7,7};
        ar_monId[4] = new byte[]{2,2,2,2,7,7,7,7};
        ar_monId[5] = new byte[]{2,2,2,2,2,7,7,7,7,7};
        // Row 6 begins with id 8. CreateUnit therefore builds slots 1 to 7 as id 25 monsters and
        // spawns only slots 1 to 3 (those below maxMon / 2 = 4) at first.
        ar_monId[6] = new byte[]{8,7,7,7,7,7,7,7};
        ar_monId[7] = new byte[]{7,7,7,5,7,7};
        ar_monId[8] = new byte[]{7,7,5,7,7,7,5};
        ar_monId[9] = new byte[]{2,2,5,5,2,2,5,5};
        ar_monId[10] = new byte[]{5,5,5,5,5,5};
        ar_monId[11] = new byte[]{5,5,5,5,5,5,5,5,5,5};
        ar_monId[12] = new byte[]{4,5,5};
        ar_monId[13] = new byte[]{1,1,1,1,1,1};
        ar_monId[14] = new byte[]{1,1,1,1,1,1,1,1};
        ar_monId[15] = new byte[]{1,1,1,1,1,1,12,12};
        ar_monId[16] = new byte[]{1,1,1,1,12,12,12,12};
        ar_monId[17] = new byte[]{9,9,9,9,9,9,9,9};
        ar_monId[18] = new byte[]{9,9,9,9,9,9,9,9,9,9,9,9};
        ar_monId[19] = new byte[]{11,11,9,9,9,9,9,9};
        ar_monId[20] = new byte[]{11,9,11,11,9,9,9,9,9,9};
        ar_monId[21] = new byte[]{14,14,14,14,14,14,14,14};
        ar_monId[22] = new byte[]{15,9,9,9,9,9,9,15};
        ar_monId[23] = new byte[]{9,9,15,9,15,9,9,15,9,15};
        ar_monId[24] = new byte[]{9,9,9,10,10,11,9,9,9,10,10,11};
        ar_monId[25] = new byte[]{14,12,14,12,14,12,14,12};
        ar_monId[26] = new byte[]{14,15,14,15,14,15,14,15,14,15,14,15};
        ar_monId[27] = new byte[]{12,14,15,12,14,15,12,14,15,15};
        ar_monId[28] = new byte[]{16,16,16,16,9,9,9,9};
        ar_monId[29] = new byte[]{16,10,10,16,10,10,16,16,16,16};
        ar_monId[30] = new byte[]{16,16,16,11,11,9,9,9,9,9};
        ar_monId[31] = new byte[]{16,16,16,16,11,16,16,16,16,11};
        ar_monId[32] = new byte[]{16,16,16,3,3,16,16,16};
        ar_monId[33] = new byte[]{3,3,3,3,3,3};
        ar_monId[34] = new byte[]{17};
        ar_monId[35] = new byte[]{18};
        ar_monId[36] = new byte[]{6,6,6};
        ar_monId[37] = new byte[]{6,6,6,6,6,6};
        ar_monId[38] = new byte[]{5,5,5,6,5,5,5,6};
        ar_monId[39] = new byte[]{5,5,15,6,5,5,15,6};
        ar_monId[40] = new byte[]{13,3,3,3,3,13,3,3,3,3};
        ar_monId[41] = new byte[]{3,3,3,13,15,3,3,3,13,15};
        ar_monId[42] = new byte[]{3,3,5,5,13,3,3,5,5,13};
        ar_monId[43] = new byte[]{3,3,5,13,13,3,3,5,13,13};
        ar_monId[44] = new byte[]{16,16,16,6,6,16,16,16,6,6};
        ar_monId[45] = new byte[]{16,16,6,6,11,16,16,6,6,11};
        ar_monId[46] = new byte[]{3,3,6,6,13,3,3,6,6,13};
        ar_monId[47] = new byte[]{13,13,13,13,3,3,3,6,6,6};
        ar_monId[48] = new byte[]{6,6,13,13,3,6,6,13,13,3,6,6};
        ar_monId[49] = new byte[]{6,6,6,6,3,13,13,13,13,3,6,6};
        // Row 50 holds ids 19, 20 and 21, which CreateUnit places at fixed spots; DrawStat shows
        // mon[0]'s HP for any of them.
        ar_monId[50] = new byte[]{19,20,21};
        ar_monId[51] = new byte[]{15,15,15,15,15};
        ar_monId[52] = new byte[]{11,11,11,11,11,11,11,11,11,11,11,11};
        ar_monId[53] = new byte[]{5,5,5,5,5,4,5,5,5,5,5,4};
        ar_monId[54] = new byte[]{17,2,2,2,2,2,2,17,2,2,2,2,2,2};
        ar_monId[55] = new byte[]{6,6,6,6,18,6,6,6,6,6};


        // Example: id 11 has [2] = 0, so CreateUnit gives it a type 0 missile. Ids 13 and 17 have
        // [2] = 1, and every other id has -1 and no missile.
        ar_monData[0] = new byte[]{1,12,-1,15,2,1,0};
        ar_monData[1] = new byte[]{2,12,-1,25,3,0,0};
        ar_monData[2] = new byte[]{1,12,-1,20,3,1,1};
        ar_monData[3] = new byte[]{4,11,-1,40,1,3,3};
        ar_monData[4] = new byte[]{40,10,-1,30,4,4,8};
        ar_monData[5] = new byte[]{6,12,-1,50,1,4,7};
        ar_monData[6] = new byte[]{0,7,-1,25,2,1,-2};
        ar_monData[7] = new byte[]{0,11,-1,20,2,3,4};
        ar_monData[8] = new byte[]{25,12,-1,40,10,4,1};
        ar_monData[9] = new byte[]{1,12,-1,25,2,2,3};
        ar_monData[10] = new byte[]{4,12,-1,50,3,2,4};
        ar_monData[11] = new byte[]{1,12,0,10,2,0,6};
        ar_monData[12] = new byte[]{0,8,-1,15,2,3,2};
        ar_monData[13] = new byte[]{2,16,1,50,3,0,6};
        ar_monData[14] = new byte[]{1,11,-1,25,2,4,3};
        ar_monData[15] = new byte[]{-2,3,-1,30,2,5,10};
        ar_monData[16] = new byte[]{3,8,-1,30,2,3,2};
        ar_monData[17] = new byte[]{20,11,1,40,5,20,8};
        ar_monData[18] = new byte[]{40,8,-1,30,5,20,8};
        ar_monData[19] = new byte[]{50,4,-1,50,2,28,0};
        ar_monData[20] = new byte[]{30,1,-1,40,4,25,0};
        ar_monData[21] = new byte[]{30,1,-1,40,4,25,0};


        // Frame sequence per effect type; type 7 is two zeros.
        ar_effFrm[0] = new byte[3];
        ar_effFrm[0][1] = 1;
        ar_effFrm[0][2] = 2;
        ar_effFrm[1] = new byte[3];
        ar_effFrm[1][1] = 1;
        ar_effFrm[1][2] = 2;
        ar_effFrm[2] = new byte[3];
        ar_effFrm[2][2] = 1;
        ar_effFrm[3] = new byte[4];
        ar_effFrm[3][1] = 1;
        ar_effFrm[3][2] = 2;
        ar_effFrm[3][3] = 3;
        ar_effFrm[4] = new byte[5];
        ar_effFrm[4][2] = 1;
        ar_effFrm[4][3] = 1;
        ar_effFrm[4][4] = 1;
        ar_effFrm[5] = new byte[3];
        ar_effFrm[5][2] = 1;
        ar_effFrm[6] = new byte[4];
        ar_effFrm[6][1] = 1;
        ar_effFrm[6][2] = 1;
        ar_effFrm[6][3] = 2;
        ar_effFrm[7] = new byte[2];


        // Worked example: pattern 0 with vibCnt 1 reads the pair (ar_vib[0][2], ar_vib[0][3]) =
        // (0, 6). mPaint adds curWpn to both, so with weapon 2 the scene shifts by (2, 8).
        ar_vib[0] = new byte[10];
        ar_vib[0][1] = -6;
        ar_vib[0][3] = 6;
        ar_vib[0][5] = -4;
        ar_vib[0][7] = 4;
        ar_vib[1] = new byte[9];
        ar_vib[1][0] = 6;
        ar_vib[1][2] = -6;
        ar_vib[1][4] = 4;
        ar_vib[1][6] = -4;
        ar_vib[2] = new byte[14];
        ar_vib[2][0] = 6;
        ar_vib[2][1] = 12;
        ar_vib[2][2] = -6;
        ar_vib[2][3] = -12;
        ar_vib[2][4] = 4;
        ar_vib[2][5] = 6;
        ar_vib[2][6] = -4;
        ar_vib[2][7] = -6;
        ar_vib[2][9] = 4;
        ar_vib[2][11] = -4;
        ar_vib[3] = new byte[10];
        ar_vib[3][1] = 4;
        ar_vib[3][3] = -4;
        ar_vib[3][5] = 2;
        ar_vib[3][7] = -2;
        ar_vib[4] = new byte[14];
        ar_vib[4][0] = 10;
        ar_vib[4][1] = 4;
        ar_vib[4][2] = -10;
        ar_vib[4][3] = -4;
        ar_vib[4][4] = 6;
        ar_vib[4][5] = 4;
        ar_vib[4][6] = -6;
        ar_vib[4][7] = -4;
        ar_vib[4][8] = 4;
        ar_vib[4][9] = 2;
        ar_vib[4][10] = -4;
        ar_vib[4][11] = -2;


        // Example: stage 1 reads indexes 2 and 3, giving row 10 and column 1 of the map grid.
        // Stage 0 reads 11 and an unassigned 0.
        ar_heroMapXY[0] = 11;
        ar_heroMapXY[2] = 10;
        ar_heroMapXY[3] = 1;
        ar_heroMapXY[4] = 10;
        ar_heroMapXY[5] = 3;
        ar_heroMapXY[6] = 10;
        ar_heroMapXY[7] = 6;
        ar_heroMapXY[8] = 9;
        ar_heroMapXY[9] = 6;
        ar_heroMapXY[10] = 8;
        ar_heroMapXY[11] = 6;
        ar_heroMapXY[12] = 6;
        ar_heroMapXY[13] = 4;
        ar_heroMapXY[14] = 4;
        ar_heroMapXY[15] = 5;
        ar_heroMapXY[16] = 4;
        ar_heroMapXY[17] = 7;
        ar_heroMapXY[18] = 3;
        ar_heroMapXY[19] = 9;
        ar_heroMapXY[20] = 3;
        ar_heroMapXY[21] = 11;
        ar_heroMapXY[22] = 11;
        ar_heroMapXY[24] = 11;
        ar_heroMapXY[25] = 2;
        ar_heroMapXY[26] = 10;
        ar_heroMapXY[27] = 3;
        ar_heroMapXY[28] = 10;
        ar_heroMapXY[29] = 6;
        ar_heroMapXY[30] = 9;
        ar_heroMapXY[31] = 7;
        ar_heroMapXY[32] = 8;
        ar_heroMapXY[33] = 8;
        ar_heroMapXY[34] = 7;
        ar_heroMapXY[35] = 8;
        ar_heroMapXY[36] = 6;
        ar_heroMapXY[37] = 8;
        ar_heroMapXY[38] = 5;
        ar_heroMapXY[39] = 8;
        ar_heroMapXY[40] = 4;
        ar_heroMapXY[41] = 7;
        ar_heroMapXY[42] = 4;
        ar_heroMapXY[43] = 6;
        ar_heroMapXY[44] = 3;
        ar_heroMapXY[45] = 5;
        ar_heroMapXY[46] = 2;
        ar_heroMapXY[47] = 4;
        ar_heroMapXY[49] = 4;
        ar_heroMapXY[50] = 11;
        ar_heroMapXY[51] = 2;
        ar_heroMapXY[52] = 10;
        ar_heroMapXY[53] = 2;
        ar_heroMapXY[54] = 9;
        ar_heroMapXY[55] = 2;
        ar_heroMapXY[56] = 9;
        ar_heroMapXY[57] = 4;
        ar_heroMapXY[58] = 9;
        ar_heroMapXY[59] = 6;
        ar_heroMapXY[60] = 8;
        ar_heroMapXY[61] = 6;
        ar_heroMapXY[62] = 6;
        ar_heroMapXY[63] = 6;
        ar_heroMapXY[64] = 5;
        ar_heroMapXY[65] = 5;
        ar_heroMapXY[66] = 5;
        ar_heroMapXY[67] = 3;
        ar_heroMapXY[68] = 5;
        ar_heroMapXY[69] = 1;
        ar_heroMapXY[70] = 4;
        ar_heroMapXY[71] = 1;
        ar_heroMapXY[72] = 2;
        ar_heroMapXY[73] = 2;
        ar_heroMapXY[74] = 2;
        ar_heroMapXY[75] = 4;
        ar_heroMapXY[76] = 2;
        ar_heroMapXY[77] = 6;
        ar_heroMapXY[78] = 2;
        ar_heroMapXY[79] = 8;
        ar_heroMapXY[81] = 8;
        ar_heroMapXY[82] = 11;
        ar_heroMapXY[83] = 8;
        ar_heroMapXY[84] = 10;
        ar_heroMapXY[85] = 8;
        ar_heroMapXY[86] = 8;
        ar_heroMapXY[87] = 8;
        ar_heroMapXY[88] = 8;
        ar_heroMapXY[89] = 6;
        ar_heroMapXY[90] = 8;
        ar_heroMapXY[91] = 4;
        ar_heroMapXY[92] = 8;
        ar_heroMapXY[93] = 2;
        ar_heroMapXY[94] = 7;
        ar_heroMapXY[95] = 1;
        ar_heroMapXY[96] = 6;
        ar_heroMapXY[98] = 5;
        ar_heroMapXY[99] = 1;
        ar_heroMapXY[100] = 5;
        ar_heroMapXY[101] = 2;
        ar_heroMapXY[102] = 5;
        ar_heroMapXY[103] = 4;
        ar_heroMapXY[104] = 5;
        ar_heroMapXY[105] = 5;
        ar_heroMapXY[106] = 5;
        ar_heroMapXY[107] = 7;
        ar_heroMapXY[108] = 4;
        ar_heroMapXY[109] = 8;
        ar_heroMapXY[110] = 3;
        ar_heroMapXY[111] = 8;
        ar_heroMapXY[112] = 2;
        ar_heroMapXY[113] = 8;
        ar_heroMapXY[114] = 2;
        ar_heroMapXY[115] = 6;
        ar_heroMapXY[117] = 6;
        ar_heroMapXY[118] = 11;
        ar_heroMapXY[119] = 6;
        ar_heroMapXY[120] = 10;
        ar_heroMapXY[121] = 5;
        ar_heroMapXY[122] = 10;
        ar_heroMapXY[123] = 4;
        ar_heroMapXY[124] = 10;
        ar_heroMapXY[125] = 2;
        ar_heroMapXY[126] = 9;
        ar_heroMapXY[127] = 2;
        ar_heroMapXY[128] = 8;
        ar_heroMapXY[129] = 2;
        ar_heroMapXY[130] = 8;
        ar_heroMapXY[131] = 4;
        ar_heroMapXY[132] = 7;
        ar_heroMapXY[133] = 5;
        ar_heroMapXY[134] = 7;
        ar_heroMapXY[135] = 6;
        ar_heroMapXY[136] = 7;
        ar_heroMapXY[137] = 7;
        ar_heroMapXY[138] = 7;
        ar_heroMapXY[139] = 9;
        ar_heroMapXY[140] = 6;
        ar_heroMapXY[141] = 10;
        ar_heroMapXY[142] = 5;
        ar_heroMapXY[143] = 10;
        ar_heroMapXY[144] = 4;
        ar_heroMapXY[145] = 10;
        ar_heroMapXY[146] = 3;
        ar_heroMapXY[147] = 9;
        ar_heroMapXY[148] = 2;
        ar_heroMapXY[149] = 8;
        ar_heroMapXY[150] = 1;
        ar_heroMapXY[151] = 8;
        ar_heroMapXY[152] = 1;
        ar_heroMapXY[153] = 7;
        ar_heroMapXY[154] = 1;
        ar_heroMapXY[155] = 5;
        ar_heroMapXY[157] = 4;
        ar_heroMapXY[158] = 10;
        ar_heroMapXY[159] = 5;
        ar_heroMapXY[160] = 8;
        ar_heroMapXY[161] = 5;
        ar_heroMapXY[162] = 5;
        ar_heroMapXY[163] = 5;
    }

	/**
	 * Row returned by MMain.getMapData(curStage). The code reads [0] as bgNo and [1] as mapType.
	 * [2] is the kill target on battle maps, the NPC id on NPC maps and the dialog file number on
	 * road stages. [3] is the ar_monId row, [4] the dialog number or -1, [5] and [6] the left and
	 * right neighbour stages or -1, and [7] the restart stage.
	 */
	byte[] stageData;

	/**
	 * setStage branches on it: 0 builds a battle stage, or a road-like stage when there is no kill
	 * target; 1 builds an NPC stage; 2 builds a road stage.
	 */
	byte mapType;				/* (0)Field, (1)Maul, (2)Road */

	/**
	 * Last slot roll, stateCnt % 100, compared with ar_slotPercent[popStep].
	 */
	int rand;

	/**
	 * Sets up only the slot tables and the layout margin. The hero, stage arrays and units that
	 * mRun and mPaint use are created later by init through setStage.
	 */
	public GameCanvas(Context context) {
		super(context);

		// Starting symbols of the five reel positions. mKeyPressed later overwrites positions 0
		// and 4 with the two symbols other than the result.
		ar_slot = new byte[]{2, 2, 1, 0, 1};
		// popStep stops rising at 3 (length minus 2), so a full run of wins pays 16 times the
		// stake.
		ar_slotMulti = new int[]{2, 4, 8, 16, 16};
		// A spin wins when this value is greater than stateCnt % 100, so at popStep 0 the rolls 0
		// to 69 win. The chance falls to 40, 20 and 5 percent for later rounds.
		ar_slotPercent = new int[]{70, 40, 20, 5};
		idResS = new int[]{R.drawable.sl0, R.drawable.sl1, R.drawable.sl2, R.drawable.sl3, R.drawable.sl4,
				R.drawable.sl5};

		vibX = 0; vibY = 0;
		logPaint = false;
		
		// Left margin that centres a 480-unit play column. mPaint clips to the column, and the
		// attack button image is offset by the margin. For example, if getDensityValue(480)
		// returns 720 on an 800-pixel-wide screen, _mw is 40.
		_mw = (MyGame.scrW - MyGame.getDensityValue(480  ))/2;
		logRun = false;
	}	
	
	/**
	 * Counts one hit. The first hit while no popup is running anchors the popup 50 above the hero
	 * and restarts its animation. Only initBattle resets totCombo, so the number shown is every
	 * hit landed so far in this battle.
	 */
	public void addCombo() {
		if( !comboStart ) {
			comboStart = true; comboCnt = 0;
			comboX = hero.getX(); comboY = hero.getY()-50;
		}		
		totCombo++;		
	} 				
	/**
	 * Called for each kill. Worked example with stageData[2] = 20 and maxMon = 6: kills 1 to 14
	 * respawn every dead slot, kill 10 starts the battle music, kills 15 to 19 respawn nothing,
	 * and kill 20 switches to GSTATE_CLEAR.
	 */
	public void addDieMon() { 
		monDieCnt++;		
		if(monDieCnt >= stageData[2]) {
			initState(CONST.GSTATE_CLEAR);			
			onBattleSnd = false;
		}		
		// The music check sits inside this block, so it fires only when half the target is no more
		// than the target minus maxMon.
		if(monDieCnt <= stageData[2]-maxMon) {
		for(int i=0; i<maxMon; i++) {
			if(!mon[i].live) {		
				// r is (random value % 5) + 3, so for a non-negative random value it picks one of
				// pairs 3 to 7 in monLoc.
				int r = ((MMain.getRandomInt(10)%5)+3);//r확률에 따른 몬스터 등장 좌표 선정
				// A positive x counts from scrW - 80, and zero or negative from adtX + 100.
				// CreateUnit treats zero as right and uses adtX + 50 for the left case, so a
				// respawn on the left lands 50 further right than an initial spawn.
				int monX = 	monLoc[r*2] > 0 ? 
								scrW - 80 + monLoc[r*2] : adtX + 100 + monLoc[r*2];	
				mon[i].create(monX, fieldS + monLoc[r*2+1]);
			}
		}
		if( monDieCnt == stageData[2]/2 ) {
			onBattleSnd = true;
			// stateCnt parity chooses between looping track 0 and track 3.
			if( stateCnt%2 == 0)
				playSound(0, true);
			else
				playSound(3, true);
		}
		}
	}		
	/**
	 * Switches the hero to the next of the three weapons, reloading its frames and keeping the
	 * hero in place.
	 */
	public void changeWeapon() {
// Finds the Ani whose id equals heroAniNo and stores that Ani's current array position in
// heroAniNo; sortAni may have moved it since LoadHero.
loop:	for(int i=0; i<totAni; i++) {
			if( ani[i].id == heroAniNo) {			
				heroAniNo = i;
				break loop;
			}
		}	
		// Saved before setWeapon and reapplied after it, so the hero stays where it stood while
		// the frames are swapped.
		int hx = hero.getX(), hy = hero.getY();
		
		// 0 becomes 1, 1 becomes 2, and 2 wraps back to 0.
		curWpn = (byte)((curWpn+1) % 3);				
		// Dropping the old frames and requesting a collection before the load lets the old bitmaps
		// be reclaimed before the new ones are allocated.
		wpnImg = null;
		System.gc();		
		wpnImg = MMain.loadImages( idResEquip[curWpn], 0, 8);		
		hero.setWeapon( wpnImg, ar_wpnRefXY[curWpn], curWpn );
		hero.setXY( hx, hy );
	}	
	/**
	 * Appends one Ani at aniCnt and passes aniCnt to its constructor. The caller's totAni must
	 * count this Ani, or the store throws ArrayIndexOutOfBoundsException.
	 */
	public void CreateAni(Sprite[] spr, int add, boolean l, boolean m) {
		ani[aniCnt] = new Ani(spr, add, l, aniCnt, m );
		aniCnt++;
	}
	/**
	 * Revives the first dead slot from index 1 upward at (x, y) and stops after one; slot 0 is
	 * never used here. st chooses the down state (r passed on) or the stand state, and any other
	 * st leaves the state that create sets.
	 */
	public void createEggMon(int x, int y, boolean r, byte st) {		
		for( int i=1; i<maxMon; i++ ) {
			if(!mon[i].live) {
				mon[i].create(x, y );
				if(st == CONST.MSTATE_DOWN)
					mon[i].initDown( r );
				else if(st == CONST.MSTATE_STAND)	
					mon[i].initStand();
				break;
			}
		}		
	}		
	/**
	 * Builds every unit Ani of the stage in a fixed order: the totEff effects first, then each
	 * monster's Ani followed by its missile's Ani if it has one, or one NPC Ani on NPC maps.
	 * Together with the hero's slot from LoadHero, this fills the count that initBattle, initNpc
	 * or initRoad placed in totAni.
	 */
	public void CreateUnit() {
		int i;
		for( i=0; i<totEff; i++) {
			// Slot i gets effect type i for 0 to 5, type 6 for 6 to 9, and type 7 from 10 up,
			// which is never reached while totEff is 10. Example: i = 8 gives type 6.
			int effType = i<6 ? i : i<10 ? 6 : 7;
			sprite = MMain.createSprites( idResE[effType], ar_refEffXY[effType], 0, ar_effTot[effType], ar_dgVal[effType] );
			CreateAni( sprite, 0, false, true);
			eff[i] = new Effect( ani[aniCnt-1], effType, ar_effFrm[effType]);			
		}
		
		if(mapType == 0) {
			boolean eggMon = false;
			
			// Loaded once per stage and shared by all its monsters.
			bloodImg = MMain.loadImages( idResBd, 0, 6 );					
			for( i=0; i<maxMon; i++ ) {		
				// id is the monster in slot i, and mData is its seven-byte row in ar_monData.
				byte id = ar_monId[id_monArray][i], mData[] = ar_monData[id];	
				// Monster sprites use row id+1 of ar_refXY because row 0 belongs to the hero.
				sprite = MMain.createSprites( idResM[id], ar_refXY[id+1], mData[1], null );
				
				// Id 7 gets an Ani whose third argument is true before any id 8 appears in the
				// wave and false after one; every id 7 uses an add of 10.
				if( id == 7) {					
					if(eggMon)
						CreateAni( sprite, 10, false, true );
					else
						CreateAni( sprite, 10, true, true );						
				} else if( id == 17 ) {		
					// Id 17 uses an add of -40, and ids 19 to 21 pass false as the last argument.
					// Every other id uses 0, true, true.
					CreateAni( sprite, -40, true, true );
				} else if( 19 <= id 
						&& id <= 21 ) {
					CreateAni( sprite, 0, true, false );	
				} else {		
					CreateAni( sprite, 0, true, true );
				}
			
				// After an id 8, every later slot is built with id 25 in place of its own id,
				// while still using the frames, movement tables and data of its real id.
				mon[i] = new Monster( this, ani[aniCnt-1], ar_monFrm[id], bloodImg, 
						eggMon ? (byte) 25 : id, ar_monMoveY[id], ar_monMoveY2[id], mData);			 				
					
				// A non-negative x counts from scrW - 80 and a negative x from adtX + 50.
				int monX;
				if( monLoc[i*2] >= 0 ) monX = scrW - 80+ monLoc[i*2];				
				else monX = adtX + 50 + monLoc[i*2];
				
				// Slots built after an id 8 spawn at once only in the first half of the wave. The
				// rest stay unspawned until createEggMon or addDieMon brings them in.
				if(eggMon) {			
					if(i<maxMon/2)
						mon[i].create(monX, fieldS + monLoc[i*2+1]);					
				} else {					
					// Ids 19, 20 and 21 ignore monLoc and take fixed spots at (midX, adtY + 50),
					// (adtX + 50, adtY + 150) and (adtX + ADT_W - 50, adtY + 250). Id 15 uses
					// twice the computed x.
					if( id == 19 )
						mon[i].create(midX, adtY+50);
					else if( id == 20 )
						mon[i].create(adtX+50, adtY+150);
					else if( id == 21 )
						mon[i].create(adtX+ADT_W-50, adtY+250);					
					else if(id == 15)
						mon[i].create(monX*2, fieldS + monLoc[i*2+1]);
					else												
						mon[i].create(monX, fieldS + monLoc[i*2+1]);
				}
				
				// mData[2] holds the missile type, negative when the monster has none
				if( mData[2] >= 0 ) {
					// The image count is half the offset row length: 1 for missile type 0 and 2
					// for type 1. setMsl receives half of that, which is 0 or 1.
					byte totimg = (byte)( ar_refMslXY[mData[2]].length/2 );
					sprite = MMain.createSprites( idResMsi[ mData[2] ], ar_refMslXY[mData[2]], totimg, null);
					CreateAni( sprite, 0, false, true );					
					mon[i].setMsl( ani[aniCnt-1], totimg/2, mData[2] );				
				}		
				
				// Set after slot i is built, so the id 8 itself is created normally and only the
				// slots after it change.
				if( id == 8 )
					eggMon = true;
			}
		} else if(mapType == 1) {
			// NPC 2 has two frames in idResNpc, and the others have three.
			int nt = npcId==2 ? 2 : 3;
			Bitmap[] image = new Bitmap[nt];		
			Sprite[] spr = new Sprite[nt];		
			for( i=0; i<nt; i++ ) {			
				try {		
					// A failed decode is swallowed, leaving that entry null in both arrays.
					image[i] = BitmapFactory.decodeResource(MyGame.mContext.getResources(), idResNpc[npcId][i]);	
					spr[i] = new Sprite( image[i], -image[i].getWidth()/2, -image[i].getHeight()/2, 0);			
				} catch (Exception e) {}					
			}
			CreateAni(spr, 0, true, false );
			// The NPC stands 30 units left of the centre and 15 above fieldS.
			npc = new Npc( this, ani[aniCnt-1], npcId, 2, true, midX-MyGame.getDensityValue(30), fieldS-MyGame.getDensityValue(15));				
		}
		sprite = null;
		System.gc();		
	}			
	/**
	 * Brings back up to t dead wisps out of the six at (x, y). When r is 0 every one gets first
	 * argument 0; otherwise only the first one created gets 1. The second argument is r plus the
	 * slot index. Example: r = 2, t = 3, with only slots 0 and 2 free, creates slot 0 with (1, 2)
	 * and slot 2 with (0, 4), then stops after checking all six.
	 */
	public void createWisp( int r, int x, int y, int t ) {
		int tot = 0;		
		for(int i=0; i<6; i++) {
			if( !wisp[i].live ) {
				wisp[i].create( (byte)(r==0 ? 0 : tot==0 ? 1:0), r+i, x, y );
				tot++;
				if(tot >= t)
					return;
			}
		}
	}
	
	/**
	 * Only drops the grave image. mRun calls it before each stage change, and LoadBg loads the
	 * grave again where it is needed.
	 */
	@Override
	public void destroy() {		 		
		if( graveImg != null ) {							
			graveImg = null;			
		}					
	}
	
	/**
	 * Called before leaving for the menu canvas; it does only what destroy does.
	 */
	public void destroyAll() {
		destroy();
	}
	/**
	 * Darkens the whole screen with black at alpha 150 of 255, behind the game over box and the
	 * map. The save and restore leave the canvas state unchanged.
	 */
	public void drawBlur(Canvas g) {		
		g.save();
		Paint sPaint = new Paint();
		sPaint.setColor( Color.BLACK );
		sPaint.setAlpha( 150 );
		g.drawRect( new RectF( 0, 0, MMain.scrW, MMain.scrH), sPaint );		
		g.restore();
	}	
	/**
	 * Draws one frame of the combo popup and advances it. Trace: the number is opaque on frame 0,
	 * then drawn at alpha 225, 195, 165, 135 and 105. After each frame comboY rises by 10, 8, 6,
	 * 4, 2 and 0, 30 in all, and the popup ends after six frames.
	 */
	public void drawCombo(Canvas g) {
		MDraw.drawImage(g, comboX, comboY + 10 + comboCnt*2, strImg[1]);
		if(comboCnt == 0)			
			MDraw.drawInt( g, comboX, comboY, totCombo, 2, (byte) 2, -1 );
		else			
			MDraw.drawInt(g, comboX, comboY, totCombo, 3, (byte) 2, 255-comboCnt*30);		
		comboCnt++;
		
		comboY -= (12-comboCnt*2);
		if(comboCnt > 5) {
			comboStart = false; 
			comboY = 0;
			comboCnt = 0;
		}
	}
	//Dialog drawing
	public void drawDialog(Canvas g, int txtX, int txtY ) {		
		// Draws only the first dlgFrmCnt characters of curDlg and starts a new row each time the
		// accumulated width passes another lineLen. mPaint raises dlgFrmCnt once per drawn frame,
		// so the line appears one character per frame.
		Paint paint = new Paint();
		paint.setAntiAlias(true);		
		paint.setColor(Color.WHITE);
		paint.setTextSize(MDraw.FONT_LARGESIZE);
		paint.setTypeface(MDraw.typeface);
		MDraw.paint.setColor(Color.WHITE);

		float[] widths = new float[ curDlg.length ];		
		// Widths are measured with this paint's size and typeface, so the wrapping matches what
		// drawText renders.
		paint.getTextWidths(curDlg, 0, curDlg.length, widths);		
		for( int i=0; i<curDlg.length; i++ ) {					
			if( dlgFrmCnt > i) {
				// int += float truncates after each addition, so strLenSum can fall short of the
				// exact sum by up to one pixel per character.
				int strLenSum = 0;
				// Wrap width: the dialog box width minus 30 units.
				int lineLen = CONST.DLG_BOX_W+MyGame.getDensityValue(-30);
				for (int j=0;  j < i; j++)
					strLenSum += widths[j];
				
				// number of lines already filled before this character
				int duplicate = strLenSum/lineLen;
				
				// Example with lineLen 300: a character whose preceding widths sum to 650 is in
				// row 650 / 300 = 2. It is drawn 650 - 600 = 50 past txtX (plus 5) and two 15-unit
				// rows lower than the first row.
				g.drawText(curDlg[i]+"",txtX-(lineLen*duplicate)+strLenSum + MyGame.getDensityValue(5), MyGame.getDensityValue(22)+txtY+MyGame.getDensityValue(15)*duplicate, paint);
			}							
		}			
	}	
	/**
	 * Draws the 12 by 12 tileData grid in 16-pixel cells, starting 96 left of and 96 above the
	 * centre. A value above 9 prints str_bgName[value % 10] in its cell, 1 to 9 draw mapImg of
	 * that value centred on the cell, and 0 draws nothing.
	 */
	public void drawMap(Canvas g) {
		for( int i=0; i<12; i++ ) {
			for( int j=0; j<12; j++ ) {				
				byte data = tileData[ i*12 + j ];
				if( data>9 ) {
					MDraw.drawString( g, midX-96+j*16, midY-96+i*16, str_bgName[data%10], -1, 1, MDraw.FONT_LARGESIZE );
				} else if( data>0 )
					MDraw.drawImage(g, mapImg[data], midX-96+j*16-mapImg[data].getWidth()/2, midY-96+i*16, MDraw.paint );
				
				// i is the row and j the column. The hero marker shows only when stateCnt % 10 is
				// 5 to 9, so it blinks every five frames.
				if( i == heroMapX && j == heroMapY ) {
					if( stateCnt%10 > 4 )					
						MDraw.drawImage(g, mapImg[0], midX-96+j*16-mapImg[0].getWidth()/2, midY-96+i*16+3, MDraw.paint );
				}				
			}
		}
		MDraw.drawImage(g, mapImg[10], midX+100-mapImg[10].getWidth()/2, midY-120, MDraw.paint );
		
	}	
	
	public void DrawStat(Canvas g) { 
		int gaugeY = adtY+MyGame.getDensityValue(30);
		int gaugeW = 152;
		int gaugeH = 8;
		
		// hero HP gauge
		MDraw.drawImage(g, adtX+MyGame.getDensityValue(43), (adtY+gaugeY)-MyGame.getDensityValue(8),uiImg[1]);				
		MDraw.drawImage(g, adtX+MyGame.getDensityValue(52), adtY+gaugeY,uiImg[2]);	
		MDraw.drawImage(g, adtX+MyGame.getDensityValue(10), (adtY+gaugeY)-MyGame.getDensityValue(9),uiImg[0]);	
						
		int len2 = 100 - MMain.getPercent( 100, hero.curHp, max_HP );		
	    //len가 100에 가까우면 -> 체력이 바닥나면 사라짐
		MDraw.fillRect(g, adtX+MyGame.getDensityValue(gaugeW-len2), adtY+gaugeY
				, MyGame.getDensityValue(len2) , MyGame.getDensityValue(gaugeH), 0xFF000000);
		
		int hp = hero.curHp <= 0 ? 0 : hero.curHp;
			
		MDraw.drawString( g, adtX + MyGame.getDensityValue(100), adtY + MyGame.getDensityValue(10), Integer.toString(hp)+"/"+Integer.toString(max_HP)
				, 0xFF9D080D, 1, MDraw.FONT_SMALSIZE);		
					
		// current monster's name and HP gauge
		if( curMon != null && curMon.live) {	
			byte id = curMon.id == 25 ? (byte) 7 : curMon.id;		
			int hp2, maxHP2;
			
			MDraw.drawString(g, adtX + ADT_W - MyGame.getDensityValue(100), adtY + MyGame.getDensityValue(5), str_monName[id], 0xFF919191
					, 0, MDraw.FONT_SMALSIZE);		
			MDraw.fillRect(g, adtX + ADT_W + MyGame.getDensityValue(-124), adtY+gaugeY-MyGame.getDensityValue(gaugeH/2)+vibY, 108, 15, 0xFF000000);
			MDraw.fillRect(g, adtX + ADT_W + MyGame.getDensityValue(-123), adtY+gaugeY-MyGame.getDensityValue(3)+vibY, 106, 13, 0xFF77473E);
			MDraw.fillRect(g, adtX + ADT_W + MyGame.getDensityValue(-121), adtY+gaugeY-MyGame.getDensityValue(1)+vibY, 102, 9, 0xFF34162E);	
		
			if(19 <= curMon.id && curMon.id <= 21) { 
				hp2 = mon[0].curHp;
				maxHP2 = mon[0].HP; 
			} else { 
				hp2 = curMon.curHp; 
				maxHP2 = curMon.HP;
			}			
				
			MDraw.drawImage(g, adtX + ADT_W + MyGame.getDensityValue(-129), adtY + gaugeY - (MyGame.getDensityValue(gaugeH)), uiImg[1]);	
			MDraw.drawImage(g, adtX + ADT_W + MyGame.getDensityValue(-120), adtY + gaugeY, uiImg[2]);
			
					
			len2 = 100 - MMain.getPercent( 100, hp2, maxHP2 );
			if( hp2 <= 0 ) len2 = 0;
			else if( len2 < 3 )	len2 = 2;					
			MDraw.fillRect(g, adtX + ADT_W + MyGame.getDensityValue(-120), adtY+gaugeY, MyGame.getDensityValue(len2)
					, MyGame.getDensityValue(gaugeH), 0xFF000000);
		}			
	}
	

	public boolean edgeChk(byte dir, int loc) {
		boolean ret = false;
		switch(dir) {
		case CONST.DIR_RIGHT:
			if (!battleComplete) {
				if (loc < adtX + ADT_W - 50) ret = true;
			} else {
				if (stageData[6] == -1) { //마지막
					if (loc < adtX + ADT_W - 20) ret = true;
				} else {
					ret = true;
					if (loc > adtX + ADT_W + 70) {
						curStage = stageData[6];
						initState(CONST.GSTATE_NEXT);
					}
				}
			}
			break;
		case CONST.DIR_LEFT:
			if (!battleComplete) {
				if (loc > adtX + 50) ret = true;
			} else {
				if (stageData[5] == -1) { //마지막
					if (loc > adtX + 20) ret = true;
				} else {
					ret = true;
					if (loc < adtX - 70) {
						curStage = stageData[5];
						initState(CONST.GSTATE_NEXT);
					}
				}
			}
			break;
		case CONST.DIR_UP:
			if (loc > adtY + fieldS) ret = true;
			break;
		case CONST.DIR_DOWN:
			if (loc < adtY + fieldS + fieldH) ret = true;
			break;
		}
		return ret;
	}

	public void fullGage(byte type) {
		int pp;
		if (type == 0) { //HP
			if (totRwisp > 0 && hero.curHp < max_HP) {
				if (totRwisp < 2) pp = 1;
				else pp = 2;
				totRwisp -= pp;
				hero.curHp += pp * 10;
				if (hero.curHp >= max_HP) hero.curHp = max_HP;
				if ((fullCnt % 10) == 5) {
					eff[3].create(getHeroX(), getHeroY(), false);
					playSound(19, false);
				}
			}
		} else if (type == 1) { //LV
			if (totPwisp > 0) {
				itemState = 3;
				if (totPwisp < 3) pp = 1;
				else pp = 3;
				totPwisp -= pp;
				curWpnTot +=pp;
				if (curWpnTot >= curWpnLv * 50 + 100) {
					itemState = 4;
					fullHpStart = false;
					fullLvStart = false;
					curWpnLv++;
				 	curWpnTot = 0;
				 	MMain.itemData[curSel * 2 + 2] = curWpnLv;
				 	MMain.itemData[curSel * 2 + 2 + 1] = curWpnTot;
					saveGameData();
					playSound(22, false);
				} else {
					if ((fullCnt % 10) == 5) playSound(19, false);
				}
			}
		}
	}


	public char[] getCurDlg() {
		curDlg = null;
		System.gc();
		dlgLen = 0;
		dlgFrmCnt = 0;
		while (charDlg[dlgStart + dlgLen] != '\n') { //엔터가 나올때까지
			if (charDlg[dlgStart] == '@') return null;
			dlgLen++;
		}
		curDlg = new char[dlgLen];
		System.arraycopy(charDlg, dlgStart, curDlg, 0, dlgLen);
		dlgStart += dlgLen + 1;
		return curDlg;
	}
	public byte getDir(int key) {
		byte dir = CONST.DIR_RIGHT;
		switch(key) {
			// Any key other than the D-pad falls back to right.
			case KeyEvent.KEYCODE_DPAD_RIGHT: dir = CONST.DIR_RIGHT; break;
			case KeyEvent.KEYCODE_DPAD_LEFT: dir = CONST.DIR_LEFT; break;
			case KeyEvent.KEYCODE_DPAD_UP: dir = CONST.DIR_UP; break;
			case KeyEvent.KEYCODE_DPAD_DOWN: dir = CONST.DIR_DOWN; break;
		}
		return dir;
	}

	public int getHeroX() {return hero.unitX;}
	public int getHeroY() {return hero.unitY;}

	public boolean hitChk(Effect eff, int dmg, boolean crit) {
		boolean ret = false;
		boolean right = eff.dir_right;
		totDamage = 0;
		final int hy = hero.getY() - 15, hh = hero.ani.rectH;
		for (int i = 0; i < maxMon; i++) {
			if (mon[i].live) {
				int my = mon[i].getY() - 15, mh = mon[i].ani.rectH;
				int ex = eff.rectX, ew = eff.rectW, mx;
				if (((my + mh) >= hy && (hy + hh) >= my)) {
					if (right)  mx = mon[i].getX() - (mon[i].ani.rectW / 2);
					else 	mx = mon[i].getX() + (mon[i].ani.rectW / 2);
					if ((ex <= mx && mx <= ex + ew)) {
						if (mon[i].state == CONST.MSTATE_DIE) return false;
						if (crit) {
							if (mon[i].id == 8) {
								mon[i].initHit(dmg, ar_totBlood[eff.id]);
							} else if (mon[i].id == 6) {
								if (eff.id == 2) {
									mon[i].initHit(dmg, ar_totBlood[eff.id]);
								}
                            } else if (mon[i].state == CONST.MSTATE_DOWN2) { //가드
                                    if (!critical) {
                                            critical = true;
                                            strX1 = hero.getX() - 100;
                                            strY1 = hero.getY() - 50;
                                    }
                                    mon[i].initDown2(dmg * 2, ar_totBlood[eff.id], !hero.dir_right);
                            } else {
                                    if (mon[i].curHp % 10 > 3) { //다운확률체크
                                            mon[i].initDown2(dmg, ar_totBlood[eff.id], !hero.dir_right);
                                    } else {
                                            mon[i].initHit(dmg, ar_totBlood[eff.id]);
                                    }
                            }
						} else {
							if (eff.id == 1) {
                                if (mon[i].id == 6) return false; //무적
                                if (mon[i].state == CONST.MSTATE_DOWN2) { //가드
                                        if (!critical) {
                                                critical = true;
                                                strX1 = hero.getX() - 100;
                                                strY1 = hero.getY() - 50;
                                        }
                                        mon[i].initDown2(dmg * 2, ar_totBlood[eff.id], !hero.dir_right);
                                } else {
                                        mon[i].initHit(dmg, ar_totBlood[eff.id]);
                                }
                            } else {
                                    if (mon[i].id == 6) {
                                            if (eff.id == 2) {
                                                    mon[i].initHit(dmg, ar_totBlood[eff.id]);
                                            }
                                    } else {
                                            mon[i].initHit(dmg, ar_totBlood[eff.id]);
                                    }
                            }
						}
						curMon = mon[i];
						if (curMon.id == 3) setVib(CONST.VIB_HV4);
						else setVib(ar_vibType[eff.id]);
						addCombo();
						totDamage += dmg;
						strDmgX = curMon.getX();
						strDmgY = curMon.getY();
						ret = true;
					}
				}
			}
		}
		return ret;
	}

	/*********************************************************
	 * 초기 인스턴스와 메모리 할당..
	 ********************************************************/
	@Override
	public void init(int param) {
		scrW = MMain.scrW;
		fieldS = MMain.scrH == 320 ? 170 : 280;
		fieldH = MMain.scrH == 320 ? 80: 110;
		shadowPaint.setAlpha(200);
		shadowPaint.setAntiAlias(true);
		shadowImg = MMain.loadImage(R.drawable.sh);
		strImg = MMain.loadImages(idResES);
		uiImg = MMain.loadImages(idResUI);

		gameMode = MMain.GAME_MODE;

		stateCnt = 0;
		curStage = MMain.MAP_NO;

		climbCnt = 0;
		totRwisp =  MMain.itemData[0];
		totPwisp =  MMain.itemData[1];

		setStage();

		if (stageData[5] == -1) {
			goImg = MMain.loadImages(R.drawable.go1, 1, 2);
		} else {
			goImg = MMain.loadImages(R.drawable.go0, 0, 2);
		}

		hero.setXY(midX, MyGame.getDensityValue(240));

		move2menu = false;
		onBattleSnd = false;
		objGap = MMain.scrW / 13;
		initTouch();
		setRepaint(this);
	}

	/*********************************************************
	 * 전투화면 생성 & 인스턴스 관련-----------------
	 ********************************************************/
	protected void initBattle() {
		monDieCnt = 0;
		bloodCnt = 0;
		totCombo = 0;
		comboCnt = 0;
		comboStart = false;
		battleComplete = false;
		vibCnt = 0;
		byte id;

		curMon = null;
		if (curStage > 102) {
			int r = stateCount % 100;
			if (r > 20) id_monArray = (r % 10) + 40;
			else id_monArray = (r % 5) + 51;

		} else {
			id_monArray = stageData[3];
		}

		maxMon = ar_monId[id_monArray].length;
		if (maxMon > 0) totWisp = 6;

		for (int i = 0; i < maxMon; i++) {
			id = ar_monId[id_monArray][i];
			if (ar_monData[id][2] >= 0) totMsl++;
		}

		totEff = 10;
		totAni = totMsl + maxMon + totEff + 1;


		if (stageData[4] >= 0) {
			dlgStepCnt++;
			dlgStart = 0;

			bossDelay = true;
			delayCnt = 0;
		}
	}

	/*********************************************************
	 * 맵표시 생성 및 인스턴스..
	 ********************************************************/
	public void initMapOn() {
		map_on = true;
		int actN = 0;
		for (int i = 0; i < ar_lastMapNo.length; i++) {
			if (curStage > ar_lastMapNo[i]) actN++;
			else break;
		}
		ar_mapTile = MMain.getFileToBytes("mt.data");
		tileData = new byte[144];
		System.arraycopy(ar_mapTile, actN * 12 * 12, tileData, 0, 144);
		int stageN;
		if (curStage > 80) {
			if (curStage == 101) stageN = 79;
			else if (curStage == 102) stageN = 80;
			else stageN = 81;
		} else {
			stageN = curStage;
		}
		heroMapX = ar_heroMapXY[stageN * 2];
		heroMapY = ar_heroMapXY[stageN * 2 + 1];
		mapImg = MMain.loadImages(idResMp);
		ar_mapTile = null;
		System.gc();
	}

	/*************************************************************
	 * 메뉴
	 *********************************************************/
	public void initMenuEquip() {
		menuState = 2;
		itemState = 0;
		curSel = 0;
		scrX = 0;
		curWpnLv = MMain.itemData[curSel * 2 + 2]; //선택 아이템에 따른 레벨
		curWpnTot = MMain.itemData[curSel * 2 + 2 + 1]; //선택 아이템에 따른 경험치

		imgEquip = new Bitmap[3];
		for (int i = 0; i < 3; i++) {
			imgEquip[i] = MMain.loadImage(idResEquip[i][2]);
		}
	}

	public void initMenuItem() {
		menuState = 1;
		curSel = 0;
		scrX = MyGame.getDensityValue(15);
		slotCnt = 0;

		SLOT_GAP = MyGame.getDensityValue(30);
		slotX[0] = midX - SLOT_GAP * 2; slotX[1] = midX - SLOT_GAP; slotX[2] = midX;
		slotX[3] = midX + SLOT_GAP; slotX[4] = midX + SLOT_GAP * 2;
		itemState = 2;

		slotImg = null;
		slotImg = MMain.loadImages(idResS, 0, 6);
		System.gc();
	}

	public void initMenuMain() {
		sndPlayer.pause();
		menu_on = true;

		curSel = 0;
		totPopWisp = 0;
		popStep = 0;
		menuState = 0;
	}

	public void initMenuOpt() {
		menuState = 3;
	}

	protected void initNpc() {
		npcId = stageData[2];
		battleComplete = true;
		totNpc = 1;
		totEff = 10;
		totAni = totNpc + totEff + 1;

		selNo = 0;
		npcState = 0;

		initState(CONST.GSTATE_DLGIN);
	}


	/*********************************************************
	 * 프롤로그..
	 ********************************************************/
	protected void initRoad() {
		totEff = 10;
		totAni = totEff + 1;
		pscrX = pscrY = 0;
		if (stageData[2] >= 0) {
			dlgStepCnt++;
			dlgStart = 0; charDlg = MMain.loadChar("hdlg" + stageData[2] + ".data");
			getCurDlg();

			initState(CONST.GSTATE_DLGIN);
			playSound(1, true);
		}

		battleComplete = true;

		if (MMain.doPrologue) {
			pscrX = 1; pscrY = 200; proCnt = 0;
			pdorY = 0; prologueStep = 0;
		}
	}

	/*******************************************************
	 * gameState를 셋팅하기 위한 메소드
	 ******************************************************/
	protected void initState(byte st) {
		// Re-entering the current state does nothing; GSTATE_NEXT setup never runs twice in a row.
		if (gameState != st) {
			gameState = st;
			if (st == CONST.GSTATE_NEXT) {
				nextCnt = 1;
				MMain.heroHp = hero.curHp;
				StopSound();
			} else if (st == CONST.GSTATE_RESTART) {
				curStage = stageData[7];
				hero.curHp = (curStage / 5) * 20 + 1000; //회복..
				saveData();

				revival = true;
				revivalCnt = 0;
				// gameState is already GSTATE_RESTART here, so this nested call does run the
				// GSTATE_NEXT branch, which copies the restored HP into MMain.heroHp.
				initState(CONST.GSTATE_NEXT);
			} else if (st == CONST.GSTATE_CLEAR) {
				battleComplete = true;
				StopSound();
				saveData();
			}
		}
	}

	public void initTouch() {
		// horizontal margin that centers the 480-wide layout
		int gapX = (MyGame.scrW - MyGame.getDensityValue(480)) / 2;
		rBoss = new RectF(adtX, adtY, adtX + ADT_W, adtY + fieldS);
		
		int _w = MyGame.getDensityValue(80);
		int _h = MyGame.getDensityValue(53);
		
		// direction keys
		rLeft = new RectF(0, MyGame.getDensityValue(220), gapX + _w,	MyGame.getDensityValue(273));
		rRight = new RectF(gapX + _w, MyGame.getDensityValue(220), MyGame.getDensityValue(160) + gapX, MyGame.getDensityValue(273));

		rUp = new RectF(MyGame.getDensityValue(40) + gapX,
				MyGame.getDensityValue(165), gapX + _w + MyGame.getDensityValue(40), MyGame.getDensityValue(165) + _h );
		rDown = new RectF(MyGame.getDensityValue(40) + gapX,
				MyGame.getDensityValue(273), MyGame.getDensityValue(40) + gapX + _w,
				MyGame.getDensityValue(273) + _h);
		// bottom buttons
		rOnOff = new RectF(midX - ADT_W / 10 - MyGame.getDensityValue(25), MyGame.getDensityValue(260),
				midX - ADT_W / 10 + MyGame.getDensityValue(25), MyGame.getDensityValue(320));
		rMap = new RectF(midX - MyGame.getDensityValue(25), MyGame.getDensityValue(260),
				midX + MyGame.getDensityValue(25), MyGame.getDensityValue(320));
		rChangW = new RectF(midX + ADT_W / 10 * 1 - MyGame.getDensityValue(25), MyGame.getDensityValue(260), 
				midX + ADT_W/ 10 * 1 + MyGame.getDensityValue(25), MyGame.getDensityValue(320));
		rHpUp = new RectF(midX + ADT_W / 10 * 2 - MyGame.getDensityValue(25), MyGame.getDensityValue(260), 
				midX + ADT_W / 10 * 2 + MyGame.getDensityValue(25), MyGame.getDensityValue(320));

		// attack key
		rHit = new RectF(gapX + MyGame.getDensityValue(370), MyGame.getDensityValue(200),
				gapX + MyGame.getDensityValue(480) + gapX, MyGame.getDensityValue(320));

		// npc talk area
		cNpc = new RectF(midX - MyGame.getDensityValue(80), midY - MyGame.getDensityValue(80), midX + MyGame.getDensityValue(80), midY + MyGame.getDensityValue(80));

		// skip key
		rSkip = new RectF(0, 0, 100, 100);
		
		// main menu
		int _boxH = MyGame.getDensityValue(250);
		int _gap = _boxH / 4;
		for (int i = 0; i < cMain.length; i++) {
			int _x = midX - MCanvas.globalImg[47].getWidth() / 2;
			int _y = midY - _boxH / 2 + _gap / 2 + (i * _gap) - MyGame.getDensityValue(10) + scrY;
			_w = _x + MCanvas.globalImg[47].getWidth();
			_h = _y + MCanvas.globalImg[47].getHeight();

			cMain[i] = new RectF(_x, _y, _w, _h);

		}
		
		// options
		for (int i = 0; i < cOption.length; i++) {
			_gap = MyGame.getDensityValue(40);
			int _boxW = MyGame.getDensityValue(200);

			int _x = midX - _boxW / 2;
			int _y = midY - _gap / 2 + (i * _gap) - MyGame.getDensityValue(10)
					+ MyGame.getDensityValue(scrY);
			_w = _x + MCanvas.globalImg[47].getWidth();
			_h = _y + MCanvas.globalImg[47].getHeight();

			cOption[i] = new RectF(_x, _y, _w, _h);

		}
		
		// itembox
		for (int i = 0; i < cItem.length; i++) {
			int _x = midX + (i == 0 ? -MyGame.getDensityValue(50) : MyGame.getDensityValue(50))
					- MCanvas.globalImg[53].getWidth() / 2;
			int _y = midY + MyGame.getDensityValue(27);
			_w = _x + MCanvas.globalImg[53].getWidth();
			_h = _y + MyGame.getDensityValue(60);

			cItem[i] = new RectF(_x, _y, _w, _h);
		}
		
		// weapon selection
		cWspSel = new RectF(0, midY - MyGame.getDensityValue(100), MMain.scrW, midY);
		cWspUp = new RectF(midX - MCanvas.globalImg[53].getWidth() / 2,
				midY, midX + MCanvas.globalImg[53].getWidth() / 2, midY + MyGame.getDensityValue(100));
		
		// initialize touch listener
		setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float x = event.getX();
				float y = event.getY();
				
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					touchX = x;
					touchY = y;
					if (menu_on) {
						if (menuState == 2) {
							if (cWspUp.contains(x, y))
								mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
						}
					} else {
						// direction
						if (rLeft.contains(x, y)) {
							mKeyPressed(KeyEvent.KEYCODE_DPAD_LEFT);
						} else if (rRight.contains(x, y)) {
							mKeyPressed(KeyEvent.KEYCODE_DPAD_RIGHT);
						} else if (rUp.contains(x, y)) {
							mKeyPressed(KeyEvent.KEYCODE_DPAD_UP);
						} else if (rDown.contains(x, y)) {
							mKeyPressed(KeyEvent.KEYCODE_DPAD_DOWN);
						} else if (rMap.contains(x, y)) {
							mKeyPressed(KeyEvent.KEYCODE_3);
						} else if (rChangW.contains(x, y)) {
							mKeyPressed(KeyEvent.KEYCODE_1);
						} else if (rHpUp.contains(x, y)) {
							mKeyPressed(KeyEvent.KEYCODE_2);
						} 
						// map type 1: npc dialogue
						if(mapType == 1) {
							if (dlgStepCnt == 0) {
								if(cNpc.contains(x, y)) {
									mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
								}
							} else if (gameState == CONST.GSTATE_DLGIN || verHelp_on) {
								if( MDraw.rDialog.contains(x, y) ) {
									mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
								}
							}
						} else {
							// attack on the map
							if (rHit.contains(x, y))
								mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
							if (gameState == CONST.GSTATE_DLGIN || verHelp_on) {
								if( MDraw.rDialog.contains(x, y) ) {
									mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
								}
							}
						}
					}
					
					// item box selection
					if (gameState == CONST.GSTATE_GAMEOVER) {
						for (int i = 0; i < cItem.length; i++) {
							if (cItem[i].contains(x, y)) {
								if (i == 0) 
									selVal = 0;
								else 
									selVal = 1;
								mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
								playSound(20, false);
							}
						}
						return true;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					isMoving = false;
					btnP1 = btnP2 = btnP3 = false;
					if (isSkip && rSkip.contains(x, y)) {
						saveData();
						// pick the stage to continue with after skipping
						if (82 <= curStage && curStage <= 99)
							curStage = stageData[(curStage % 2 + 5)];
						else if (curStage == 103)
							curStage = stageData[6];
						else if (curStage == 104)
							curStage = stageData[5];
						else
							curStage = stageData[6];
						initState(CONST.GSTATE_NEXT);
					}

					if (menu_on) {
						switch (menuState) {
						case 0:
							for (int i = 0; i < cMain.length; i++) {
								if (cMain[i].contains(x, y)) {
									selNo = i;
									mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
									playSound(20, false);
								}
							}
							break;
						case 1:
							for (int i = 0; i < cItem.length; i++) {
								if (cItem[i].contains(x, y)) {
									curSel = i;
									if (itemState == 3) {
										if (curSel == 0) {
											mKeyPressed(KeyEvent.KEYCODE_DPAD_RIGHT);
										} else {
											mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
										}
									} else {
										mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
									}
									playSound(20, false);
								}
							}
							break;

						case 2: {
							if (cWspSel.contains(x, y)) {
								if (x < touchX)
									mKeyPressed(KeyEvent.KEYCODE_DPAD_LEFT);
								else if (x > touchX)
									mKeyPressed(KeyEvent.KEYCODE_DPAD_RIGHT);
							}
						}
							break;
						case 3: {
							for (int i = 0; i < cOption.length; i++) {
								if (cOption[i].contains(x, y)) {
									curSel = i;
									mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
									playSound(20, false);
								}
							}
						}
							break;

						}

					} else {
						if (rHit.contains(x, y)) {
							if (hero.state != Hero.ST_ATTACK)
								hero.initStand();
							mKeyReleased(KeyEvent.KEYCODE_DPAD_CENTER);
						} else if (rLeft.contains(x, y)) {
							mKeyReleased(KeyEvent.KEYCODE_DPAD_LEFT);
						} else if (rRight.contains(x, y)) {
							mKeyReleased(KeyEvent.KEYCODE_DPAD_RIGHT);
						} else if (rUp.contains(x, y)) {
							mKeyReleased(KeyEvent.KEYCODE_DPAD_UP);
						} else if (rDown.contains(x, y)) {
							mKeyReleased(KeyEvent.KEYCODE_DPAD_DOWN);
						} else if (rMap.contains(x, y)) {
							mKeyReleased(KeyEvent.KEYCODE_3);
						} else if (rOnOff.contains(x,y)) {
							mKeyReleased(KeyEvent.KEYCODE_4);
						} else if (rChangW.contains(x,y)) {
							mKeyReleased(KeyEvent.KEYCODE_1);
						} else if (rHpUp.contains(x,y)) {
							mKeyReleased(KeyEvent.KEYCODE_2);
						} else {
							hero.initStand();
						}
					}
				} // touch MOVE
				else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!menu_on) {
						if (rLeft.contains(x, y)) {
							isMoving = true;
							mKeyPressed(KeyEvent.KEYCODE_DPAD_LEFT);
						} else if (rRight.contains(x, y)) {
							isMoving = true;
							mKeyPressed(KeyEvent.KEYCODE_DPAD_RIGHT);
						} else if (rUp.contains(x, y)) {
							isMoving = true;
							mKeyPressed(KeyEvent.KEYCODE_DPAD_UP);
						} else if (rDown.contains(x, y)) {
							isMoving = true;
							mKeyPressed(KeyEvent.KEYCODE_DPAD_DOWN);
						} else if (rHit.contains(x, y)) {
							isMoving = false;
							mKeyReleased(KeyEvent.KEYCODE_DPAD_LEFT);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_RIGHT);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_UP);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_DOWN);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_CENTER);
						} else if (rMap.contains(x, y)) {
							isMoving = false;
							mKeyReleased(KeyEvent.KEYCODE_DPAD_LEFT);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_RIGHT);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_UP);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_DOWN);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_CENTER);
						} else if (rOnOff.contains(x,y)) {
							isMoving = false;
							mKeyReleased(KeyEvent.KEYCODE_DPAD_LEFT);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_RIGHT);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_UP);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_DOWN);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_CENTER);
						} else if (rChangW.contains(x,y)) {
							isMoving = false;
							mKeyReleased(KeyEvent.KEYCODE_DPAD_LEFT);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_RIGHT);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_UP);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_DOWN);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_CENTER);
						} else if (rHpUp.contains(x,y)) {
							isMoving = false;
							mKeyReleased(KeyEvent.KEYCODE_DPAD_LEFT);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_RIGHT);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_UP);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_DOWN);
							mKeyReleased(KeyEvent.KEYCODE_DPAD_CENTER);
						} else {
							isMoving = false;
							hero.initStand();
						}
					}
				} else {
					mKeyReleased(KeyEvent.KEYCODE_DPAD_LEFT);
					mKeyReleased(KeyEvent.KEYCODE_DPAD_RIGHT);
					mKeyReleased(KeyEvent.KEYCODE_DPAD_UP);
					mKeyReleased(KeyEvent.KEYCODE_DPAD_DOWN);
					mKeyReleased(KeyEvent.KEYCODE_DPAD_CENTER);
				}
				
				return true;
			}
		});

	}

	// set stage background image
	protected void LoadBg() {
		
		bgImg = MMain.loadImage(idResMap[bgNo]);
		if(fireImg==null)fireImg = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.scrn2);
		
		if (bgNo != 7)
			objImg = MMain.loadImages(idResObj, ar_objId[bgNo] );

		// grave image for stages that need it
		for (int i = 0; i < ar_graveMap.length; i++) {
			if (curStage == ar_graveMap[i]) {
				graveImg = MMain.loadImage(R.drawable.gv);
				break;
			}
		}
		
	}


	protected void LoadHero(){
		sprite =MMain.createSprites(idResC, ar_refXY[0] , CONST.TOT_HEROIMG, null);
		wpnImg=MMain.loadImages(idResEquip[curWpn]);
		ani[aniCnt]=new Ani(sprite,0,true,aniCnt,wpnImg,true);
		heroAniNo=aniCnt;
		aniCnt++;
		max_HP=((curStage/5)*20)+1000;
		if(MMain.heroHp>max_HP){
			MMain.heroHp=max_HP;
		}
			hero=new Hero(this, ani[aniCnt-1], MMain.heroHp, heroDir, shadowImg);
			hero.setWeapon(wpnImg,ar_wpnRefXY[curWpn], curWpn);
	}
	
	@Override
	public void mKeyPressed(int key) {

			if(!MMain.doPrologue){
		// --------------------------------------------------
	    // global
	    // --------------------------------------------------

			if(verHelp_on && key==KeyEvent.KEYCODE_DPAD_CENTER){
				verHelp_on=false;
			}
			if(menu_on){//MENU lock
				switch (menuState) {
				case 0:
					switch (key) {
					case KeyEvent.KEYCODE_BACK:
						if(slotImg!=null){
							slotImg=null;
							System.gc();
						}
						menu_on=false;
						sndPlayer.restart();
						fullLvStart=false;
						menuState=-1;
						gameState = prvState;
						break;
					case KeyEvent.KEYCODE_DPAD_UP:
						{ selNo = selNo == 0 ? 3 : selNo-1;scrY=5;
						playSound(20, false);}
						break;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						{	selNo =selNo == 3 ? 0 : selNo+1;scrY=-5;
						playSound(20, false);}
						break;
					case KeyEvent.KEYCODE_DPAD_CENTER:
						if (selNo == 0) {
								initMenuItem();
						} else if (selNo == 1) {
							initMenuEquip();
						} else if (selNo == 2) {
							initMenuOpt();
						} else if (selNo == 3) {
							if(slotImg!=null){
								slotImg=null;
								System.gc();
							}
							menu_on=false;
							sndPlayer.stop();
							gameState = prvState;
							
							destroyAll();
							MMain.setMode(ma.menuCanvas, -1);
						}
						break;
					}
					break;
				case 1:
					if (key == KeyEvent.KEYCODE_BACK) {
						initMenuMain();
					} else {
						if (itemState == 2) {
							if (key == KeyEvent.KEYCODE_DPAD_RIGHT || key == KeyEvent.KEYCODE_DPAD_LEFT) {
								scrY=-5;
								curSel =curSel == 0 ? 1 : 0;
							}
							else if (key == KeyEvent.KEYCODE_DPAD_CENTER) {
								curPopWisp = (byte) curSel;
								itemState = 3;
							}
						} else if (itemState == 3) {
							if (key == KeyEvent.KEYCODE_DPAD_RIGHT) {
								// stake wisps in steps of 10
								if(curPopWisp==0){
									if(totRwisp>=10){
										totRwisp-=10;
										totPopWisp+=10;
										}
									}
								else if(curPopWisp==1){
									if(totPwisp>=10){
										totPwisp-=10;
										totPopWisp+=10;	
										}
									}
								playSound(21, false);
							}
							else if (key == KeyEvent.KEYCODE_DPAD_CENTER) {
								itemState = 1;//START
								rand=stateCnt%100;
		                        if(ar_slotPercent[popStep]>rand){
		                        	resultSlot=curPopWisp;
		                        }
		                        else{
		                           //up stomp wisp or sense
		                        	resultSlot=(byte)(rand%2==0?(curPopWisp+1)%2:2);
		                        }
		                        
		                        if(curPopWisp==0){
		                        	MMain.itemData[0]=totRwisp;
		                        	
		                        }
		                        else{
		                        	MMain.itemData[1]=totPwisp;
		                        	
		                        }
		                      
		                        ar_slot[0]=(byte)((resultSlot+1)%3);
		                        ar_slot[4]=(byte)((resultSlot+2)%3);
								MCanvas.saveGameData();
							}
							
						} else if (itemState == 4) {
							if (key == KeyEvent.KEYCODE_DPAD_RIGHT || key == KeyEvent.KEYCODE_DPAD_LEFT) {
								if(popStep<ar_slotMulti.length-2){
								curSel =curSel == 0 ? 1 : 0;
								
								}
							}
							else if (key == KeyEvent.KEYCODE_DPAD_CENTER) {
								
								if(curSel==0){
									if(resultSlot ==curPopWisp) {
										if(popStep<ar_slotMulti.length-2){
										popStep++;
										itemState = 1;
										rand=stateCnt%100;
				                        if(ar_slotPercent[popStep]>rand){
				                        	resultSlot=curPopWisp;
				                        }
				                        else{
				                           //up stomp wisp or sense
				                        	resultSlot=(byte)(rand%2==0?(curPopWisp+1)%2:2);
				                        }
										}
										else{
											
											if(curPopWisp==0){
					                        	totRwisp+=(totPopWisp*ar_slotMulti[popStep]);
					                        	
					                        }
					                        else{
					                        	totPwisp+=(totPopWisp*ar_slotMulti[popStep]);
					                        	
					                        }
											itemState = 2;
											curSel = 0;
											totPopWisp = 0;
											popStep = 0;
										}
										
									}
									else {
										itemState = 2;
										curSel = 0;
										totPopWisp = 0;
										popStep = 0;
									}
								
								}
								else{
									if(resultSlot ==curPopWisp) {
										if(curPopWisp==0){
				                        	totRwisp+=(totPopWisp*ar_slotMulti[popStep]);
				                        	
				                        }
				                        else{
				                        	totPwisp+=(totPopWisp*ar_slotMulti[popStep]);
				                        	
				                        }
									}
									
									itemState = 2;
									curSel = 0;
									totPopWisp = 0;
									popStep = 0;
									
								}
								slotCnt=0;
							}
						}
					}
					break;
				case 2:
					if (key == KeyEvent.KEYCODE_DPAD_LEFT) {
						scrDRight=false;
						itemState = 1;
						scrX = -20;
						curSel = curSel == 0 ? 2 : curSel - 1;
						curWpnLv = MMain.itemData[curSel * 2 + 2];
						curWpnTot = MMain.itemData[(curSel * 2) + 2 + 1];
					} else if (key == KeyEvent.KEYCODE_DPAD_RIGHT) {
						scrDRight=true;	
						itemState = 1;
						scrX = 20;
						curSel = curSel == 2 ? 0 : curSel + 1;
						curWpnLv = MMain.itemData[curSel * 2 + 2];
						curWpnTot = MMain.itemData[(curSel * 2) + 2 + 1];
					} 
					else if (key == KeyEvent.KEYCODE_DPAD_CENTER) {
						if(itemState==0||itemState==4){
							itemState = 3;
							fullLvStart=true;
						}
						
					} 
					else if (key == KeyEvent.KEYCODE_BACK) {
						MMain.itemData[curSel * 2 + 2] = curWpnLv;
						MMain.itemData[(curSel * 2) + 2 + 1] = curWpnTot;
						initMenuMain();
					}
					break;
				case 3:
					if (key == KeyEvent.KEYCODE_DPAD_UP || key == KeyEvent.KEYCODE_DPAD_DOWN) {
						if(key==KeyEvent.KEYCODE_DPAD_DOWN){
							scrY=-5;
						}
						else{
							scrY=5;
						}
						curSel =curSel == 0 ? 1 : 0;
					} 
					else if (key == KeyEvent.KEYCODE_DPAD_CENTER) {
						if (curSel == 0) {
							playSound(21, false);
							sndPlayer.setVolume();
						} else if (curSel == 1) {
							MMain.doVib = !MMain.doVib;
						}

					} else if (key == KeyEvent.KEYCODE_BACK) {
						MCanvas.saveOptData();
						initMenuMain();
					}
					break;
				}
			}
			else{
				if (key == KeyEvent.KEYCODE_BACK) {
					selNo=0;	
					prvState=gameState;
					initMenuMain();
					map_on=false;
				}
				else{
		// --------------------------------------------------
	    // local
	    // --------------------------------------------------
		
				switch (gameState) {
				case CONST.GSTATE_GAMEOVER:
					switch (key) {
					case KeyEvent.KEYCODE_DPAD_LEFT:
					case KeyEvent.KEYCODE_DPAD_RIGHT:
						selVal = selVal == 0 ? (byte) 1 : (byte) 0;
						break;
					case KeyEvent.KEYCODE_DPAD_CENTER:

						if (selVal == 0) {
							initState(CONST.GSTATE_RESTART);
							}
						else{
							move2menu=true;
							destroyAll();
							MMain.setMode(ma.menuCanvas, -1);
						}
						break;
					}
					break;
				case CONST.GSTATE_DLGIN:
					if(!MMain.doPrologue){
						if(mapType==1){
							if(key==KeyEvent.KEYCODE_DPAD_CENTER){
								hero.initStand();
								switch(npcState){
								case 0:
									if(MMain.LAST_NPC>=stageData[4]){
										angryNo=MMain.getRandomInt(str_npcAngry.length);
										npcState=2;
									}
									else{
										npcState=1;
										dlgStepCnt=0;
										runDialog("dlg");
									}
									break;
								case 1:
									runDialog("dlg");
									break;
								case 2:
									npcState=0;
									break;
								}
							}
							else if(key!=KeyEvent.KEYCODE_DPAD_RIGHT&&key!=KeyEvent.KEYCODE_DPAD_LEFT&&key!=KeyEvent.KEYCODE_DPAD_UP&&key!=KeyEvent.KEYCODE_DPAD_DOWN){
								if(key==KeyEvent.KEYCODE_BACK){
									npcState=0;
								}
								else if(key==KeyEvent.KEYCODE_1){
									changeWeapon();
									hero.initChange();
								}
							}
							else if(npcState==0){
								byte dir = getDir(key);
								if (isMoving) {
									hero.state = Hero.ST_WALK;
									hero.dir = dir;
									if(dir==CONST.DIR_RIGHT){
										hero.dir_right=true;
									}else if(dir==CONST.DIR_LEFT){
										hero.dir_right=false;
									}
								} else {
									hero.initWalk(dir, -1);
								}
							}
						}
						else if(mapType==2){
							if(key==KeyEvent.KEYCODE_DPAD_CENTER){
								if(dlgStepCnt==0){
									dlgStepCnt++;
									dlgStart=0;
								}
								else if(dlgFrmCnt>=curDlg.length){
									if(getCurDlg()==null){
										dlgStepCnt=0;
										initState(CONST.GSTATE_NONE);
									}
								}
								else{
									// show the rest of the line at once
									dlgFrmCnt=curDlg.length;
								}
							}
							else if(key==KeyEvent.KEYCODE_1){
								changeWeapon();
								hero.initChange();
							}
						}
						else if(mapType==0){
							if(key==KeyEvent.KEYCODE_DPAD_CENTER){
								if(dlgStepCnt==0){
									dlgStepCnt++;
									dlgStart=0;
								}
								else if(dlgFrmCnt>=curDlg.length){
									if(getCurDlg()==null){
										onBattleSnd=true;
										playSound(3, true);
										dlgStepCnt=0;
										initState(CONST.GSTATE_BATTLE);
									}
								}
								else{
									dlgFrmCnt=curDlg.length;
								}
							}
							else if(key==KeyEvent.KEYCODE_1){
								changeWeapon();
								hero.initChange();
							}
						}
					}
					break;
				default:
					// A hit or downed hero ignores all input.
					if (hero.state == Hero.ST_HIT
							|| hero.state == Hero.ST_DOWN) {
						return;
					}
					
					switch (key) {
					case KeyEvent.KEYCODE_1:
						btnP3 = true;
						changeWeapon();
						hero.initChange();
						break;
					case KeyEvent.KEYCODE_2:
						btnP2 = true;
						fullHpStart=true;
						fullCnt=0;
						hero.initStand();
						break;
					case KeyEvent.KEYCODE_DPAD_UP:
					case KeyEvent.KEYCODE_DPAD_DOWN:
					case KeyEvent.KEYCODE_DPAD_LEFT:
					case KeyEvent.KEYCODE_DPAD_RIGHT:
						byte dir = getDir(key);
						if (hero.state == Hero.ST_ATTACK) {
							break;
						} else {
							if (isMoving) {
								hero.state = Hero.ST_WALK;
								hero.dir = dir;
								if(dir==CONST.DIR_RIGHT){
									hero.dir_right=true;
								}else if(dir==CONST.DIR_LEFT){
									hero.dir_right=false;
								}
							} else {
								hero.initWalk(dir, -1);
							}
						}
						break;
					case KeyEvent.KEYCODE_DPAD_CENTER:
						
						btnP1 = true;
						if (hero.state == Hero.ST_STAND
								|| hero.state == Hero.ST_WALK) {
							
								hero.initAttack(1, 0);
						} 
						else if (hero.state == Hero.ST_ATTACK) {
							// chain the attack
							if (hero.atkCnt < 4) {
								hero.atkCnt++;

							}
						}
						break;
					}
					break;
				}
			}
		}
			}
			
	}

	// ### override the release buttons
	@Override
	public void mKeyReleased(int key) {
		if(!MMain.doPrologue){
	    
	    switch (key) {
	    case KeyEvent.KEYCODE_1:
			btnP3 = false;
			break;
		case KeyEvent.KEYCODE_2:
			if(fullHpStart){
				btnP2 = false;
				fullHpStart=false;
			}
			break;
		case KeyEvent.KEYCODE_3:
			if(!MMain.doPrologue){
				if(map_on){
					map_on=false;
					tileData=null;
					mapImg=null;
					System.gc();
				}
				else{
					initMapOn();
				}
			}
			break;
		case KeyEvent.KEYCODE_4:
			btnP4=!btnP4;
			break;
		
	    case KeyEvent.KEYCODE_DPAD_UP:
	    case KeyEvent.KEYCODE_DPAD_DOWN:
	    case KeyEvent.KEYCODE_DPAD_LEFT:
	    case KeyEvent.KEYCODE_DPAD_RIGHT:
	    	if (hero.state != Hero.ST_ATTACK)
	    		hero.initStand();
	    	break;
	    case KeyEvent.KEYCODE_DPAD_CENTER:
	    	btnP1=false;
	    	if(menu_on&&menuState==2){
	    		if(fullHpStart||fullLvStart){
	    			fullHpStart=false;
	    			fullLvStart=false;
	    			itemState =0;
	    		}
	    	}
	    	
	    	break;
	    }
	}
	}


    /**
     * ************************************************************************************************
     * 					game Control & paint
     *
     * ************************************************************************************************
     */
    @Override
    public void mPaint(Canvas g) {

        g.clipRect(new RectF(_mw, MyGame.getDensityValue(0), _mw + MyGame.getDensityValue(480),
                MyGame.getDensityValue(MMain.scrH)));

        if (logPaint)
            MMain.LOG(0);

        if (MMain.doPrologue)
            MDraw.fillRect(g, 0, 0,
                    MMain.scrW, MMain.scrH,
                    0xff6ddbe9);
        else
            MDraw.fillRect(g, 0, 0,
                    MMain.scrW, MMain.scrH,
                    0xff000000);

        if (vibType != CONST.VIB_NONE) {
            vibX = ar_vib[vibType][vibCnt * 2] + curWpn;
            vibY = ar_vib[vibType][vibCnt * 2 + 1] + curWpn;
        }

        MDraw.drawImage(g, bgImg,
                adtX + vibX - pscrX,
                adtY + vibY + pscrY, MDraw.paint);


        if (MMain.doPrologue)
            MDraw.drawImage(g, bgImg,
                    adtX + vibX - pscrX + MyGame.getDensityValue(480),
                    adtY + vibY + pscrY, MDraw.paint);


        if (logPaint)
            MMain.LOG(1);

        if (bgNo != 7) {
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 14; j++) {
                    int cur = objData[i * 14 + j];
                    if (cur != -1) {
                        if (bgNo == 6) {
                            if (i == 0) {
                                MDraw.drawBHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j + vibX - pscrX,
                                        adtY + MMain.getAdtY(40) + vibY + pscrY, MDraw.paint);
                            } else if (i == 1) {
                                MDraw.drawBHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j + vibX - pscrX,
                                        adtY + MMain.getAdtY(140) + vibY + pscrY, MDraw.paint);
                            } else if (i == 2) {
                                MDraw.drawBHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j + vibX - pscrX,
                                        adtY + MMain.getAdtY(175) + vibY + pscrY, MDraw.paint);
                            } else {
                                MDraw.drawBHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j + vibX - pscrX,
                                        adtY + MMain.getAdtY(135) + vibY + pscrY, MDraw.paint);
                            }
                        }

                        else if (bgNo == 3) {
                            if (i == 3) {
                                MDraw.drawHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j + vibX - pscrX,
                                        adtY + ADT_H - 60 + vibY + pscrY, MDraw.paint);
                            } else {
                                MDraw.drawBHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j + vibX - pscrX,
                                        adtY + MMain.getAdtY(ar_objY[bgNo]) + i * 40 + vibY + pscrY, MDraw.paint);
                            }
                        }

                        else {
                            if (i == 3) {
                                MDraw.drawHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j + vibX - pscrX,
                                        adtY + ADT_H - 60 + vibY + pscrY, MDraw.paint);
                            } else {
                                MDraw.drawBHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j + vibX - pscrX,
                                        adtY + MMain.getAdtY(ar_objY[bgNo]) + i * 20 + vibY + pscrY, MDraw.paint);
                            }
                        }

                        if (bgNo == 2) {
                            if (cur == 2) {
                                MDraw.drawDodgeImage(g,
                                        fireImg,
                                        adtX + objGap * j + vibX - pscrX - fireImg.getWidth() / 2,
                                        adtY + MMain.getAdtY(ar_objY[bgNo]) + i * 20 + vibY
                                                + pscrY - MyGame.getDensityValue(28) + (stateCnt % 2) * 2 -
                                                fireImg.getHeight() / 2, 200);
                            }
                        } else if (bgNo == 4) {
                            if (cur == 0)
                                MDraw.drawDodgeImage(g,
                                        fireImg,
                                        adtX + objGap * j + vibX - pscrX - fireImg.getWidth() / 2,
                                        adtY + MMain.getAdtY(ar_objY[bgNo]) + i * 20 + vibY
                                                + pscrY - MyGame.getDensityValue(28) + (stateCnt % 2) * 2 -
                                                fireImg.getHeight() / 2, 200);
                        } else if (bgNo == 6) {
                            if (cur == 4)
                                MDraw.drawDodgeImage(g,
                                        fireImg,
                                        adtX + objGap * j + vibX - pscrX - fireImg.getWidth() / 2,
                                        adtY + MMain.getAdtY(135) + vibY + pscrY - MyGame.getDensityValue(22)
                                                + (stateCnt % 2) * 2 - fireImg.getHeight() / 2, 200);
                        }

                        if (MMain.doPrologue) {
                            if (i == 3) {
                                MDraw.drawHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j - pscrX + ADT_W,
                                        adtY + ADT_H - 60 + pscrY, MDraw.paint);
                            } else {
                                MDraw.drawBHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j + vibX - pscrX + ADT_W,
                                        adtY + MMain.getAdtY(ar_objY[bgNo]) + i * 20 + pscrY, MDraw.paint);
                            }
                        } /* if (doPrologue) */
                    } /* if != -1 */
                } /* for j */
            } /* for i */
        }

        if (graveImg != null) {
            MDraw.drawBHImage(g,
                    shadowImg,
                    midX + vibX,
                    adtY + MMain.getAdtY(175) + vibY + pscrY, shadowPaint);

            MDraw.drawBHImage(g,
                    graveImg,
                    midX + vibX,
                    adtY + MMain.getAdtY(170) + vibY + pscrY, MDraw.paint);
        }

        if (logPaint)
            MMain.LOG(2);

        /* Hero shadow */
        MDraw.drawImage(g, shadowImg,
                hero.getX() - shadowImg.getWidth() / 2,
                hero.getY() - shadowImg.getHeight() / 2 + MyGame.getDensityValue(2),
                shadowPaint);

        if (mapType == 1) {
            MDraw.drawImage(g, shadowImg,
                    npc.npcX - shadowImg.getWidth() * 3 / 4,
                    npc.npcY + MyGame.getDensityValue(2),
                    shadowPaint);
        }

        /* Monster shadow */
        for (int i = 0; i < maxMon; i++) {
            if (mon[i].live) {
                g.save();

                MDraw.drawImage(g, shadowImg,
                        mon[i].getX() - shadowImg.getWidth() / 2,
                        mon[i].getY() - shadowImg.getHeight() / 2 + MyGame.getDensityValue(2),
                        shadowPaint);

                if (mon[i].msl != null) {
                    if (mon[i].msl.live)
                        MDraw.drawImage(g, shadowImg,
                                mon[i].msl.mslX - shadowImg.getWidth() / 2,
                                mon[i].msl.mslY - shadowImg.getHeight() / 2 + MyGame.getDensityValue(2),
                                shadowPaint);
                }

                g.restore();
            }
        }

        /* Character */
        sortAni();

        for (int i = 0; i < totAni; i++) {
            if (ani[i].live)
                ani[i].draw(g);
        }

        if (logPaint)
            MMain.LOG(3);

        /* Monster blood */
        for (int i = 0; i < maxMon; i++) {
            for (int j = 0; j < 6; j++) {
                if (mon[i].blood[j].live)
                    mon[i].blood[j].draw(g);
            }
        }

        /* 스피리츠 */
        for (int i = 0; i < totWisp; i++) {
            if (wisp[i].live)
                wisp[i].draw(g);
        }

        DrawStat(g);

        if (comboStart)
            drawCombo(g);

        if (logPaint)
            MMain.LOG(4);

        if (totDamage > 0) {
            int strY = 0;

            strY += -(20 - strDmgCnt * 2);

            if (strDmgCnt < 2)
                MDraw.drawInt(g,
                        strDmgX,
                        strDmgY - 70 - strY,
                        totDamage, 0, (byte) 2, -1);
            else
                MDraw.drawInt(g,
                        strDmgX,
                        strDmgY - 70 - strY,
                        totDamage, 1, (byte) 2, 255 - strDmgCnt * 20);

            if (strDmgCnt > 8) {
                totDamage = 0;
                strDmgCnt = 0;
            } else
                strDmgCnt++;
        }

        if (critical) {
            if (strCnt < 8) {
                if (strCnt == 6)
                    MDraw.drawImage(g,
                            midX,
                            strY1 + 5,
                            strImg[0]);
                else if (strCnt == 7)
                    MDraw.drawImage(g,
                            midX - 20,
                            strY1 + 5,
                            strImg[0]);
                else
                    MDraw.drawImage(g,
                            adtX + strCnt * 40,
                            strY1 + 5,
                            strImg[0]);
            } else {
                MDraw.drawImage(g,
                        adtX + strCnt * 50,
                        strY1,
                        strImg[0]);
            }

            if (strCnt < 3) {
                if (strCnt == 1) {
                    MDraw.fillRect(g, 0, strY1, MMain.scrW, 5,
                            0xff61f1fe);
                    MDraw.fillRect(g, 0, strY1 + 19, MMain.scrW, 5,
                            0xff61f1fe);
                }
                MDraw.fillRect(g, 0, strY1 + 7, MMain.scrW, 10,
                        0xffcffefc);
            } else if (strCnt == 3) {
                MDraw.fillRect(g, 0, strY1 + 12, MMain.scrW, 5,
                        0xff61f1fe);
            }
        }

        if (logPaint)
            MMain.LOG(5);

        MDraw.drawStrokeString(g, midX, adtY + 20,
                strMapName, 0xfffeb154, 2, MDraw.FONT_LARGESIZE);

        if (!MMain.doPrologue) {
            MDraw.drawImage(g,
                    adtX + MyGame.getDensityValue(30),
                    adtY + MyGame.getDensityValue(52), wspImg[0]);

            MDraw.drawString(g,
                    adtX + MyGame.getDensityValue(45),
                    adtY + MyGame.getDensityValue(50),
                    Integer.toString(totRwisp),
                    0xfffcbe01, 0, MDraw.FONT_SMALSIZE);

            MDraw.drawImage(g,
                    adtX + MyGame.getDensityValue(30),
                    adtY + MyGame.getDensityValue(72), wspImg[1]);

            if (totPwisp >= curWpnLv * 50 + 100) {
                if (stateCnt % 20 > 4)
                    MDraw.drawString(g,
                            adtX + MyGame.getDensityValue(45),
                            adtY + MyGame.getDensityValue(70),
                            Integer.toString(totPwisp),
                            0xfffcbe01, 0, MDraw.FONT_SMALSIZE);
            } else {
                MDraw.drawString(g,
                        adtX + MyGame.getDensityValue(45),
                        adtY + MyGame.getDensityValue(70),
                        Integer.toString(totPwisp),
                        0xfffcbe01, 0, MDraw.FONT_SMALSIZE);
            }

            if (battleComplete) {
                if (stateCnt % 10 > 4) {
                    if (stageData[5] == -1) {
                        MDraw.drawHImage(g, goImg[0],
                                midX,
                                adtY + MyGame.getDensityValue(50), MDraw.paint);
                        MDraw.drawHImage(g, goImg[1],
                                midX + MyGame.getDensityValue(50),
                                adtY + MyGame.getDensityValue(51), MDraw.paint);
                    } else {
                        MDraw.drawHImage(g, goImg[1],
                                midX,
                                adtY + MyGame.getDensityValue(50), MDraw.paint);
                        MDraw.drawHImage(g, goImg[0],
                                midX - MyGame.getDensityValue(50),
                                adtY + MyGame.getDensityValue(51), MDraw.paint);
                    }
                }
            }

            /* 출력 순서 주의 */
            if (btnP1) {
                MDraw.drawVHImage(g, uiImg[4],
                        MyGame.getDensityValue(430) + _mw,
                        MyGame.getDensityValue(260), MDraw.paint);
            } else {
                MDraw.drawVHImage(g, uiImg[3],
                        MyGame.getDensityValue(430) + _mw,
                        MyGame.getDensityValue(260), MDraw.paint);
            }

            if (btnP2) {
                MDraw.drawVHImage(g, uiImg[6],
                        midX + ADT_W / 10 * 2,
                        MyGame.getDensityValue(260) + MyGame.getDensityValue(30), MDraw.paint);
            } else {
                MDraw.drawVHImage(g, uiImg[5],
                        midX + ADT_W / 10 * 2,
                        MyGame.getDensityValue(260) + MyGame.getDensityValue(30), MDraw.paint);
            }

            if (btnP3) {
                MDraw.drawVHImage(g, uiImg[8],
                        midX + ADT_W / 10,
                        MyGame.getDensityValue(260) + MyGame.getDensityValue(30), MDraw.paint);
            } else {
                MDraw.drawVHImage(g, uiImg[7],
                        midX + ADT_W / 10,
                        MyGame.getDensityValue(260) + MyGame.getDensityValue(30), MDraw.paint);
            }

            if (btnP4)
                MDraw.drawVHImage(g, uiImg[11],
                        adtX + uiImg[11].getWidth() / 2,
                        adtY + ADT_H - uiImg[11].getHeight() / 2, MDraw.paint);

            if (btnP4) {
                MDraw.drawVHImage(g, uiImg[12],
                        midX - ADT_W / 10,
                        MyGame.getDensityValue(260) + MyGame.getDensityValue(30), MDraw.paint);
            } else {
                MDraw.drawVHImage(g, uiImg[13],
                        midX - ADT_W / 10,
                        MyGame.getDensityValue(260) + MyGame.getDensityValue(30), MDraw.paint);
            }

            MDraw.drawVHImage(g, uiImg[9],
                    midX,
                    MyGame.getDensityValue(260) + MyGame.getDensityValue(30), MDraw.paint);
        }
        else {

            /* Prologue */
            MDraw.fillRect(g, 0, 0 - pdorY,
                    MMain.scrW, MMain.scrW / 7,
                    0xff000000);

            MDraw.fillRect(g, 0, adtY + ADT_H - MMain.scrH / 7 * 3 + pdorY,
                    MMain.scrW, MMain.scrH / 7 * 3,
                    0xff000000);

            g.clipRect(new RectF(0, adtY + ADT_H - MMain.scrH / 2 + (MyGame.getDensityValue(50)),
                    MMain.scrW, adtY + ADT_H - MMain.scrH / 2 + MyGame.getDensityValue(50) + (MMain.scrH / 2 - MyGame.getDensityValue(100))));

            for (int i = 0;
                 i < str_prologue.length; i++) {
                if (proCnt < 520) {
                    if (MMain.scrH > 320) {
                        MDraw.drawString(g,
                                midX,
                                MMain.scrH * i / 10 + (MMain.scrH - MyGame.getDensityValue(50) - (proCnt * 2)),
                                str_prologue[i], 0xffffffff, 2, MDraw.FONT_LARGESIZE);
                    } else {
                        MDraw.drawString(g,
                                midX,
                                MMain.scrH * i / 10 + (MMain.scrH - MyGame.getDensityValue(50) - (proCnt)),
                                str_prologue[i], 0xffffffff, 2, MDraw.FONT_LARGESIZE);
                    }
                }
            }

        }



        int boxH = MyGame.getDensityValue(150);

        if (gameState == CONST.GSTATE_GAMEOVER) {
            drawBlur(g);

            MDraw.drawBox(g,
                    midX,
                    midY,
                    MyGame.getDensityValue(150),
                    boxH,
                    0xff001e3c, null);

            MDraw.drawBorderString(g,
                    midX,
                    midY - boxH / 5,
                    "CONTINUE...?",
                    0xfffdfcc9, 2, MDraw.FONT_LARGESIZE);

            MDraw.drawString(g,
                    midX - MyGame.getDensityValue(45),
                    midY + boxH / 5,
                    "YES",
                    selVal == 0 ? 0xffff0000 : 0xff6989bd, 2, MDraw.FONT_LARGESIZE);

            MDraw.drawString(g,
                    midX + MyGame.getDensityValue(45),
                    midY + boxH / 5,
                    "NO",
                    selVal == 1 ? 0xffff0000 : 0xff6989bd, 2, MDraw.FONT_LARGESIZE);

        }

        else if (gameState == CONST.GSTATE_DLGIN) {
            /* NPC Dialog */
            if (curDlg != null && MMain.doPrologue == false) {
                MDraw.drawBox(g, midX,
                        adtY + MyGame.getDensityValue(70),
                        CONST.DLG_BOX_W,
                        CONST.DLG_BOX_H,
                        0xff001e3c, null);

                drawDialog(g,
                        midX - CONST.DLG_BOX_W / 2,
                        adtY + MyGame.getDensityValue(80) - CONST.DLG_BOX_H / 2);

                dlgFrmCnt++;
            }

            /* Angry */
            if (mapType == 1) {
                if (npcState == 2) {
                    MDraw.drawBox(g, midX,
                            adtY + MyGame.getDensityValue(75),
                            CONST.DLG_BOX_W,
                            CONST.DLG_BOX_H,
                            0xff001e3c, null);

                    MDraw.drawString(g,
                            midX,
                            adtY + MyGame.getDensityValue(75),
                            str_npcAngry[angryNo],
                            0xffffffff, 2, MDraw.FONT_LARGESIZE);
                }
            }
        }

        if (map_on) {
            drawBlur(g);

            drawMap(g);
        }

        boxH = MyGame.getDensityValue(250);

        if (menu_on) {
            int gap = boxH / 4;

            if (menuState == 0) {
                MDraw.drawBox(g,
                        midX,
                        midY,
                        MyGame.getDensityValue(200),
                        boxH,
                        0xff001e3c, null);

                MDraw.drawDodgeImage(g,
                        globalImg[47],
                        midX - globalImg[47].getWidth() / 2,
                        midY - boxH / 2 + gap / 2 + selNo * gap - MyGame.getDensityValue(scrY + 10), 200);

                for (int i = 0; i < str_menuName.length; i++) {
                    MDraw.drawString(g,
                            midX,
                            midY - boxH / 2 + gap / 2 + i * gap,
                            str_menuName[i],
                            0xffffffff, 2, MDraw.FONT_LARGESIZE);
                }
            } else if (menuState == 1) {
                MDraw.drawBox(g,
                        midX,
                        midY,
                        MyGame.getDensityValue(200),
                        MyGame.getDensityValue(200),
                        0xff001e3c,
                        "ENERGY POP");

                for (int i = 0;
                     i < 4; i++) {
                    MDraw.drawImage(g, globalImg[44],
                            midX - MyGame.getDensityValue(100) + MyGame.getDensityValue(i * 50),
                            midY + MyGame.getDensityValue(20), MDraw.paint);
                }

                MDraw.drawImage(g, globalImg[51],
                        midX - MyGame.getDensityValue(100),
                        midY + MyGame.getDensityValue(20) - globalImg[51].getHeight(), MDraw.paint);

                MDraw.drawImage(g, globalImg[52],
                        midX + MyGame.getDensityValue(100) - globalImg[52].getWidth(),
                        midY + MyGame.getDensityValue(20) - globalImg[52].getHeight(), MDraw.paint);

                MDraw.drawImage(g, globalImg[49],
                        midX - MyGame.getDensityValue(100),
                        midY + MyGame.getDensityValue(26), MDraw.paint);

                MDraw.drawImage(g, globalImg[50],
                        midX + MyGame.getDensityValue(100) - globalImg[52].getWidth(),
                        midY + MyGame.getDensityValue(26) + globalImg[50].getHeight(), MDraw.paint);

                for (int i = 0; i < 3; i++) {
                    MDraw.drawHImage(g, slotImg[3],
                            midX - MyGame.getDensityValue(50) + MyGame.getDensityValue(i * 50),
                            midY - MyGame.getDensityValue(65), MDraw.paint);
                }

                MDraw.drawHImage(g, slotImg[4], midX, midY - MyGame.getDensityValue(30), MDraw.paint);

                g.save();

                g.clipRect(new RectF(midX - MyGame.getDensityValue(45), midY - MyGame.getDensityValue(17),
                        midX + MyGame.getDensityValue(45), midY - MyGame.getDensityValue(-6)));

                for (int i = 0; i < ar_slot.length; i++) {
                    MDraw.drawVHImage(g, slotImg[ar_slot[i]],
                            slotX[i],
                            midY - MyGame.getDensityValue(14) + MyGame.getDensityValue(7), MDraw.paint);
                }

                g.restore();

                g.save();

                g.clipRect(new RectF(_mw, 0, _mw + MyGame.getDensityValue(480), MMain.scrH));
                if (itemState == 2) {
                    MDraw.drawString(g, midX,
                            midY - MyGame.getDensityValue(52),
                            "SELECT ENERGY",
                            0xff7af259, 2, MDraw.FONT_LARGESIZE);

                    MDraw.drawDodgeImage(g, globalImg[48],
                            midX - MyGame.getDensityValue(80) + MyGame.getDensityValue(curSel * 60) + scrY,
                            midY + MyGame.getDensityValue(40), 200);

                    MDraw.drawHImage(g, slotImg[0],
                            midX - MyGame.getDensityValue(30),
                            midY + MyGame.getDensityValue(40), MDraw.paint);

                    MDraw.drawHImage(g, slotImg[1],
                            midX + MyGame.getDensityValue(30),
                            midY + MyGame.getDensityValue(40), MDraw.paint);
                }
                /* Bet, Start */
                else if (itemState == 3) {
                    MDraw.drawString(g, midX,
                            midY - MyGame.getDensityValue(52),
                            Integer.toString(totPopWisp)
                                    + " X " + Integer.toString(ar_slotMulti[popStep])
                                    + "=" + Integer.toString(totPopWisp * ar_slotMulti[popStep]),
                            0xff7af259, 2, MDraw.FONT_LARGESIZE);

                    MDraw.drawHImage(g, globalImg[53],
                            midX - MyGame.getDensityValue(50),
                            midY + MyGame.getDensityValue(47), MDraw.paint);

                    MDraw.drawString(g, midX - MyGame.getDensityValue(50),
                            midY + MyGame.getDensityValue(50),
                            "BET",
                            0xff696b9d, 2, MDraw.FONT_LARGESIZE);

                    MDraw.drawHImage(g, globalImg[53],
                            midX + MyGame.getDensityValue(50),
                            midY + MyGame.getDensityValue(47), MDraw.paint);

                    MDraw.drawString(g, midX + MyGame.getDensityValue(50),
                            midY + MyGame.getDensityValue(50),
                            "START",
                            0xff696b9d, 2, MDraw.FONT_LARGESIZE);
                }
                /* Progress */
                else if (itemState == 1) {
                    for (int i = 0;
                         i < 3; i++) {
                        MDraw.drawImage(g, slotImg[5],
                                midX - MyGame.getDensityValue(46) + MyGame.getDensityValue(i * 31),
                                midY - MyGame.getDensityValue(22), MDraw.paint);
                    }

                    MDraw.drawString(g, midX,
                            midY - MyGame.getDensityValue(52),
                            "GOOD LUCK ...!",
                            0xff7af259, 2, MDraw.FONT_LARGESIZE);
                } else if (itemState == 4) {
                    /* Display result by slot type */
                    if (resultSlot == curPopWisp) {
                        if (popStep < ar_slotMulti.length - 2) {
                            MDraw.drawString(g, midX,
                                    midY - MyGame.getDensityValue(49),
                                    "<NEXT STEP>",
                                    0xff7af259, 2, MDraw.FONT_LARGESIZE);

                            MDraw.drawString(g, midX,
                                    midY - MyGame.getDensityValue(35),
                                    Integer.toString(totPopWisp)
                                            + " X " + Integer.toString(ar_slotMulti[popStep + 1])
                                            + " = " + Integer.toString(totPopWisp * ar_slotMulti[popStep + 1]),
                                    0xff7af259, 2, MDraw.FONT_LARGESIZE);
                        }
                    } else {
                        MDraw.drawString(g, midX,
                                midY - MyGame.getDensityValue(52),
                                "FAILED ...",
                                0xff7af259, 2, MDraw.FONT_LARGESIZE);
                    }

                    if (popStep < ar_slotMulti.length - 2) {
                        MDraw.drawString(g, midX,
                                midY + MyGame.getDensityValue(40),
                                "Continue...?",
                                0xfffec605, 2, MDraw.FONT_LARGESIZE);

                        MDraw.drawString(g, midX - MyGame.getDensityValue(50),
                                midY + MyGame.getDensityValue(60),
                                "YES",
                                curSel == 0 ? 0xffff0000 : 0xffc1c1c1, 2, MDraw.FONT_LARGESIZE);

                        MDraw.drawString(g, midX + MyGame.getDensityValue(50),
                                midY + MyGame.getDensityValue(60),
                                "NO",
                                curSel == 0 ? 0xffc1c1c1 : 0xffff0000, 2, MDraw.FONT_LARGESIZE);
                    } else {
                        MDraw.drawString(g, midX,
                                midY + MyGame.getDensityValue(40),
                                "OK",
                                0xff000000, 2, MDraw.FONT_LARGESIZE);
                    }
                }

                g.restore();
            } else if (menuState == 2) {
                MDraw.drawBox(g,
                        midX,
                        midY,
                        MyGame.getDensityValue(200),
                        MyGame.getDensityValue(200),
                        0xff001e3c,
                        "EQUIP UP");

                g.save();

                int boxH1 = 100;

                g.clipRect(new RectF(midX - MyGame.getDensityValue(100),
                        midY - MyGame.getDensityValue(100),
                        midX + MyGame.getDensityValue(boxH1),
                        midY + MyGame.getDensityValue(100)));

                if (scrX <= 0) {
                    MDraw.drawImage(g,
                            midX - MyGame.getDensityValue(60) + MyGame.getDensityValue(scrX),
                            midY - MyGame.getDensityValue(50),
                            imgEquip[curSel]);

                    MDraw.drawString(g,
                            midX - MyGame.getDensityValue(20) + MyGame.getDensityValue(scrX),
                            midY - MyGame.getDensityValue(45),
                            str_equipName[curSel],
                            0xff31c0f2, 0, MDraw.FONT_SMALSIZE);
                }

                MDraw.drawString(g,
                        midX - MyGame.getDensityValue(60) + MyGame.getDensityValue(scrX),
                        midY - MyGame.getDensityValue(10),
                        "Lv" + (curWpnLv + 1),
                        0xffe3901a, 0, MDraw.FONT_SMALSIZE);

                MDraw.drawString(g,
                        midX + MyGame.getDensityValue(45) + MyGame.getDensityValue(scrX),
                        midY - MyGame.getDensityValue(10),
                        "Lv" + (curWpnLv + 2),
                        0xffe3901a, 0, MDraw.FONT_SMALSIZE);

                MDraw.drawImage(g,
                        midX - MyGame.getDensityValue(48), midY + MyGame.getDensityValue(10),
                        uiImg[1]);

                MDraw.drawImage(g,
                        midX - MyGame.getDensityValue(39), midY + MyGame.getDensityValue(18),
                        uiImg[2]);

                int len = 100 - MMain.getPercent(100, curWpnTot, curWpnLv * 50 + 100);

                MDraw.fillRect(g,
                        midX - MyGame.getDensityValue(39) + MyGame.getDensityValue(100 - len),
                        midY + MyGame.getDensityValue(18),
                        MyGame.getDensityValue(len), MyGame.getDensityValue(9),
                        0xff000000);

                if (itemState == 4) {
                    if (stateCnt % 10 > 4) {
                        MDraw.drawString(g,
                                midX,
                                midY - MyGame.getDensityValue(10),
                                "Level Up!",
                                0xffffd202, 2, MDraw.FONT_LARGESIZE);
                    }
                } else {
                    MDraw.drawString(g,
                            midX + MyGame.getDensityValue(10),
                            midY + MyGame.getDensityValue(20),
                            curWpnTot + "/" + (curWpnLv * 50 + 100),
                            0xffffd202, 2, MDraw.FONT_SMALSIZE);
                }

                MDraw.drawImage(g,
                        midX + MyGame.getDensityValue(80), midY - MyGame.getDensityValue(15),
                        uiImg[14]);

                MDraw.drawMirrorImage(g,
                        midX - MyGame.getDensityValue(80), midY - MyGame.getDensityValue(15),
                        uiImg[14]);

                MDraw.drawHImage(g, globalImg[53],
                        midX, midY + MyGame.getDensityValue(47), MDraw.paint);

                MDraw.drawString(g, midX, midY + MyGame.getDensityValue(50),
                        "POWER UP",
                        0xff696b9d, 2, MDraw.FONT_SMALSIZE);
            } else if (menuState == 3) {
                MDraw.drawBox(g,
                        midX,
                        midY,
                        MyGame.getDensityValue(200),
                        MyGame.getDensityValue(150),
                        0xff001e3c,
                        "OPTION");

                int _gap = MyGame.getDensityValue(40);
                int _boxW = MyGame.getDensityValue(200);

                MDraw.drawDodgeImage(g, globalImg[47],
                        midX - _boxW / 2,
                        midY - _gap / 2 + curSel * _gap - MyGame.getDensityValue(10) + MyGame.getDensityValue(scrY), 200);

                MDraw.drawDodgeImage(g, globalImg[48],
                        midX - _boxW / 2 + MyGame.getDensityValue(30),
                        midY - _gap / 2 + curSel * _gap + MyGame.getDensityValue(scrY - 4), 200);

                MDraw.drawString(g, midX - _boxW / 6,
                        midY - _gap / 2,
                        "SOUND",
                        0xffffd202, 0, MDraw.FONT_LARGESIZE);

                MDraw.drawString(g, midX + _boxW / 6 + MyGame.getDensityValue(15),
                        midY - _gap / 2,
                        Integer.toString(curVolume),
                        0xffff0000, 0, MDraw.FONT_LARGESIZE);

                MDraw.drawString(g, midX - _boxW / 6,
                        midY + _gap / 2,
                        "VIBRATION",
                        0xffffd202, 0, MDraw.FONT_LARGESIZE);

                if (MMain.doVib) {
                    MDraw.drawString(g,
                            midX + _boxW / 6 + MyGame.getDensityValue(15),
                            midY + _gap / 2,
                            "ON",
                            0xffff0000, 0, MDraw.FONT_LARGESIZE);
                } else {
                    MDraw.drawString(g, midX + _boxW / 6 + MyGame.getDensityValue(15),
                            midY + _gap / 2,
                            "OFF",
                            0xffff0000, 0, MDraw.FONT_LARGESIZE);
                }
            }

            if (menuState == 2) g.restore();
        }

        if (nextCnt > 0) {
            MDraw.fillRect(g, adtX + ADT_W - MMain.scrW / 10 * nextCnt, adtY, MMain.scrW + 100, MMain.scrH, 0xff000000);

            MDraw.drawImage(g,
                    adtX + ADT_W - MMain.scrW / 10 * nextCnt - uiImg[10].getWidth(), adtY,
                    uiImg[10]);

            MDraw.drawMirrorImage(g,
                    adtX + ADT_W - MMain.scrW / 10 * nextCnt + MMain.scrW + 100, adtY,
                    uiImg[10]);

            if (actCnt > 0) {
                MDraw.drawString(g, midX,
                        midY - 50,
                        "ACT " + (npcId + 1),
                        0xffffffff, 2, MDraw.FONT_LARGESIZE);
            }

            if (actCnt > 20) {
                MDraw.drawString(g, midX,
                        midY + 10,
                        str_actTitle[npcId],
                        0xffffffff, 2, MDraw.FONT_LARGESIZE);
            }
        }

        if (verHelp_on) {
            MDraw.drawBox(g,
                    midX, midY,
                    MyGame.getDensityValue(200), MyGame.getDensityValue(150),
                    0xff001e3c, null);

            for (int i = 0; i < str_verHelp.length; i++) {
                if (i == 0) {
                    MDraw.drawString(g, midX,
                            midY - 60 + i * 30,
                            str_verHelp[i],
                            0xffffd202, 2, MDraw.FONT_LARGESIZE);
                } else
                    MDraw.drawString(g, midX,
                            midY - 60 + i * 30,
                            str_verHelp[i],
                            0xfffcf0c2, 2, MDraw.FONT_LARGESIZE);
            }
        }

    }



	public void mRun() {
		stateCnt++;
		if( MMain.doPrologue ) {
			proCnt++;
			switch( prologueStep ) {
				case 0:
					pscrY--;
					if( proCnt == 200 ) {
						prologueStep = 1;
					}
					break;
				case 1:
					if( proCnt >= 250 ) pscrX+=48;
					if( proCnt == 300 ) {
						prologueStep = 2;
					}
					if( pscrX >= 480 ) pscrX = 0;
					break;
				case 2:
					if( proCnt >= 360 ) pscrX+=2;
					else if( proCnt >= 350 ) pscrX+=3;
					else if( proCnt >= 340 ) pscrX+=10;
					else if( proCnt >= 300 ) pscrX+=20;
					 
					if( pscrX >= 480 ) {
						pscrX = 0;
						if( proCnt >= 360 ) prologueStep = 3;
					}
					break;
				case 3:
					pscrX = 0;
					pscrY = 0;
					if( proCnt == 400 ) {
						MMain.doPrologue = false;
					}
					else if( proCnt > 360 ) {
						pdorY+=MMain.scrH/40+1;
					}
					break;
			}
		}
		
		if( !verHelp_on && !move2menu ) {	/* only operate when there is no further message */
			if( map_on ) {					/* when map is visible */
				setRepaint(this);
			}
			else {
				if( !menu_on ) {
					if( dashReady ) {
						dashReadyCnt++;
						if( dashReadyCnt > 3 ) {
							dashReady = false;
							dashReadyCnt = 0;
						}
					}
					hero.Run();
					if( revival ) {
						if( revivalCnt == 17 ) eff[4].create(getHeroX(), getHeroY(), false);
						else if( revivalCnt > 23 ) revival = false;
						revivalCnt++;
					}
					for( int i=0 ; i<totEff; i++) {
						if( eff[i].live ) eff[i].Run();
					}
					if( mapType == 1 ) {
						npc.Run();
						sortAni();
					}
					else if( mapType == 0 ) {
						if( gameState != CONST.GSTATE_DLGIN ) {
							if( bossDelay ) {
								delayCnt++;
								if( delayCnt > 5 ) {
									charDlg = MMain.loadChar("bd"+stageData[4]+".data");
									getCurDlg();
									bossDelay = false;
									initState(CONST.GSTATE_DLGIN);			/* when boss appears! */
								}
							}
							for( int i=0 ; i<maxMon ; i++ ){
								if( mon[i].live ){ 
									mon[i].Run();
								}
								if( mon[i].get_msl && mon[i].msl.live ) {
									mon[i].msl.Run();
								}
								for( int j=0 ; j<6 ; j++ ) {
									if( mon[i].blood[j].live ){ 
										mon[i].blood[j].Run();
									}
								}
							}
							for( int i=0 ; i<totWisp ; i++ ){
								if( wisp[i].live ){ 
									wisp[i].Run();
								}
							}
							if( vibType != CONST.VIB_NONE ) {
								if( vibCnt >= ar_vib[vibType].length/2-1 ) {
									vibType = CONST.VIB_NONE;
								}
								else {
									vibCnt++;
								}
							}
							if( critical ) {
								strCnt++;
								if( strCnt > 12 ) {
									strCnt = 0;
									critical = false;
								}
							}
						}
					}
					if( nextCnt > 0 ) {
						nextCnt++;
						if( nextCnt == 11 ) {
							if( mapType == 1 ) {	/* ends in Maul */
								actCnt++;
								if (actCnt < 50) {
									nextCnt--;
								}
								else {
									destroy();
									actCnt = 0;
									setStage();
								}
							}
							else {
								destroy();
								if( !MMain.STANDARD_VER && curStage > 9 ) {
									curStage = 2;
									verHelp_on = true;
								}
								setStage();			/* Change Stage */
							}
						}
						else if( nextCnt > 20 ) {
							nextCnt = 0;
						}
					}
					if( fullHpStart ) {
						fullCnt++;
						if( fullCnt > 4 ) {
							fullGage((byte)0);
						}
					}
					// Ambient Sound Effects
					if( !onBattleSnd ) {
						if( bgNo == 0 ) {
							if( (stateCnt%100) == 0 ) {
								int r = MMain.getRandomInt(10);
								if( r > 4 ) {
									playSound(r%2+4, false);
								}
							}
						}
						else if( bgNo == 1 ) {
							if( (stateCnt%100) == 0 ) {
								playSound(6, false);
							}
						}
					}
					setRepaint(this);
				}
				else {	/* When menu is visible */
					if( scrY != 0 ) {
						if( scrY > 0 ) scrY--;
						else scrY++;
					}
					switch( menuState ) {
						case 1:
							if( itemState == 1 ) {
								if( slotCnt < 1 ) scrX = 10;
								else if( slotCnt < 20 ) scrX = 15;
								else if( slotCnt < 22 ) scrX = 10;
								else if( slotCnt < 24 ) scrX = 8;
								else if( slotCnt < 25 ) scrX = 6;
								else if( slotCnt < 26 ) scrX = 4;
								else if( slotCnt < 27 ) scrX = 2;
								else if( slotCnt < 28 ) scrX = 1;
								else {
									scrX = 0;
									itemState = 4;		/* You got an item */
									if( curPopWisp == 0 ) MMain.itemData[0] = totRwisp;		
									else MMain.itemData[1] = totPwisp;		
									MCanvas.saveGameData();
									playSound(22, false);
								}
								scrX = MyGame.getDensityValue(scrX);
								for( int i=0 ; i<ar_slot.length ; i++ ) {
									slotX[i] += scrX; 
									if( slotX[i] >= midX+SLOT_GAP*3 ) {
										slotX[i] -= SLOT_GAP*5;
										slotCnt++;
										if( slotCnt == 26 ) {
											ar_slot[i] = resultSlot;
										}
										else {
											playSound(21, false);
											doVib(1);
										}
									}
								}
								MMain.LOG("CNT:"+slotCnt+" X:"+scrX);
							}
							break;
						case 2:
							if( itemState == 1 ) {
								if( scrDRight ) {  
									if( scrX > 0 ) {
										scrX += 40;
										if( scrX > 200 ) scrX = -200;
									}
									else if( scrX >= 0 ) {
										scrX = 0;
										itemState = 0;
									}
									else scrX += 40;
								}
								else {
									if( scrX < 0 ) {
										scrX -= 40;
										if( scrX < -200 ) scrX = 200;
									}
									else if( scrX <= 0 ) {
										scrX = 0;
										itemState = 0;
									}
									else scrX -= 40;
								}
							}
							break;
					}
					if( fullLvStart ) {
						fullCnt++;
						if( fullCnt > 5 ) {
							fullGage((byte)1);
						}
					}
					setRepaint(this);
				}
			}
		}
	}

	
	public void reset() {
	}
	
	
	public boolean rectChk(Ani target, int addW, int addH) {
		int x1, x2, y1, y2, w1, w2, h1, h2;
		boolean ret = false;
		
		if( hero.state == Hero.ST_DOWN ) ret = false;
		else {
			x1 = hero.getX();
			y1 = hero.getY()-20;		/* Guide upwards y1 value */
			x2 = target.getX();
			y2 = target.getY()-20;		/* Guide upwards y2 value */
			w1 = hero.ani.rectW;
			h1 = hero.ani.rectH;
			w2 = target.rectW;
			h2 = target.rectH;
			
			if( (x2+w2/2+addW>=x1-w1/2 &&  x1+w1/2>=x2-w2/2-addW) &&
				(y2+h2+addH/2>=y1 &&  y1+h1 >= y2-addH/2) ) {
				/* Rectangle overlapping check, target area widened by addW and addH */
				ret = true;
			}
		}
		
		return ret;
	}
	
		
	public void runDialog(String str) {
		if( dlgStepCnt == 0 ) {  
			charDlg = MMain.loadChar(str+stageData[4]+".data");
			dlgStepCnt++;
			dlgStart = 0;
			getCurDlg();
		}
		else {
			if( dlgFrmCnt < curDlg.length ) dlgFrmCnt = curDlg.length;
			else {
				if( getCurDlg() == null ) {
					dlgStepCnt = 0;
					curDlg = null;
					/* Finish Dialogue,onward to next step */
					System.gc();
					if( mapType == 1 ) {		/* When Dialogue ends */
						if( stageData[2] > MMain.LAST_NPC ) {
							// if it is a new area
							MMain.LAST_NPC = stageData[2];
							npcState = 0;	/* When you first enter the region */
						}
					}
					else if( mapType == 0 ) {	/* When in stage combat map */
						onBattleSnd = true;
					}
				}
			}
		}
	}
	
	
	public void saveData() {
		MMain.MAP_NO = curStage;
		if( MMain.MAP_NO > 102 ) MMain.MAP_NO = 102;
		MMain.heroHp = hero.curHp;
		MMain.itemData[0] = totRwisp;
		MMain.itemData[1] = totPwisp;
		MCanvas.saveGameData();
	}

	
	public void setStage() {
		if( (stateCount%10) < 2 ) playSound(1, false);
		gameState = CONST.GSTATE_NONE;
		maxMon = totAni = totEff = totNpc = totMsl = aniCnt = totWisp = 0;
		qstComplete = critical = onBattleSnd = false;
		vibType = CONST.VIB_NONE;
		
		stageData = MMain.getMapData(curStage);
		bgNo = stageData[0];
		
		SystemClock.sleep(100);
		LoadBg();
		mapType = stageData[1];
		strMapName = null;
		objData = null;
		System.gc();
		objData = new byte[56];
		
		SystemClock.sleep(100);
		if( curStage > 102 ) strMapName = str_bgName[ar_mapTitle[curStage*2]] + "-" + Integer.toString(climbCnt++);
		else strMapName = str_bgName[ar_mapTitle[curStage*2]] + "-" + Integer.toString(ar_mapTitle[curStage*2+1]+1);

		if( bgNo != 7 ) System.arraycopy(ar_objData, (bgNo*2 + curStage%2)*14*4, objData, 0, 56);
		
		if( mapType == 0 ) {
			if( stageData[2] > 0 ) initBattle();
			else initRoad();
		}
		else if( mapType == 1 ) initNpc();
		else if( mapType == 2 ) initRoad();			
		
		ani = new Ani[totAni];
		if( maxMon > 0 )  mon = new Monster[maxMon];
		eff = new Effect[totEff];
		wisp = new Item[6];
		SystemClock.sleep(100);
		LoadHero();

		heroDir = stageData[5] == -1 ? CONST.DIR_RIGHT : CONST.DIR_LEFT;
		hero.setDir(heroDir);
		if( heroDir == CONST.DIR_RIGHT ) {
			if( revival ) hero.setXY(midX, adtY+fieldS+MyGame.getDensityValue(30));
			else hero.setXY(adtX+MyGame.getDensityValue(40), adtY+fieldS+MyGame.getDensityValue(30));
			monLoc = ar_monLoc[curStage%3];
		}
		else {
			if( revival ) hero.setXY(midX, adtY+fieldS+MyGame.getDensityValue(30));
			else hero.setXY(adtX+ADT_W-MyGame.getDensityValue(40), adtY+fieldS+MyGame.getDensityValue(30));
			monLoc = ar_monLoc[curStage%3+3];
		}
		SystemClock.sleep(100);
		CreateUnit();
		wspImg = MMain.loadImages(idResW);
		for( int i=0 ; i<totWisp ; i++ ) wisp[i] = new Item(this, wspImg, 1);
	}


	public void setVib(byte t) {
		vibType = t;
		vibCnt = 0;
	}

	
	public void sortAni() {
		Ani dump;
		for(int i=0 ; i < totAni-1 ; i++) {
			if (ani[i].live && ani[i].getY() > ani[i+1].getY()) {
				dump = ani[i];
				ani[i] = ani[i+1];
				ani[i+1] = dump;
			}
		}
	}

}
