/*
 * Runs the title menu: a five-entry main list with at most one popup on top of it, for mode
 * choice, new-game confirmation, missing save, options or help. Key and touch input both end in
 * mKeyPressed, which branches first on whether a popup is open, then on menuSel and then on
 * popType. init must run before input or painting, because it loads the title image and saved
 * option and game data and builds every hit rectangle. mRun advances the animation counters that
 * mPaint reads.
 */
package com.melnetix.game.devils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class MenuCanvas extends MCanvas {
	static final byte	MENU_MAIN		= 0;
	static final byte	MENU_OPTION		= 1;

	// 메인메뉴에서 팝업상태
	static final byte	POP_NONE		= -1;
	/**
	 * Popup codes only have meaning together with menuSel, since mKeyPressed dispatches on menuSel
	 * first; POP_MODE, for example, behaves differently under NEW GAME and under LOAD GAME.
	 */
	static final byte	POP_MODE		= 0;
	static final byte	POP_NEW			= 1;
	static final byte	POP_NODATA		= 2;
	static final byte	POP_OPTION		= 3;
	static final byte	POP_HELP		= 4;
	static final byte	POP_EXIT		= 5;

	// 메인선택
	static final byte	SEL_NEWGAME		= 0;
	/**
	 * These values are indexes into strMenu and rMain, so their order must match strMenu.
	 */
	static final byte	SEL_LOADGAME	= 1;
	static final byte	SEL_OPTION		= 2;
	static final byte	SEL_HELP		= 3;
	static final byte	SEL_EXIT		= 4;
	
	/**
	 * Must equal the number of pages in strHelp, because helpSel wraps at this value.
	 */
	static final byte MAX_HELP = 2;

	String[] strMenu = { "NEW GAME", "LOAD GAME", "OPTION", "HELP", "EXIT" };
	String[] strMode = { "NORMAL", "HARD", "HELL" };

	byte popType;
	MyGame myGame;
	byte state;
	/**
	 * curSel is shared by the Yes/No popup and the two option rows, and is always 0 or 1. modeSel
	 * indexes strMode.
	 */
	int menuSel, modeSel, curSel, helpSel, strGap;
	/**
	 * These stay zero until init copies the array lengths, and the wrap-around arithmetic in
	 * mKeyPressed depends on them.
	 */
	int MAX_MENU, MAX_MODE;

	/**
	 * stateCnt counts mRun ticks. scrY is a short offset (±5) applied to highlight images, which
	 * mRun steps back to 0.
	 */
	int stateCnt, scrY;
	int boxW, boxH;
	Bitmap imgTitle, imgName;
	RectF rMain[] = new RectF[strMenu.length];;
	RectF rMode[] = new RectF[strMode.length];
	RectF rOption[] = new RectF[2];
	/**
	 * Index 0 is Yes and 1 is No, matching the curSel test in the POP_NEW branch.
	 */
	RectF cYesNo[] = new RectF[2];
	String[][] strHelp = {
			{ "[Company]", "Sample Studio", "www.studio.example", "00-0-000-0000", "", "[Version]", "1.0.2" },
			{ "[Credits]", "<Game Design>", "  Sample Studio", "<Artist>", "  Pixel Maker", "<Programming>", "  Code Monkey, Bit Shifter" } };

	public MenuCanvas(Context context, MyGame mGame) {
		super(context);
		myGame = mGame;
	}

	/**
	 * Releases only the title bitmap reference before requesting garbage collection.
	 */
	public void destroy() {
		imgTitle = null;
		System.gc();
	}

	public void init(int initParam) {
		state = MENU_MAIN;
		menuSel = SEL_NEWGAME;
		stateCnt = 0;
		popType = POP_NONE;
		MAX_MENU = strMenu.length;
		MAX_MODE = strMode.length;

		imgTitle = MMain.loadImage(R.drawable.title);

		setRepaint(this);

		// Option data loads first, and then the save for the stored mode, so MAP_NO reflects saved
		// progress. When it is above 1, the cursor starts on LOAD GAME with that mode.
		loadOptData();
		loadGameData(MMain.GAME_MODE);
		if (MMain.MAP_NO > 1) {
			menuSel = SEL_LOADGAME;
			modeSel = MMain.GAME_MODE;
		}

		// Sizes depend on a 320-pixel height threshold: scrH 480 gives a 300x300 box and gap 60,
		// while scrH 320 gives 200x250 and gap 40.
		boxW = MMain.scrH > 320 ? 300 : 200;
		boxH = MMain.scrH > 320 ? 300 : 250;
		strGap = MMain.scrH > 320 ? 60 : 40;

		// 메인메뉴 터치영역좌표
		int _x, _y, _w, _h;
		for (int i = 0; i < rMain.length; i++) {
			_x = midX + MMain.scrW / 6 - MyGame.getDensityValue(20);
			// Rows start one strGap above midY. With strGap 60, row 2 has its top at midY + 60 -
			// density(5), which lines up with the text drawn by mPaint.
			_y = midY - strGap + strGap * i - MyGame.getDensityValue(5);
			rMain[i] = new RectF(_x, _y, _x + MyGame.getDensityValue(120), _y + MyGame.getDensityValue(35));
		}

		// 게임모드 선택 터치영역좌표
		for (int i = 0; i < rMode.length; i++) {
			_x = midX - globalImg[47].getWidth() / 2;
			// scrY is read only at this moment, so later animation offsets do not move these hit
			// areas.
			_y = midY - strGap + strGap * i + scrY;
			// RectF takes right and bottom edges, so _w and _h are coordinates, not a width and a
			// height.
			_w = _x + globalImg[47].getWidth();
			_h = _y + globalImg[47].getHeight();
			rMode[i] = new RectF(_x, _y, _w, _h);
		}

		// 옵션 터치영역좌표
		for (int i = 0; i < rOption.length; i++) {
			_x = midX - boxW / 2;
			// Uses the same formula as the highlight bar drawn for the option popup, so each row
			// is hit where it is drawn.
			_y = midY - strGap / 2 + strGap * i - 10 + scrY;
			_w = _x + globalImg[47].getWidth();
			_h = _y + globalImg[47].getHeight();
			rOption[i] = new RectF(_x, _y, _w, _h);
		}

		// 예/아니오 터치영역좌표
		_x = midX - MyGame.getDensityValue(85);
		// Each 60-wide box sits near its label in mPaint: Yes spans midX - density(85) to midX -
		// density(25), around the text drawn at midX - density(50).
		_y = midY + strGap - MyGame.getDensityValue(15);
		_w = _x + MyGame.getDensityValue(60);
		_h = _y + MyGame.getDensityValue(30);
		cYesNo[0] = new RectF(_x, _y, _w, _h);

		_x = midX + MyGame.getDensityValue(15);
		_y = midY + strGap - MyGame.getDensityValue(15);
		_w = _x + MyGame.getDensityValue(60);
		_h = _y + MyGame.getDensityValue(30);
		cYesNo[1] = new RectF(_x, _y, _w, _h);

		// 메인메뉴 터치이벤트
		this.setOnTouchListener(new OnTouchListener() {
			// Touches only set the selection and then press the centre key, so touch and keys
			// share one confirm path. Returning false leaves the event unconsumed.
			public boolean onTouch(View v, MotionEvent event) {
				float x = event.getX();
				float y = event.getY();

				if (popType != POP_NONE) {
					if (popType == POP_NEW) {
						for (int i = 0; i < cYesNo.length; i++) {
							if (cYesNo[i].contains(x, y)) {
								// curSel must be set before the centre key is sent, because the
								// POP_NEW confirmation reads it.
								curSel = i;
								mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
								playSound(20, false);
							}
						}
					} else if (popType == POP_MODE) { // 게임 모드 선택
						for (int i = 0; i < rMode.length; i++) {
							if (rMode[i].contains(x, y)) {
								modeSel = i;
								// The touch path writes GAME_MODE at once, while the NEW GAME key
								// path writes it only on confirmation.
								MMain.GAME_MODE = (byte) modeSel;
								mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
								playSound(20, false);
							}
						}
					} else if (popType == POP_NODATA) { // 데이터 없음
						// Matches the 200x150 density-unit box that mPaint draws, so a tap
						// anywhere inside it acts as Ok.
						RectF cNoData = new RectF(midX - MyGame.getDensityValue(100), midY - MyGame.getDensityValue(75), midX + MyGame.getDensityValue(100), midY + MyGame.getDensityValue(75));
						if (cNoData.contains(x, y)) {
							mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
						}

					} else if (popType == POP_OPTION) { // 옵션선택
						for (int i = 0; i < rOption.length; i++) {
							if (rOption[i].contains(x, y)) {
								curSel = i;
								mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
							}
						}
					} else if (popType == POP_HELP) { // 헬프
						// A tap inside the help box sends the centre key, which moves to the next
						// help page.
						RectF cHelp = new RectF(midX - boxW / 2, midY - boxH / 2, midX + boxW / 2, midY + boxH / 2);
						if (cHelp.contains(x, y)) {
							mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
						}
					} else if (popType == POP_HELP) { // 헬프
						RectF cHelp = new RectF(midX - boxW / 2, midY - boxH / 2, midX + boxW / 2, midY + boxH / 2);
						if (cHelp.contains(x, y)) {
							mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
						}
					}
				} else {
					for (int i = 0; i < rMain.length; i++) {
						if (rMain[i].contains(x, y)) {
							// With no popup open, one tap both selects the row and confirms it,
							// opening that row's popup immediately.
							menuSel = i;
							mKeyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
							playSound(20, false);
						}
					}
				}

				return false;
			}
		});

	}

	protected void initState(int state) {
	}

	/**
	 * Arrow moves wrap around at both ends: pressing Up with menuSel 0 gives MAX_MENU - 1, which
	 * is 4.
	 */
	public void mKeyPressed(int key) {
		if (popType == POP_NONE) {
			if (key == KeyEvent.KEYCODE_DPAD_UP) {
				menuSel = (menuSel == 0) ? MAX_MENU - 1 : menuSel - 1;
				playSound(20, false);
			} else if (key == KeyEvent.KEYCODE_DPAD_DOWN) {
				menuSel = (menuSel == MAX_MENU - 1) ? 0 : menuSel + 1;
				playSound(20, false);
			} else if (key == KeyEvent.KEYCODE_DPAD_CENTER) {
				// NEW GAME and LOAD GAME open the same mode popup; the later branches tell them
				// apart through menuSel.
				if (menuSel == SEL_NEWGAME || menuSel == SEL_LOADGAME) {
					popType = POP_MODE;
				} else if (menuSel == SEL_OPTION) {
					popType = POP_OPTION;
				} else if (menuSel == SEL_HELP) {
					popType = POP_HELP;
					helpSel = 0;
				} else if (menuSel == SEL_EXIT) {
					myGame.exitGame();
				}
			}
		} else {
			// 팝업상태에따라
			switch (menuSel) {
				case SEL_NEWGAME:
					switch (popType) {
						case POP_MODE: // 게임모드 선택
							if (key == KeyEvent.KEYCODE_DPAD_DOWN) {
								modeSel = (modeSel == MAX_MODE - 1) ? 0 : modeSel + 1;
							} else if (key == KeyEvent.KEYCODE_DPAD_UP) {
								modeSel = (modeSel == 0) ? MAX_MODE - 1 : modeSel - 1;
							} else if (key == KeyEvent.KEYCODE_BACK) {
								popType = POP_NONE;
							} else if (key == KeyEvent.KEYCODE_DPAD_CENTER) {
								// Loads the slot for the chosen mode. MAP_NO 0 means that mode has
								// no save, so the game starts at once without a confirmation.
								loadGameData((byte) modeSel);
								if (MMain.MAP_NO == 0) { // 저장된 데이터 없음
									MMain.GAME_MODE = (byte) modeSel;
									saveOptData();

									MMain.doPrologue = true;
									// doPrologue is set before the map is loaded and the game
									// canvas is switched in.
									MMain.getMapData(MMain.MAP_NO);
									MMain.setMode(ma.gameCanvas, -1);
								} else { // 저장된 데이터 있음 - 새로시작 확인
									// A save already exists, so the player is asked before it is
									// overwritten.
									popType = POP_NEW;
								}
							}
							break;
						case POP_NEW:
							if (key == KeyEvent.KEYCODE_DPAD_LEFT || key == KeyEvent.KEYCODE_DPAD_RIGHT) {
								// Left and Right both toggle between the two choices.
								curSel = curSel == 0 ? 1 : 0;
							} else if (key == KeyEvent.KEYCODE_BACK) {
								popType = POP_MODE;
							} else if (key == KeyEvent.KEYCODE_DPAD_CENTER) {
								if (curSel == 0) {
									// Yes resets progress (map 0, LAST_NPC -1, heroHp 1000, all
									// items 0), saves it, then reloads it so the globals match the
									// stored save before the game starts.
									MMain.GAME_MODE = (byte) modeSel;
									MMain.MAP_NO = 0;
									MMain.LAST_NPC = -1;
									MMain.heroHp = 1000;

									// 아이템 데이터 초기화
									for(int i=0; i<MMain.itemData.length; i++)
										MMain.itemData[i] = 0;									

									saveGameData();
									loadGameData((byte) modeSel);

									MMain.doPrologue = true;
									MMain.getMapData(MMain.MAP_NO);
									MMain.setMode(ma.gameCanvas, -1);
								} else {
									popType = POP_MODE;
								}
							}
							break;
					}
					break;
				case SEL_LOADGAME:
					switch (popType) {
						case POP_MODE:// 게임모드 선택
							if (key == KeyEvent.KEYCODE_DPAD_DOWN) {
								modeSel = (modeSel == MAX_MODE - 1) ? 0 : modeSel + 1;
								// Each move here also updates GAME_MODE, and scrY gives the
								// highlight a 5-pixel nudge that mRun unwinds over five ticks.
								MMain.GAME_MODE = (byte) modeSel;
								scrY = -5;
							} else if (key == KeyEvent.KEYCODE_DPAD_UP) {
								modeSel = (modeSel == 0) ? MAX_MODE - 1 : modeSel - 1;
								MMain.GAME_MODE = (byte) modeSel;
								scrY = 5;
							} else if (key == KeyEvent.KEYCODE_BACK) {
								popType = POP_NONE;
							} else if (key == KeyEvent.KEYCODE_DPAD_CENTER) {
								loadGameData((byte) modeSel);
								if (MMain.MAP_NO == 0) { // 데이터 없음
									popType = POP_NODATA;
								} else {
									// 데이터 로드한후 게임캔버스 시작
									MMain.getMapData(MMain.MAP_NO);
									MMain.setMode(ma.gameCanvas, -1);
								}
							}
							break;
						case POP_NODATA:
							if (key == KeyEvent.KEYCODE_DPAD_CENTER || key == KeyEvent.KEYCODE_BACK) {
								// Closes straight back to the main menu, not to the mode popup.
								popType = POP_NONE;
							}
							break;
					}
					break;
				case SEL_OPTION:
					if (popType == POP_OPTION) {
						if (key == KeyEvent.KEYCODE_DPAD_UP || key == KeyEvent.KEYCODE_DPAD_DOWN) {
							// Only two rows exist, so Up and Down both toggle the row.
							curSel = curSel == 0 ? 1 : 0;
						}

						if (key == KeyEvent.KEYCODE_DPAD_DOWN)
							scrY = -5;
						else if (key == KeyEvent.KEYCODE_DPAD_UP)
							scrY = 5;
						else if (key == KeyEvent.KEYCODE_DPAD_CENTER) {
							// Plays a sound and then calls setVolume; the volume level is shown
							// from curVolume.
							if (curSel == 0) { // 사운드
								playSound(21, false);
								sndPlayer.setVolume();
							} else if (curSel == 1) { // 진동
								MMain.doVib = !MMain.doVib;
								// Vibrates only when the option is being turned on, as feedback.
								if(MMain.doVib) {
									doVib(2);
								}
							}
						} else if (key == KeyEvent.KEYCODE_BACK) {
							popType = POP_NONE;
							// Option changes are saved only when the popup is closed with Back.
							saveOptData();
						}
					}
					break;
				case SEL_HELP:
					if (key == KeyEvent.KEYCODE_DPAD_CENTER) {
						// With MAX_HELP 2, Centre alternates pages 0 and 1.
						helpSel = (helpSel == MAX_HELP-1) ? 0 : helpSel + 1;
					}
					else if (key == KeyEvent.KEYCODE_BACK)
						popType = POP_NONE;
					break;
				case SEL_EXIT:
					if (key == KeyEvent.KEYCODE_DPAD_CENTER) {
						myGame.exitGame();
					}
					break;
			}
		}
	}

	public void mPaint(Canvas g) {
		MDraw.fillRect(g, 0, 0, MMain.scrW, MMain.scrH, Color.BLACK);
		g.drawBitmap(imgTitle, adtX, adtY, MDraw.paint);

		// 메인메뉴
		for (int i = 0; i < strMenu.length; i++) {
			if (menuSel == i) {
				// The pointer slides left by stateCnt % 10, a repeating 0 to 9 pixel sweep. Only
				// the pointer gets scrY; the text does not.
				MDraw.drawDodgeImage(g, globalImg[48], midX + MMain.scrW / 6 - (stateCnt % 10) - globalImg[48].getWidth(), midY - strGap + strGap * i + scrY, 200);
				MDraw.drawShadowString(g, midX + MMain.scrW / 4, midY - strGap + strGap * i, strMenu[i], Color.WHITE, -7434610, 2, MDraw.FONT_LARGESIZE);
			} else {
				MDraw.drawShadowString(g, midX + MMain.scrW / 4, midY - strGap + strGap * i, strMenu[i], -7434610, -12040120, 2, MDraw.FONT_LARGESIZE);
			}
		}

		// The popup is drawn after the menu list so it covers it.
		if (popType != POP_NONE) {
			if (popType == POP_NEW) { // 게임새로시작 묻는창
				MDraw.drawBox(g, midX, midY, boxW, boxH, -16769476, null);
				MDraw.drawString(g, midX, midY - strGap, "Data will be deleted...", Color.WHITE, 2, MDraw.FONT_LARGESIZE);
				MDraw.drawString(g, midX, midY - strGap / 2, "Continue?", -15901, 2, MDraw.FONT_LARGESIZE);

				int col;
				// The selected choice is red and the other uses the dim colour.
				col = (curSel == 0) ? Color.RED : -3947581;
				MDraw.drawString(g, midX - MyGame.getDensityValue(50), midY + strGap, "Yes", col, 2, MDraw.FONT_LARGESIZE);
				col = (curSel == 0) ? -3947581 : Color.RED;
				MDraw.drawString(g, midX + MyGame.getDensityValue(50), midY + strGap, "No", col, 2, MDraw.FONT_LARGESIZE);

			} else if (popType == POP_MODE) { // 게임모드선택
				MDraw.drawBox(g, midX, midY, boxW, boxH, -16769476, "SELECT MODE");
				// The highlight bar follows modeSel plus the scrY nudge. Mode labels are drawn 10
				// pixels lower than their row.
				MDraw.drawDodgeImage(g, globalImg[47], midX - globalImg[47].getWidth() / 2, midY - strGap + modeSel * strGap + scrY, 200);

				for (int i = 0; i < strMode.length; i++) {
					if (modeSel == i)
						MDraw.drawString(g, midX, midY - strGap + strGap * i + 10, strMode[i], Color.WHITE, 2, MDraw.FONT_LARGESIZE);
					else
						MDraw.drawString(g, midX, midY - strGap + strGap * i + 10, strMode[i], -4079167, 2, MDraw.FONT_LARGESIZE);
				}
			} else if (popType == POP_NODATA) { // 데이터 없음
				MDraw.drawBox(g, midX, midY, MyGame.getDensityValue(200), MyGame.getDensityValue(150), -16769476, null);
				MDraw.drawString(g, midX, midY - MyGame.getDensityValue(30), "Data not found", Color.WHITE, 2, MDraw.FONT_LARGESIZE);
				MDraw.drawString(g, midX, midY + MyGame.getDensityValue(20), "Ok", Color.RED, 2, MDraw.FONT_LARGESIZE);

			} else if (popType == POP_OPTION) { // 옵션
				MDraw.drawBox(g, midX, midY, boxW, boxH, -16769476, "OPTION");
				MDraw.drawDodgeImage(g, globalImg[47], midX - boxW / 2, midY - strGap / 2 + curSel * strGap - 10 + scrY, 200);
				MDraw.drawDodgeImage(g, globalImg[48], midX - boxW / 2 + 30, midY - strGap / 2 + curSel * strGap + scrY, 200);

				MDraw.drawString(g, midX - boxW / 6, midY - strGap / 2 + MyGame.getDensityValue(5), "SOUND", -11774, 0, MDraw.FONT_LARGESIZE);
				MDraw.drawString(g, midX + boxW / 6 + MyGame.getDensityValue(15), midY - strGap / 2 + MyGame.getDensityValue(5), Integer.toString(curVolume), Color.RED, 0, MDraw.FONT_LARGESIZE);
				MDraw.drawString(g, midX - boxW / 6, midY + strGap / 2 + MyGame.getDensityValue(5), "VIBRATION", -11774, 0, MDraw.FONT_LARGESIZE);
				if (MMain.doVib)
					MDraw.drawString(g, midX + boxW / 6 + MyGame.getDensityValue(15), midY + strGap / 2 + MyGame.getDensityValue(5), "ON", Color.RED, 0, MDraw.FONT_LARGESIZE);
				else
					MDraw.drawString(g, midX + boxW / 6 + MyGame.getDensityValue(15), midY + strGap / 2 + MyGame.getDensityValue(5), "OFF", Color.RED, 0, MDraw.FONT_LARGESIZE);
			} else if (popType == POP_HELP) { // 헬프
				MDraw.drawBox(g, midX, midY, boxW, boxH, -16769476, "HELP");
				
				for (int i = 0; i < strHelp[helpSel].length; i++) {
					// Help lines are 20 density units apart, starting 40 below the top of the box.
					MDraw.drawString(g, midX - boxW / 2 + MyGame.getDensityValue(5), midY - boxH/2 + MyGame.getDensityValue(40 + i * 20), strHelp[helpSel][i], Color.WHITE, 0, MDraw.FONT_LARGESIZE);
				}
				
			}
		}

		MDraw.drawString(g, midX, adtY + ADT_H - 20, "2010. Sample Studio & Example Publisher", Color.WHITE, 2, MDraw.FONT_LARGESIZE);
	}

	/**
	 * On each tick scrY moves one step toward 0, so an offset of 5 is gone after five calls.
	 */
	public void mRun() {
		stateCnt++;
		if (scrY != 0) {
			if (scrY > 0)
				scrY--;
			else
				scrY++;
		}
		setRepaint(this);
	}
}
