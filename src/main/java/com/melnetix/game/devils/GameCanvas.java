package com.melnetix.game.devils;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Holds game state, drawable resource ID tables and constant text and lookup tables as fields of
 * one canvas subclass.
 */
public class GameCanvas extends MCanvas {

	/**
	 * These three are static, so every GameCanvas instance shares one value, and a second instance
	 * overwrites what the first set.
	 */
	static int scrW, fieldS, fieldH;

	int id_monArray = 0;
	/**
	 * The "= null" on bgImg matches the field default; the other Bitmap fields here start null as
	 * well.
	 */
	Bitmap bgImg = null, graveImg, shadowImg, fireImg;
	Bitmap[] imgEquip, objImg = null, wpnImg, slotImg, wspImg, buttonImg, bloodImg, strImg, scrnImg, uiImg, goImg,
			mapImg;
	int[] imgObjPosY;
	Hero hero;
	Npc npc;
	Monster[] mon;
	Monster curMon;
	Sprite sprite[];
	Ani ani[];
	Effect eff[];
	Item[] wisp;
	Item weapon;
	/**
	 * Only the arrays are created here. Their RectF slots stay null until assigned, so reading
	 * cMain[0] earlier yields null. cMain has four slots, the same count as str_menuName.
	 */
	RectF[] cMain = new RectF[4], cOption = new RectF[2], cItem = new RectF[2];
	RectF cYesNo, cWspUp, cWspSel, cNpc;
	/**
	 * Both Paint objects are built with each instance, so these two fields start non-null, unlike
	 * the RectF fields on the line above.
	 */
	Paint bossBlur = new Paint(), shadowPaint = new Paint();
	char[] curDlg = null, charDlg;

	byte gameState;
	byte prvState;
	byte gameMode;
	int stateCnt;
	int proCnt;
	int delayCnt;

	boolean menu_on, jackpot_on, map_on, verHelp_on;
	boolean move2menu;
	byte menuState;
	int curSel;
	byte selVal;
	byte resultSlot;
	byte itemState;
	int strCnt;
	int strX1, strY1;
	boolean isSkip = false;
	int climbCnt;
	boolean isMoving = false;
	/**
	 * isNavi is one of the few flags that starts true; booleans here without an initializer start
	 * false.
	 */
	boolean isNavi = true;

	int pscrX, pscrY;
	byte prologueStep;
	int scrX, scrY;
	int popStep, totObj;
	int nextCnt;
	int monDieCnt;
	int pdorY;

	// char dialog text info
	int dlgStart, dlgLen, dlgFrmCnt, dlgStepCnt;
	byte npcId, npcState;

	int angryNo, selNo;

	// button
	RectF rUp, rDown, rLeft, rRight, rHit, rChangW, rMap, rHpUp, rOnOff, rBoss, rSkip;
	/**
	 * The "= true" applies only to btnP4; btnP1 to btnP3 start false.
	 */
	boolean btnP1, btnP2, btnP3, btnP4 = true;

	// for hero map pos
	byte heroMapX, heroMapY;
	byte heroDir;
	byte[] tileData, objData;
	byte bgNo;
	byte curStage;
	int objGap;
	String strMapName;

	// for combo
	int comboCnt;
	int comboX, comboY;
	int[] monLoc;
	byte[] ar_mapTile;
	int[] ar_ref;

	boolean scrDRight;
	byte[] npcData;

	// for monster
	int maxMon;

	/**
	 * Likewise "= false" covers only onBirdSnd, which is the default anyway, so all three start
	 * false.
	 */
	boolean bossDelay, onBattleSnd, onBirdSnd = false;

	// For comvination Battle
	boolean comboStart;
	int totCombo;

	// Vibrate
	byte vibType;
	int vibX, vibY;

	// Action system
	byte curActNo;
	byte endActTot;
	int actCnt;

	boolean qstComplete;
	boolean battleComplete;
	int max_HP;
	boolean fullHpStart, fullLvStart;
	int fullCnt;

	int aniCnt;
	int bloodCnt;
	int heroAniNo;
	int vibCnt;
	int slotCnt;
	float touchX, touchY;

	// Critical
	int strDmgCnt, strDmgX, strDmgY;
	boolean critical;

	// Weapon & Wisp
	byte curWpn, curPopWisp;
	int curWpnTot, curWpnLv;
	int totRwisp, totPwisp, totWisp, totPopWisp;
	int curPtlIdx;

	boolean dashReady;
	int dashReadyCnt;

	// Revive effect
	boolean revival;
	int revivalCnt;

	int totMsl, totItem;
	int totAni, totEff, totNpc;

	boolean logRun, logPaint;
	int totDamage;

	int SLOT_GAP;
	/**
	 * Fixed at five entries, so only indices 0 to 4 are valid.
	 */
	int[] slotX = new int[5];
	byte[] ar_slot;
	int[] ar_slotMulti;
	int[] ar_slotPercent;

	int _mw;

	// Image Resource
	int[] idResUI = { R.drawable.ui0, R.drawable.ui1, R.drawable.ui2, R.drawable.ui3, R.drawable.ui4, R.drawable.ui5,
			R.drawable.ui6, R.drawable.ui7, R.drawable.ui8, R.drawable.ui9, R.drawable.ui10, R.drawable.ui11,
			R.drawable.ui12, R.drawable.ui13, R.drawable.ui14 };
	/**
	 * Unlike its neighbours, idResS has no initializer and stays null until assigned.
	 */
	int[] idResS;
	int[] idResES = { R.drawable.es0, R.drawable.es1 };
	int[] idResW = { R.drawable.w0, R.drawable.w1 };
	/**
	 * Indices 4 and 6 both load map4, so the table has eight entries but only seven distinct
	 * drawables; index 7 is map6.
	 */
	int[] idResMap = { R.drawable.map0, R.drawable.map1, R.drawable.map2, R.drawable.map3, R.drawable.map4,
			R.drawable.map5, R.drawable.map4, R.drawable.map6 };
	int[] idResObj = { R.drawable.obj0, R.drawable.obj1, R.drawable.obj2, R.drawable.obj3, R.drawable.obj4,
			R.drawable.obj5, R.drawable.obj6, R.drawable.obj7, R.drawable.obj8, R.drawable.obj9, R.drawable.obj10,
			R.drawable.obj11, R.drawable.obj12, R.drawable.obj13, R.drawable.obj14, R.drawable.obj15, R.drawable.obj16,
			R.drawable.obj17, R.drawable.obj18, R.drawable.obj19, R.drawable.obj20, R.drawable.obj21, R.drawable.obj22,
			R.drawable.obj23, R.drawable.obj24, R.drawable.obj25, R.drawable.obj26, R.drawable.obj27, R.drawable.obj28,
			R.drawable.obj29, R.drawable.obj30 };
	int[] idResC = { R.drawable.c0, R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c5,
			R.drawable.c6, R.drawable.c7, R.drawable.c8, R.drawable.c9, R.drawable.c10, R.drawable.c11,
			R.drawable.c12, R.drawable.c13, R.drawable.c14, R.drawable.c15, R.drawable.c16, R.drawable.c17,
			R.drawable.c18, R.drawable.c19, R.drawable.c20, R.drawable.c21, R.drawable.c22, R.drawable.c23,
			R.drawable.c24, R.drawable.c25 };

	/**
	 * Three rows of eight, the same row count as str_equipName.
	 */
	int[][] idResEquip = { { R.drawable.wp0_0, R.drawable.wp0_1, R.drawable.wp0_2, R.drawable.wp0_3, R.drawable.wp0_4,
			R.drawable.wp0_5, R.drawable.wp0_6, R.drawable.wp0_7 }, { R.drawable.wp1_0, R.drawable.wp1_1,
					R.drawable.wp1_2, R.drawable.wp1_3, R.drawable.wp1_4, R.drawable.wp1_5, R.drawable.wp1_6,
					R.drawable.wp1_7 }, { R.drawable.wp2_0, R.drawable.wp2_1, R.drawable.wp2_2, R.drawable.wp2_3,
							R.drawable.wp2_4, R.drawable.wp2_5, R.drawable.wp2_6, R.drawable.wp2_7 } };

	/**
	 * 22 rows, matching the 22 entries of str_monName. Rows are ragged, from one frame (m20, m21)
	 * to sixteen (m13), so a frame index must be checked against its own row's length, not a fixed
	 * width.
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

	int[] idResBd = { R.drawable.bd0, R.drawable.bd1, R.drawable.bd2, R.drawable.bd3, R.drawable.bd4, R.drawable.bd5 };

	/**
	 * Ragged as well: row 0 has two entries and row 1 has four.
	 */
	int[][] idResMsi = { { R.drawable.msl0_0, R.drawable.msl0_1 }, { R.drawable.msl1_0, R.drawable.msl1_1,
			R.drawable.msl1_2, R.drawable.msl1_3 } };

	/**
	 * Eight rows of one to four entries each, ragged like idResM.
	 */
	int[][] idResE = { { R.drawable.e0_0, R.drawable.e0_1, R.drawable.e0_2 }, { R.drawable.e1_0, R.drawable.e1_1,
			R.drawable.e1_2 }, { R.drawable.e2_0, R.drawable.e2_1 }, { R.drawable.e3_0, R.drawable.e3_1,
					R.drawable.e3_2, R.drawable.e3_3 }, { R.drawable.e4_0, R.drawable.e4_1 }, { R.drawable.e5_0,
							R.drawable.e5_1 }, { R.drawable.e6_0, R.drawable.e6_1, R.drawable.e6_2 }, { R.drawable.e7_0 } };

	/**
	 * Six rows; row 2 has two entries and the others three.
	 */
	int[][] idResNpc = { { R.drawable.n0_0, R.drawable.n0_1, R.drawable.n0_2 }, { R.drawable.n1_0, R.drawable.n1_1,
			R.drawable.n1_2 }, { R.drawable.n2_0, R.drawable.n2_1 }, { R.drawable.n3_0, R.drawable.n3_1,
					R.drawable.n3_2 }, { R.drawable.n4_0, R.drawable.n4_1, R.drawable.n4_2 }, { R.drawable.n5_0,
							R.drawable.n5_1, R.drawable.n5_2 } };
	int[] idResMp = { R.drawable.mp0, R.drawable.mp1, R.drawable.mp2, R.drawable.mp3, R.drawable.mp4, R.drawable.mp5,
			R.drawable.mp6, R.drawable.mp7, R.drawable.mp8, R.drawable.mp9, R.drawable.mp10 };

	// Constant definition
	static final String[] str_bgName = { "Polluted forest", "Murloc beaches", "Skull cave", "Bleak forest",
			"Death desert", "Bloody tunnel", "Collapsed temple", "Secret temple", "Dark Tower" };

	static final String[] str_actTitle = { "Challenge", "Cave Man", "The guide in the woods ", "The load of temple",
			"A man waiting for Hero", "Showdown" };

	static final String[] str_prologue = { "The world is covered in darkness...", "There is only black sky and...",
			"...wind like blade of knife...", "But, Hope spring eternal...", "that the hero of prophet will come...",
			"................", "Street into the polluted forest...", "Young warrior arrived..." };

	static final String[] str_npcAngry = { "what is it now?", "Hurry up. There's no time to lose!!!",
			"What's going down?", "Don't let us down..." };

	/**
	 * Indices 19, 20 and 21 all read "Diablo", so the name alone cannot tell those entries apart.
	 */
	static final String[] str_monName = { "Orc", "Murloc", "Axe Orc", "Golem", "Tauren Boss", "Tauren", "gargoyle",
			"Otyugh", "Otyugh Queen", "Skeleton", "Skull Big", "Skull Archer", "Beast worm", "infernal", "Beast spider",
			"Beast bug", "Ghost", "Hellhound", "Death god", "Diablo", "Diablo", "Diablo" };

	static final String[] str_menuName = { "ENERGY POP", "EQUIP UP", "OPTION", "EXIT" };

	static final String[] str_equipName = { "Soul Blade", "Slaught Axe", "Thunder Hammer" };

	static final String[] str_verHelp = { "<Play standard version!>", "You can find more stages,",
			"and fight more monsters. ", "Have fun!" };

	// Lookup tables, assigned in the static initializer
	static final byte[] ar_mapTitle;
	static final byte[][] ar_objId;
	static final int[] ar_objY;
	static final byte[] ar_objData;
	static final byte[][][] ar_monFrm;
	static final byte[][] ar_monMoveY;
	static final byte[][] ar_monMoveY2;
	static final int[][] ar_refXY;
	static final byte[][] ar_wpnRefXY;
	static final int[] ar_wpnImgTot;
	static final int[][] ar_monLoc;
	static final byte[][] ar_monId;
	static final byte[][] ar_monData;
	static final int[][] ar_refMslXY;
	static final int[] ar_refCoinXY;
	static final byte[] ar_totBlood;
	static final int[][] ar_refEffXY;
	static final int[] ar_effTot;
	static final byte[][] ar_effFrm;
	static final byte[][] ar_vib;
	static final byte[] ar_vibType;
	static final int[] ar_scrX;
	static final byte[] ar_graveMap;
	static final int[][] ar_dgVal;
	static final int[] ar_lastMapNo;
	static final byte[] ar_heroMapXY;

	byte[] stageData;

	byte mapType;

	int rand;

}
