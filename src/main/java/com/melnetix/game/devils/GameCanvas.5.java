package com.melnetix.game.devils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class GameCanvas extends MCanvas {
	byte mapType;
	byte bgNo;
	
	float touchX, touchY;

	static final byte[][] ar_objId;

	static final byte[] ar_graveMap;

	int scrY;
	boolean menu_on;

	boolean btnP1, btnP2, btnP3;

	boolean verHelp_on;
	
	byte gameState;
	
	RectF rBoss;
	RectF rUp, rDown;
	RectF rLeft, rRight;
	RectF rHit, rSkip, rChangW;
	RectF rOnOff, rMap, rHpUp;
	RectF cNpc;//npc

	RectF[] cMain = new RectF[4];
	RectF[] cOption = new RectF[2];
	RectF[] cItem = new RectF[2];
	RectF cWspSel, cWspUp;

	int curSel;
	byte curStage, menuState;
	int selNo, dlgStepCnt;
	static int scrW;

	boolean isSkip = false;
	boolean isMoving = false;
	byte itemState, selVal;
	static int fieldS;

	Hero hero;

	Bitmap bgImg = null;
	Bitmap fireImg;
	Bitmap graveImg;
	Bitmap[] objImg = null;
	
	byte[] stageData;
	
	int[] idResMap = { R.drawable.map0, R.drawable.map1, R.drawable.map2, R.drawable.map3,
			R.drawable.map4, R.drawable.map5, R.drawable.map4, R.drawable.map6, };
	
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

		Bitmap btm = null;
		// npc talk area
		btm = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.n0_0);
		cNpc = new RectF(midX - MyGame.getDensityValue(80), midY - MyGame.getDensityValue(80), midX + MyGame.getDensityValue(80), midY + MyGame.getDensityValue(80));
		btm.recycle();

		// skip key
		rSkip = new RectF(0, 0, 100, 100);
		
		// main menu
		int _boxH = MyGame.getDensityValue(250);
		// At density 1 this is 250 / 4 = 62, so entry i starts 62 * i below the first one.
		int _gap = _boxH / 4;
		for (int i = 0; i < cMain.length; i++) {
			// globalImg[47] and [53] and midX/midY must be set before initTouch runs.
			int _x = midX - MCanvas.globalImg[47].getWidth() / 2;
			int _y = midY - _boxH / 2 + _gap / 2 + (i * _gap) - MyGame.getDensityValue(10) + scrY;
			// _w and _h are reused here as right and bottom coordinates. The direction keys built
			// with the earlier values are already fixed.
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
			// DOWN presses keys, UP releases them, and any other action releases all five keys so
			// none stays held.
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
							} else if (gameState == 7 || verHelp_on) {
								if( MDraw.rDialog.contains(x, y) ) {
									mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
								}
							}
						} else {
							// attack on the map
							if (rHit.contains(x, y))
								mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
							if (gameState == 7 || verHelp_on) {
								if( MDraw.rDialog.contains(x, y) ) {
									mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
								}
							}
						}
					}
					
					// item box selection
					if (gameState == 5) {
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
						initState((byte) 3);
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
									// When itemState is 3, the first box sends RIGHT instead of
									// CENTER.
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
								// Swipe direction is measured from the DOWN position. A release at
								// the same x sends nothing.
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
							// Releasing on the attack key resets the hero to standing unless
							// hero.state is 5. Releasing outside every button always resets it.
							if (hero.state != 5)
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
					// Every move event inside a direction key presses that key again. Sliding onto
					// any button releases all keys instead.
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
		
		// bgNo indexes idResMap, which has 8 entries (0 to 7). Entries 4 and 6 share map4.
		bgImg = MMain.loadImage(idResMap[bgNo]);
		// fireImg is decoded only once and kept across stage loads.
		if(fireImg==null)fireImg = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.scrn2);
		
		// Background 7 loads no object images, so objImg keeps whatever the previous stage loaded.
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

}
