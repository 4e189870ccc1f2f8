package com.melnetix.game.devils;

import android.graphics.Bitmap;

/**
 * Game screen that routes key presses and releases to the pause menu, the wisp slot game,
 * equipment upgrades, NPC dialogue and hero control. Key values match Android KeyEvent codes: 4
 * back, 19 to 22 D-pad up, down, left and right, 23 centre.
 */
public class GameCanvas extends MCanvas{

	static final String[]str_npcAngry={
		"what is it now?",
		"Hurry up. There's no time to lose!!!",
		"What's going down?",
		"Don't let us down..."};
	static final int[][] ar_refXY;
	static final byte[][] ar_wpnRefXY;
	int angryNo;
	Ani[] ani;
	int aniCnt;
	boolean btnP1;
	boolean btnP2;
	boolean btnP3;
	byte curPopWisp;
	int curSel;
	byte curStage;
	byte curWpn;
	int curWpnLv;
	int curWpnTot;
	int dlgFrmCnt;
	int dlgStart;
	int dlgStepCnt;
	int fullCnt;
	boolean fullHpStart;
	boolean fullLvStart;
	byte gameState;
	Hero hero;
	int heroAniNo;
	byte heroDir;
	byte itemState;
	Bitmap mapImg[];
	byte mapType;
	boolean map_on;
	int max_HP;
	byte menuState;
	boolean menu_on;
	boolean move2menu;
	byte npcState;
	boolean onBattleSnd;
	int popStep;
	byte prvState;
	int rand;
	byte resultSlot;
	boolean scrDRight;
	int scrX;
	int scrY;
	int selNo;
	byte selVal;
	Bitmap shadowImg;
	int slotCnt;
	Bitmap slotImg[];
	Sprite[] sprite;
	byte[] stageData;
	int stateCnt;
	byte[] tileData;
	int totPopWisp;
	int totPwisp;
	int totRwisp;
	boolean verHelp_on;
	Bitmap wpnImg[];
	boolean isMoving = false;
	char[] curDlg = null;
	boolean btnP4 = true;
	byte[] ar_slot;
	int[] ar_slotMulti;
	int[] ar_slotPercent;

	protected void LoadHero(){
		sprite =MMain.createSprites(idResC, ar_refXY[0] , (byte)26, null);
		wpnImg=MMain.loadImages(idResEquip[curWpn]);
		// The hero animation takes slot aniCnt before the increment, so heroAniNo and
		// ani[aniCnt-1] below both refer to it.
		ani[aniCnt]=new Ani(sprite,0,true,aniCnt,wpnImg,true);
		heroAniNo=aniCnt;
		aniCnt++;
		// Max HP rises by 20 every five stages, by integer division: stages 0 to 4 give 1000,
		// stage 12 gives 1040. Stored HP above the cap is clamped down.
		max_HP=((curStage/5)*20)+1000;
		if(MMain.heroHp>max_HP){
			MMain.heroHp=max_HP;
		}
			hero=new Hero(this, ani[aniCnt-1], MMain.heroHp, heroDir, shadowImg);
			hero.setWeapon(wpnImg,ar_wpnRefXY[curWpn], curWpn);
	}
	
	@Override
	public void mKeyPressed(int keyCode) {

		int key = keyCode;

			if(!MMain.doPrologue){
		// --------------------------------------------------
	    // global
	    // --------------------------------------------------

			if(verHelp_on && key==23){
				verHelp_on=false;
			}
			if(menu_on){//MENU lock
				switch (menuState) {
				case 0:
					switch (key) {
					case 4:
						if(slotImg!=null){
							slotImg=null;
							System.gc();
						}
						menu_on=false;
						sndPlayer.restart();
						fullLvStart=false;
						menuState=-1;
						// Restores the state saved when the menu was opened by the back key.
						gameState = prvState;
						break;
					case 19:
						{ selNo = selNo == 0 ? 3 : selNo-1;scrY=5;
						playSound(20, false);}
						break;
					case 20:
						{	selNo =selNo == 3 ? 0 : selNo+1;scrY=-5;
						playSound(20, false);}
						break;
					case 23:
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
							
							// Resources are released before the mode switches to the menu canvas.
							destroyAll();
							MMain.setMode(ma.menuCanvas, -1);
						}
						break;
					}
					break;
				case 1:
					if (key == 4) {
						initMenuMain();
					} else {
						if (itemState == 2) {
							if (key == 22 || key == 21) {
								scrY=-5;
								curSel =curSel == 0 ? 1 : 0;
							}
							else if (key == 23) {
								// curSel 0 stakes totRwisp (itemData[0]) and 1 stakes totPwisp
								// (itemData[1]).
								curPopWisp = (byte) curSel;
								itemState = 3;
							}
						} else if (itemState == 3) {
							if (key == 22) {
								// stake wisps in steps of 10
								if(curPopWisp==0){
									// Fewer than 10 wisps in the pool leaves the stake unchanged.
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
							else if (key == 23) {
								itemState = 1;//START
								// rand is 0 to 99, so ar_slotPercent[popStep] is a win chance in
								// percent. A value of 70 wins for rand 0 to 69.
								rand=stateCnt%100;
		                        if(ar_slotPercent[popStep]>rand){
		                        	resultSlot=curPopWisp;
		                        }
		                        else{
		                           //up stomp wisp or sense
		                        	resultSlot=(byte)(rand%2==0?(curPopWisp+1)%2:2);
		                        }
		                        
		                        // The reduced pool is saved before the outcome is known, so the
		                        // stake is already committed on disk.
		                        if(curPopWisp==0){
		                        	MMain.itemData[0]=totRwisp;
		                        	
		                        }
		                        else{
		                        	MMain.itemData[1]=totPwisp;
		                        	
		                        }
		                      
		                        // The two neighbouring reels show the two values other than the
		                        // result. A result of 0 gives 1 and 2, and a result of 2 gives 0
		                        // and 1.
		                        ar_slot[0]=(byte)((resultSlot+1)%3);
		                        ar_slot[4]=(byte)((resultSlot+2)%3);
								MCanvas.saveGameData();
							}
							
						} else if (itemState == 4) {
							if (key == 22 || key == 21) {
								// Once popStep reaches length-2, the choice is locked, and
								// confirming can only cash out.
								if(popStep<ar_slotMulti.length-2){
								curSel =curSel == 0 ? 1 : 0;
								
								}
							}
							else if (key == 23) {
								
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
					                        	// The payout is the stake times the multiplier of
					                        	// the step reached.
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
					if (key == 21) {
						scrDRight=false;
						itemState = 1;
						scrX = -20;
						curSel = curSel == 0 ? 2 : curSel - 1;
						// Weapon i keeps its level at itemData[2+2i] and its total at
						// itemData[3+2i]. curSel 1 uses indices 4 and 5. curSel wraps over 0 to 2.
						curWpnLv = MMain.itemData[curSel * 2 + 2];
						curWpnTot = MMain.itemData[(curSel * 2) + 2 + 1];
					} else if (key == 22) {
						scrDRight=true;	
						itemState = 1;
						scrX = 20;
						curSel = curSel == 2 ? 0 : curSel + 1;
						curWpnLv = MMain.itemData[curSel * 2 + 2];
						curWpnTot = MMain.itemData[(curSel * 2) + 2 + 1];
					} 
					else if (key == 23) {
						// An upgrade starts only from itemState 0 or 4. Releasing key 23 stops it
						// and resets itemState to 0.
						if(itemState==0||itemState==4){
							itemState = 3;
							fullLvStart=true;
						}
						
					} 
					else if (key == 4) {
						// The edited values are written back before the menu is left.
						MMain.itemData[curSel * 2 + 2] = curWpnLv;
						MMain.itemData[(curSel * 2) + 2 + 1] = curWpnTot;
						initMenuMain();
					}
					break;
				case 3:
					if (key == 19 || key == 20) {
						if(key==20){
							scrY=-5;
						}
						else{
							scrY=5;
						}
						curSel =curSel == 0 ? 1 : 0;
					} 
					else if (key == 23) {
						if (curSel == 0) {
							playSound(21, false);
							sndPlayer.setVolume();
						} else if (curSel == 1) {
							MMain.doVib = !MMain.doVib;
						}

					} else if (key == 4) {
						MCanvas.saveOptData();
						initMenuMain();
					}
					break;
				}
			}
			else{
				if (key == 4) {
					selNo=0;	
					// The current state is kept so that closing the menu can return to it.
					prvState=gameState;
					initMenuMain();
					map_on=false;
				}
				else{
		// --------------------------------------------------
	    // local
	    // --------------------------------------------------
		
				switch (gameState) {
				case 5:
					switch (key) {
					case 21:
					case 22:
						selVal = selVal == 0 ? (byte) 1 : (byte) 0;
						break;
					case 23:

						if (selVal == 0) {
							initState((byte) 6);
							}
						else{
							move2menu=true;
							destroyAll();
							MMain.setMode(ma.menuCanvas, -1);
						}
						break;
					}
					break;
				case 7:
					if(!MMain.doPrologue){
						if(mapType==1){
							if(key==23){
								hero.initStand();
								switch(npcState){
								case 0:
									// When LAST_NPC has reached stageData[4], the NPC answers with
									// one of the str_npcAngry lines instead of the dialogue.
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
							else if(key!=22&&key!=21&&key!=19&&key!=20){
								if(key==4){
									npcState=0;
								}
								else if(key==8){
									changeWeapon();
									hero.initChange();
								}
							}
							else if(npcState==0){
								byte dir = getDir(key);
								if (isMoving) {
									hero.state = 1;
									hero.dir = dir;
									if(dir==0){
										hero.dir_right=true;
									}else if(dir==1){
										hero.dir_right=false;
									}
								} else {
									hero.initWalk(dir, -1);
								}
							}
						}
						else if(mapType==2){
							if(key==23){
								if(dlgStepCnt==0){
									dlgStepCnt++;
									dlgStart=0;
								}
								else if(dlgFrmCnt>=curDlg.length){
									if(getCurDlg()==null){
										dlgStepCnt=0;
										initState((byte) -1);
									}
								}
								else{
									// show the rest of the line at once
									dlgFrmCnt=curDlg.length;
								}
							}
							else if(key==8){
								changeWeapon();
								hero.initChange();
							}
						}
						else if(mapType==0){
							if(key==23){
								if(dlgStepCnt==0){
									dlgStepCnt++;
									dlgStart=0;
								}
								else if(dlgFrmCnt>=curDlg.length){
									if(getCurDlg()==null){
										// The end of the dialogue on this map type starts looping
										// battle music and state 0.
										onBattleSnd=true;
										playSound(3, true);
										dlgStepCnt=0;
										initState((byte) 0);
									}
								}
								else{
									dlgFrmCnt=curDlg.length;
								}
							}
							else if(key==8){
								changeWeapon();
								hero.initChange();
							}
						}
					}
					break;
				default:
					// Hero states 2 and 3 ignore all input.
					if (hero.state == 2
							|| hero.state == 3) {
						return;
					}
					
					switch (key) {
					case 8:
						btnP3 = true;
						changeWeapon();
						hero.initChange();
						break;
					case 9:
						btnP2 = true;
						fullHpStart=true;
						fullCnt=0;
						hero.initStand();
						break;
					case 19:
					case 20:
					case 21:
					case 22:
						byte dir = getDir(key);
						if (hero.state == 5
								&& hero.state == 1) {
							break;
						} else {
							if (isMoving) {
								hero.state = 1;
								hero.dir = dir;
								if(dir==0){
									hero.dir_right=true;
								}else if(dir==1){
									hero.dir_right=false;
								}
							} else {
								hero.initWalk(dir, -1);
							}
						}
						break;
					case 11:
						btnP4=!btnP4;
						break;
					case 23:
						
						btnP1 = true;
						if (hero.state == 0
								|| hero.state == 1) {
							
								hero.initAttack(1, 0);
						} 
						else if (hero.state == 5) {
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
	public void mKeyReleased(int keyCode) {
		int key = keyCode;
		if(!MMain.doPrologue){
	    
	    switch (key) {
	    case 8:
			btnP3 = false;
			break;
		case 9:
			// btnP2 is cleared only while the HP refill is still active.
			if(fullHpStart){
				btnP2 = false;
				fullHpStart=false;
			}
			break;
		case 10:
			if(!MMain.doPrologue){
				if(map_on){
					map_on=false;
					// Closing the map drops its tile data and images to free memory.
					tileData=null;
					mapImg=null;
					System.gc();
				}
				else{
					initMapOn();
				}
			}
			break;
		case 11:
			btnP4=!btnP4;
			break;
		
	    case 19:
	    case 20:
	    case 21:
	    case 22:
	    	hero.initStand();
	    	break;
	    case 23:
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

}
