package com.melnetix.game.devils;

import android.graphics.Bitmap;
import android.os.SystemClock;

public class GameCanvas extends MCanvas {
	byte[] stageData;			/* MApData */
	byte bgNo;					/* Background No. */

	
	/* 
	 #Map_1 Designated Area */	
	byte npcState;
	
	byte curStage;				/* Current Stage */
	int strCnt;					/* Critical Strike in region */
	int totRwisp, totPwisp;
	byte mapType;				/* (0)Field, (1)Maul, (2)Road */
	byte heroDir;				/* Field side, current direction(1:right, 0:left) */
	Hero hero;					/* Hero */
	Npc npc;
	Monster[] mon;				/* Monster */
	int maxMon;					/* Monster overall */
	Ani[] ani;					/* Animation Objects(Monster +α)  */
	Effect[] eff;
	Item[] wisp;
	int[] monLoc;
	byte[] ar_slot;
	byte resultSlot;
	byte curPopWisp;
	byte itemState;
	byte menuState;
	boolean scrDRight;
	int scrX, scrY;
	Bitmap[] wspImg;
	int[] idResW = { R.drawable.w0, R.drawable.w1 };
	
	byte gameState;
	boolean qstComplete;
	byte[] objData;
	int totAni, aniCnt, totEff, totNpc, totMsl, totWisp;
	boolean move2menu;
	byte vibType;
	int vibCnt;												/* Shaking */	
	boolean menu_on;
	boolean map_on;
	boolean verHelp_on;
	int stateCnt;
	int actCnt;
	int dlgStart, dlgFrmCnt, dlgStepCnt;					/* Dialogue */
	int nextCnt, climbCnt;									/* Next Phase */
	boolean fullHpStart;									/* when meet HP heal button */
	boolean fullLvStart;									/* When Level up */
	int fullCnt;
	boolean dashReady;
	int dashReadyCnt;
	boolean revival;
	int revivalCnt;											/* when re-born! */
	boolean bossDelay;
	int delayCnt;
	boolean critical;
	boolean onBattleSnd;
	final static String[] str_bgName = { 
		"Polluted forest",			/* Polluted forest */
		"Murloc beaches",			/* Murloc beaches */
		"Skull cave",				/* Skull cave */
		"Bleak forest",				/* Bleak forest */
		"Death desert",				/* Death desert */
		"Bloody tunnel",			/* Bloody tunnel */
		"Collapsed temple",			/* Collapsed temple */
		"Secret temple",			/* Secret temple */
		"Dark Tower",				/* Dark Tower */
	};

	/*
	 #For Prologue
	*/	
	byte prologueStep;
	int pscrX, pscrY, proCnt, pdorY;
	
	String strMapName;
	
	/* Slot */
	int slotCnt, SLOT_GAP;
	int[] slotX = new int[5];									/* Wisp slot coordinates */
	
	static int fieldS;
	/* Data for Dialogues  */
	char[] charDlg = null;
	char[] curDlg = null;
	
	/* Map title: background index and area number per stage */
	final static byte[] ar_mapTitle;
	/* Monster placement patterns */
	final static int[][] ar_monLoc;
	final static byte[][] ar_vib;
	/* Buttons depending on stage */
	final static byte[] ar_objData;

	/**
	 * Called once per frame; all timers below count frames, and nothing runs while verHelp_on or
	 * move2menu is set.
	 */
	public void mRun() {
		stateCnt++;
		if( MMain.doPrologue ) {
			proCnt++;
			// Prologue steps are driven by proCnt: scroll up until 200, fast horizontal scroll
			// wrapping at 480 from 250, slowing scroll from 300, then pdorY grows each frame from
			// 361 until the prologue ends at 400.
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
						// Step 3 is entered only on a wrap at or after frame 360, so the slow
						// scroll always finishes a full width first.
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
						if( gameState != 7 ) {
							if( bossDelay ) {
								delayCnt++;
								if( delayCnt > 5 ) {
									charDlg = MMain.loadChar("bd"+stageData[4]+".data");
									getCurDlg();
									bossDelay = false;
									initState((byte)7);			/* when boss appears! */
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
							if( vibType != -1 ) {
								// ar_vib rows hold pairs, so a row of length 8 gives 4 entries and
								// vibCnt stops at index 3.
								if( vibCnt >= ar_vib[vibType].length/2-1 ) {
									vibType = -1;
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
						// Frame 11 switches stage. In Maul the decrement cancels the increment,
						// holding nextCnt at 10 until actCnt reaches 50, so the switch waits about
						// 50 extra frames.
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
								// Without STANDARD_VER, stages past 9 fall back to stage 2 and
								// show the version help.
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
								// Spin speed drops as slotCnt rises; at 28 the spin stops, the
								// wisp total is stored and saved.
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
									// A slot passing three gaps right of centre moves back five
									// gaps, so the five slots loop; slotX has 5 entries, so
									// ar_slot must not be longer.
									if( slotX[i] >= midX+SLOT_GAP*3 ) {
										slotX[i] -= SLOT_GAP*5;
										slotCnt++;
										// The 26th wrap places the result in the slot just
										// wrapped; other wraps only click and vibrate.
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
								// Moves 40 per frame and wraps from past 200 to -200; from 40 it
								// runs 80..200, -200..-40, 0, then stops.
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
	
	
	/**
	 * Returns false while hero.state is 3. Boxes are centred on x and run downward from 20 above
	 * y; the target widens by addW on each side and addH/2 above and below.
	 */
	public boolean rectChk(Ani target, int addW, int addH) {
		int x1, x2, y1, y2, w1, w2, h1, h2;
		boolean ret = false;
		
		if( hero.state == 3 ) ret = false;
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
			// The first call after text appears shows the whole text; the next one advances.
			if( dlgFrmCnt < curDlg.length ) dlgFrmCnt = curDlg.length;
			else {
				if( getCurDlg() == null ) {
					dlgStepCnt = 0;
					curDlg = null;
					/* Finish Dialogue,onward to next step */
					System.gc();
					if( mapType == 1 ) {		/* When Dialogue ends */
						// LAST_NPC only grows, so npcState resets only on an area not seen before.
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
		// Stages past 102 are saved as 102.
		if( MMain.MAP_NO > 102 ) MMain.MAP_NO = 102;
		MMain.heroHp = hero.curHp;
		MMain.itemData[0] = totRwisp;
		MMain.itemData[1] = totPwisp;
		MCanvas.saveGameData();
	}

	
	public void setStage() {
		if( (stateCount%10) < 2 ) playSound(1, false);
		gameState = -1;
		maxMon = totAni = totEff = totNpc = totMsl = aniCnt = totWisp = 0;
		qstComplete = critical = onBattleSnd = false;
		vibType = -1;
		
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
		// Past 102 the title number is climbCnt, raised on each such stage; otherwise the stored
		// area index plus one.
		if( curStage > 102 ) strMapName = str_bgName[ar_mapTitle[curStage*2]] + "-" + Integer.toString(climbCnt++);
		else strMapName = str_bgName[ar_mapTitle[curStage*2]] + "-" + Integer.toString(ar_mapTitle[curStage*2+1]+1);

		// ar_objData holds 56-byte blocks per background and stage parity, e.g. bgNo 2 on an odd
		// stage starts at (4+1)*56 = 280. Background 7 keeps objData all zero.
		if( bgNo != 7 ) System.arraycopy(ar_objData, (bgNo*2 + curStage%2)*14*4, objData, 0, 56);
		
		if( mapType == 0 ) {
			if( stageData[2] > 0 ) initBattle();
			else initRoad();
		}
		else if( mapType == 1 ) initNpc();
		else if( mapType == 2 ) initRoad();			
		
		// These sizes come from totals set by the init call above, so the allocation must follow
		// it.
		ani = new Ani[totAni];
		// With no monsters the previous array stays; mRun loops over maxMon, which is 0.
		if( maxMon > 0 )  mon = new Monster[maxMon];
		eff = new Effect[totEff];
		// Fixed at 6, so totWisp must not exceed 6.
		wisp = new Item[6];
		SystemClock.sleep(100);
		LoadHero();

		heroDir = stageData[5] == -1 ? (byte)0 : (byte)1;
		hero.setDir(heroDir);
		if( heroDir == 0 ) {
			if( revival ) hero.setXY(midX, adtY+fieldS+MyGame.getDensityValue(30));
			else hero.setXY(adtX+MyGame.getDensityValue(40), adtY+fieldS+MyGame.getDensityValue(30));
			// Rows 0 to 2 of ar_monLoc suit direction 0, rows 3 to 5 direction 1.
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

	
	/**
	 * A single bubble pass per call, skipping dead entries, so ordering by y settles over several
	 * frames.
	 */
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
