package com.melnetix.game.devils;

import android.graphics.Bitmap;
import android.graphics.Paint;

public class GameCanvas extends MCanvas {
	static final byte[] ar_totBlood;
	static final byte[] ar_vibType;

	static int scrW;
	static int fieldS, fieldH;
	int SLOT_GAP;

	byte gameMode;
	byte gameState;
	int stateCnt;
	byte curStage;
	int climbCnt;

	Hero hero;
	Monster[] mon;
	Effect[] eff;
	Monster curMon;

	char[] curDlg = null;
	char[] charDlg;
	int dlgStart;
	int dlgLen;
	int dlgStepCnt;

	int curSel, selNo;
	int strX1, strY1;
	int strDmgX, strDmgY;
	int pscrX, pscrY;
	int scrX;
	int objGap;
	int max_HP;

	int totMsl;
	int maxMon;
	int totEff;
	int totAni;
	int monDieCnt;

	int totWisp;
	int totRwisp;
	int totPwisp;
	int totCombo;


	int bloodCnt;
	boolean onBattleSnd;
	boolean revival;
	boolean critical;


	Bitmap[] uiImg; //각종 ui,progbar
	Bitmap[] strImg; //별 ..
	Bitmap shadowImg;
	Bitmap[] mapImg;
	Bitmap[] goImg;
	Bitmap[] imgEquip;
	int [] idResES = { R.drawable.es0, R.drawable.es1 };

	Paint shadowPaint = new Paint();

	/* ----------- 맵 관련 -------------- */
	final static int[] ar_lastMapNo;
	final static byte[] ar_heroMapXY;
	int[] idResMp =	{ R.drawable.mp0, R.drawable.mp1, R.drawable.mp2, R.drawable.mp3, R.drawable.mp4 ,
					R.drawable.mp5, R.drawable.mp6, R.drawable.mp7, R.drawable.mp8, R.drawable.mp9,
					R.drawable.mp10, };
	byte[] stageData;
	/* ------------ 맵열기 ----------------- */
    byte[] ar_mapTile;
    byte[] tileData;
    boolean map_on;
    byte heroMapX;
    byte heroMapY ;

    final static byte[][] ar_monData;

    final static byte[][] ar_monId;

	int pdorY; //프롤---
	int proCnt;
	byte prologueStep;
	boolean battleComplete;
	boolean move2menu;
	boolean fullHpStart;
	boolean fullLvStart;

	/*---------------- 메뉴 ---------------*/
	boolean menu_on;
	byte menuState;
	int dlgFrmCnt;

	int popStep;
	int totPopWisp;
	int[] idResS;
	Bitmap[] slotImg;
	int[] slotX =  new int[5];

	/*-------------- 아이템 --------------------*/
	int curWpnLv;
	int curWpnTot;
	byte itemState;

	/*----------------- 핵심 부분 --------------*/
	int totDamage;
	int comboCnt;
	int nextCnt;
	boolean bossDelay;
	int delayCnt;
	int revivalCnt;

	int vibCnt;
	int totNpc;
	byte npcId;
	byte npcState;
	int id_monArray;
	boolean comboStart;

	int fullCnt;
	int slotCnt;

	public boolean edgeChk(byte dir, int loc) {
		boolean ret = false;
		switch(dir) {
		case 0: // right
			if (!battleComplete) {
				// Before the battle is won the hero is kept 50 pixels inside the field.
				if (loc < adtX + ADT_W - 50) ret = true;
			} else {
				// -1 means no neighbour stage on this side, so the hero stops 20 pixels from the
				// edge; otherwise walking 70 past it loads the next stage.
				if (stageData[6] == -1) { //마지막
					if (loc < adtX + ADT_W - 20) ret = true;
				} else {
					ret = true;
					if (loc > adtX + ADT_W + 70) {
						curStage = stageData[6];
						initState((byte) 3);
					}
				}
			}
			break;
		case 1: // left
			if (!battleComplete) {
				if (loc > adtX + 50) ret = true;
			} else {
				if (stageData[5] == -1) { //마지막
					if (loc > adtX + 20) ret = true;
				} else {
					ret = true;
					if (loc < adtX - 70) {
						curStage = stageData[5];
						initState((byte) 3);
					}
				}
			}
			break;
		case 2: // up
			if (loc > adtY + fieldS) ret = true;
			break;
		case 3: // down
			if (loc < adtY + fieldS + fieldH) ret = true;
			break;
		}
		return ret;
	}

	public void fullGage(byte type) {
		int pp;
		if (type == 0) { //HP
			if (totRwisp > 0 && hero.curHp < max_HP) {
				// Spends two red wisps per call, or one if only one is left, for 10 HP each.
				if (totRwisp < 2) pp = 1;
				else pp = 2;
				totRwisp -= pp;
				hero.curHp += pp * 10;
				if (hero.curHp >= max_HP) hero.curHp = max_HP;
				// Effect and sound play on one call out of every ten.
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
				// Level n needs n*50+100 points, e.g. level 2 needs 200; points above that are
				// dropped.
				if (curWpnTot >= curWpnLv * 50 + 100) {
					itemState = 4;
					fullHpStart = false;
					fullLvStart = false;
					curWpnLv++;
				 	curWpnTot = 0;
				 	// itemData keeps level and points in pairs from index 2; indexes 0 and 1 hold
				 	// the wisp counts.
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
		// Needs a '\n' before the end of charDlg. A line starting with '@' returns null without
		// moving dlgStart; an empty line returns an empty array.
		while (charDlg[dlgStart + dlgLen] != '\n') { //엔터가 나올때까지
			if (charDlg[dlgStart] == '@') return null;
			dlgLen++;
		}
		curDlg = new char[dlgLen];
		System.arraycopy(charDlg, dlgStart, curDlg, 0, dlgLen);
		// Skips past the newline so the next call reads the following line.
		dlgStart += dlgLen + 1;
		return curDlg;
	}
	public byte getDir(int key) {
		byte dir = 0;
		switch(key) {
			// Android D-pad key codes; any other key falls back to 0, right.
			case 22: dir = 0; break; // right
			case 21: dir = 1; break; // left
			case 19: dir = 2; break; // up
			case 20: dir = 3; break; // down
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
				// Vertical overlap test with both tops raised by 15 pixels.
				if (((my + mh) >= hy && (hy + hh) >= my)) {
					// Uses the monster's near edge: its left edge when the effect faces right, its
					// right edge otherwise.
					if (right)  mx = mon[i].getX() - (mon[i].ani.rectW / 2);
					else 	mx = mon[i].getX() + (mon[i].ani.rectW / 2);
					if ((ex <= mx && mx <= ex + ew)) {
						// A monster in state 8 ends the whole check with false, even if earlier
						// monsters in this loop were already hit.
						if (mon[i].state == 8) return false;
						if (crit) {
							if (mon[i].id == 8) {
								mon[i].initHit(dmg, ar_totBlood[eff.id]);
							} else if (mon[i].id == 6) {
								if (eff.id == 2) {
									mon[i].initHit(dmg, ar_totBlood[eff.id]);
								}
                            } else if (mon[i].state == 9) { //가드
                                    if (!critical) {
                                            critical = true;
                                            strX1 = hero.getX() - 100;
                                            strY1 = hero.getY() - 50;
                                    }
                                    // A guarding monster takes double damage and is knocked away
                                    // from the hero; the critical text is placed only once until
                                    // the flag is cleared.
                                    mon[i].initDown2(dmg * 2, ar_totBlood[eff.id], !hero.dir_right);
                            } else {
                                    // Knockdown when the last digit of HP is above 3, e.g. 57
                                    // falls down and 53 only flinches.
                                    if (mon[i].curHp % 10 > 3) { //다운확률체크
                                            mon[i].initDown2(dmg, ar_totBlood[eff.id], !hero.dir_right);
                                    } else {
                                            mon[i].initHit(dmg, ar_totBlood[eff.id]);
                                    }
                            }
						} else {
							if (eff.id == 1) {
                                if (mon[i].id == 6) return false; //무적
                                if (mon[i].state == 9) { //가드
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
						if (curMon.id == 3) setVib((byte) 4);
						else setVib(ar_vibType[eff.id]);
						addCombo();
						// Damage adds up once per monster hit by the same effect.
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
		// Field band is chosen by whether the screen is 320 high.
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

		// Must run before stageData is read below.
		setStage();

		if (stageData[5] == -1) {
			// A left neighbour decides which arrow images are loaded.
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
			// Above stage 102 the monster set comes from the counter: r=37 picks set 47, r=13
			// picks set 54.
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
			// Counts monsters whose third data byte is not negative.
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
		// Assumes ar_lastMapNo is ascending; actN is the number of map blocks already passed.
		for (int i = 0; i < ar_lastMapNo.length; i++) {
			if (curStage > ar_lastMapNo[i]) actN++;
			else break;
		}
		ar_mapTile = MMain.getFileToBytes("mt.data");
		tileData = new byte[144];
		// Each block is a 12x12 tile grid, 144 bytes.
		System.arraycopy(ar_mapTile, actN * 12 * 12, tileData, 0, 144);
		int stageN;
		if (curStage > 80) {
			// Stages above 80 share the last three hero positions, stored as x,y pairs.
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
		// Five slots centred on midX, e.g. midX 240 and gap 30 give 180, 210, 240, 270, 300.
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

		initState((byte) 7);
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
			dlgStart = 0; charDlg = MMain.loadChar("hdlg" + (int) stageData[2] + ".data");
			getCurDlg();

			initState((byte) 7);
			playSound(1, true);
		}

		// Set after the dialog start so edgeChk lets the hero leave a road stage at once.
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
		// Re-entering the current state does nothing, so state 3 setup never runs twice in a row.
		if (gameState != st) {
			gameState = st;
			if (st == 3) {
				nextCnt = 1;
				MMain.heroHp = hero.curHp;
				StopSound();
			} else if (st == 6) {
				curStage = stageData[7];
				// Revival stage comes from stageData[7]; HP scales with it, e.g. stage 23 gives
				// 23/5*20+1000 = 1080.
				hero.curHp = (curStage / 5) * 20 + 1000; //회복..
				saveData();

				revival = true;
				revivalCnt = 0;
				// gameState is already 6 here, so this nested call does run the state 3 branch,
				// which copies the restored HP into MMain.heroHp.
				initState((byte) 3);
			} else if (st == 1) {
				battleComplete = true;
				StopSound();
				saveData();
			}
		}
	}
}
