/*
 * Runs one enemy as a state machine that advances once per tick. The constructor derives health,
 * attack, speeds and chase range from a per-type data row and the game mode. create() spawns the
 * monster standing, and each Run() call steps through the current state's frame table before
 * RunAI() picks moves, attacks and the next state by comparing the monster's position with the
 * hero's. Hits come in through initHit or initDown2, which lower curHp. The DOWN, DOWN2 and DIE
 * states then lead to setDie, which hides the monster and reports the kill to the canvas.
 */
package com.melnetix.game.devils;

import android.graphics.Bitmap;

public class Monster {
	GameCanvas gc;
	MCanvas cvs;
	/**
	 * Frame tables indexed by state and then by step. Run reads ar_frm[state][frmIdx] right after
	 * incrementing, so index 0 of a table is never shown by Run, and RunAI treats the last index
	 * as the end of the state.
	 */
	byte[][] ar_frm;
	/**
	 * Per-step vertical offsets applied during DOWN. It stays null when the table passed in starts
	 * with -1.
	 */
	byte[] ar_moveY = null;
	/**
	 * Same as ar_moveY, but used during DOWN2.
	 */
	byte[] ar_moveY2 = null;
	byte id;
	byte gameMode;
	Ani ani;
	Missile msl;

	Ani aniMsl;

	static final int SPEEDY = 3;
	public static void classLoad() {
	}
	static byte AI_LV;

	/**
	 * get_msl is true when monData[2] is non-negative. It enables missile shots in ATTACK and a
	 * taller overlap test in COME.
	 */
	boolean live, get_msl;
	boolean dir_right;

	byte state;
	int SIZE;
	/**
	 * hitCnt counts hits since the last knockdown, walkCnt counts cycles or ticks left in WALK and
	 * WAIT, mxDis is the slide per tick while down, and hitDis is the pushback per tick in HIT.
	 */
	int curHp, frmIdx, imgTot, mxDis, hitCnt, hitDis, walkCnt, unitX, unitY;
	byte dir;
	int unitW, unitH;
	int shadowX, shadowY;
	/**
	 * handUpH is set by initWait for ids 20 and 21 and used there as the sideways shift per tick.
	 */
	int handMuv, handUpH;
	boolean handUp;

	int SPEEDX, RUN_SPEED;
	int gagoyleY;
	int curAtk;

	boolean bossType;
	boolean startAtk;
	boolean flyUp;
	/**
	 * rand is redrawn at the start of every RunAI and initDown2 and reused by the init methods
	 * called afterwards. runCnt counts Run calls and drives the alternating phases of ids 20 and
	 * 21.
	 */
	int rand, runCnt;

	byte[] monData;

	/**
	 * Number of ticks a boss has spent in DIE.
	 */
	int dieCnt;
	Blood[] blood = new Blood[6];
	int bloodCnt;

	Item[] item;
	boolean down_right;
	int dieFrame, delayTime;
	

	Bitmap[] bloodImg;
	/**
	 * traceRange is the horizontal distance within which TRACE stops walking and picks a
	 * close-range action.
	 */
	int HP, ATK, traceRange;

	/**
	 * Scales stats by gameMode. Example: monData[0]=2 with gameMode 1 gives HP 400+200+100=700,
	 * and monData[6]=1 with gameMode 0 gives traceRange 25+70=95. Both move tables need at least
	 * one element, and gc.gameMode is read only once, here.
	 */
	public Monster(GameCanvas gamec, Ani ani, byte[][] spr, Bitmap[] bloodImg, byte id, byte[] _moveY, byte[] _moveY2,
			byte[] monData_) {
		gc = gamec;
		gameMode = gc.gameMode;
		ar_frm = spr;
		this.ani = ani;
		imgTot = ani.spr.length;
		this.id = id;
		monData = monData_;
		HP = (monData[0] * 200) + 200 + (gameMode * 100);
		ATK = monData[3] + (gameMode * 30);
		SPEEDX = monData[4] + gameMode;
		RUN_SPEED = SPEEDX + monData[5];
		get_msl = (monData[2] >= 0);
		// Ids 4, 8 and 17 to 21 get boss handling: damage reduction at low health, a lingering
		// death and their own COME and HIT branches.
		bossType = (id == 4 || id == 8 || (17 <= id && id <= 21));
		traceRange = (monData[6] * 25) + 70 + (gameMode * 30);
		this.SIZE = ani.aniWidth;
		// a leading -1 marks "no vertical movement table"
		if (_moveY[0] != -1)
			ar_moveY = _moveY;
		if (_moveY2[0] != -1)
			ar_moveY2 = _moveY2;
		// Six splashes are allocated once and recycled by createBlood.
		for (int i = 0; i < 6; i++) {
			blood[i] = new Blood(bloodImg);
		}
	}

	public int getX() {
		return ani.getX();
	}

	public int getY() {
		return ani.getY();
	}

	/**
	 * setX and setY place the body in raw pixels. moveX and moveY scale by density instead. The
	 * shadow is kept 15 left and 2 above the given point.
	 */
	public void setX(int _x) {
		unitX = _x;
		ani.setX(_x);
		shadowX = _x - 15;
	}

	public void setY(int _y) {
		unitY = _y;
		ani.setY(_y);
		shadowY = _y - 2;
	}

	/**
	 * Refills health and clears the splash counter before positioning, so a pooled monster can be
	 * reused. initStand runs last because ids 20 and 21 reposition themselves there.
	 */
	public void create(int _x, int _y) {
		bloodCnt = 0;
		curHp = HP;
		setLive(true);
		setX(_x);
		setY(_y);
		flyUp = false;
		initStand();
	}

	/**
	 * Tries slots 0 to n-1 in turn and starts a splash 20 px above the monster only in a slot that
	 * is not live. Each splash gets a variant from a random value reduced mod 5. n must not exceed
	 * 6, the size of the blood array.
	 */
	public void createBlood(int n) {
		byte temp;
		for (int i = 0; i < n; i++) {
			temp = (byte) (MMain.getRandomInt(20) % 5);
			if (!blood[i].live)
				blood[i].create(getX(), getY() - 20, temp);
			bloodCnt = ((bloodCnt < 6) ? bloodCnt++ : 0);
		}
	}

	/**
	 * Drops the splash and missile references, then requests a garbage collection.
	 */
	public void destroy() {
		for (int i = 0; i < 6; i++) {
			blood[i] = null;
		}
		if (msl != null) {
			msl = null;
		}
		System.gc();
	}

	/**
	 * Faces toward the hero; when x is equal, the monster faces left.
	 */
	public void dirChk() {
		if (getX() < gc.getHeroX())
			dir_right = true;
		else
			dir_right = false;
	}

	public void initStand() {
		state = CONST.MSTATE_STAND;
		frmIdx = 0;
		shadowY = getY() - 2;
		// Ids 20 and 21 jump to a fixed column 100 density units in from the left or right edge of
		// the area, on one of five rows 15 px apart chosen by rand%5. If that lands on the hero,
		// the hero is knocked down.
		if (id == 20 || id == 21) {
			if (id == 20)
				setX(MCanvas.adtX + MyGame.getDensityValue(100));
			else
				setX(MCanvas.adtX + MCanvas.ADT_W - MyGame.getDensityValue(100));
			setY(MCanvas.adtY + MyGame.getDensityValue(190) + ((rand % 5) * 15));
			if (gc.rectChk(ani, 0, 0))
				gc.hero.initDown((dir_right ? 0 : 1), curAtk + (rand % 10));
			gc.setVib(CONST.VIB_HV4);
		} else if (id == 6) {
			// Id 6 records a height 50 density units above its current y.
			gagoyleY = getY() - MyGame.getDensityValue(50);
		}
	}

	/**
	 * Directions 0 and 1 set the facing. Other directions keep the facing and only move
	 * vertically. count is the number of extra cycles: count 2 gives three full walk cycles before
	 * standing again.
	 */
	public void initWalk(byte newDir, int count) {
		state = CONST.MSTATE_WALK;
		dir = newDir;
		if (newDir == 0)
			dir_right = true;
		else if (newDir == 1)
			dir_right = false;
		walkCnt = count;
		frmIdx = 0;
	}

	/**
	 * For ids 20 and 21, handUpH is a tenth of the distance to the relevant edge of a 320-unit
	 * width. Example: id 20 at x=200 gives 20, so in WAIT it shifts 20 units left per tick.
	 */
	public void initWait(int count) {
		state = CONST.MSTATE_WAIT;
		frmIdx = 0;
		walkCnt = count;
		if (id == 20 || id == 21)
			handUpH = (id == 20) ? getX() / 10 : (MyGame.getDensityValue(320) - getX()) / 10;
	}

	/**
	 * Bosses below a tenth of max health hit at double strength. Example: ATK 50 gives 100 to 109,
	 * compared with 50 to 54 otherwise.
	 */
	public void initAttack() {
		state = CONST.MSTATE_ATTACK;
		if (bossType && curHp < (HP / 10))
			curAtk = (ATK * 2) + (rand % 10);
		else
			curAtk = ATK + (rand % 5);
		frmIdx = 0;
	}

	public void initAttack2() {
		state = CONST.MSTATE_ATTACK2;
		frmIdx = 0;
	}

	public void initTrace() {
		state = CONST.MSTATE_TRACE;
		frmIdx = 0;
	}

	public void initHit(int dmg, int n) {
		// Shows a hit effect in the first free slot among gc.eff[6] to gc.eff[9]. If all four are
		// busy, no effect is shown.
		for (int i = 0; i < 4; i++) {
			if (!gc.eff[i + 6].live) {
				gc.eff[i + 6].create(getX(), getY() + 1, false);
				break;
			}
		}
		// Bosses below a tenth of health take half damage and emit a wisp lowered 0 to 45 px, with
		// the offset taken from the state counter plus y.
		if (bossType) {
			if (curHp < (HP / 10))
				dmg /= 2;
			int r = (MCanvas.stateCount + getY()) % 10;
			gc.createWisp(0, getX(), getY() + (r * 5), r % 2);
		}

		// Lethal damage clamps curHp at 0 and knocks the monster down. The DOWN state then calls
		// initDie at the end of its table.
		if (curHp - dmg <= 0) {
			curHp = 0;
			createBlood(n);
			initDown(dir_right);
		} else {
			curHp -= dmg;
			createBlood(n);
			// The eighth hit in a row (hitCnt already 7) forces a knockdown instead of another
			// stagger.
			if (hitCnt >= 7) {
				initDown(dir_right);
			} else {
				state = CONST.MSTATE_HIT;
				// Starts HIT on step 0, 1 or 2 depending on curHp, so repeated hits do not look
				// identical.
				frmIdx = (curHp % 3);
				hitCnt++;
				// Regular monsters are pushed back n+5 per tick. Bosses are pushed back 1 per
				// tick, and id 19 not at all.
				if (bossType) {
					hitDis = (id == 19) ? 0 : 1;
				} else
					hitDis = n + 5;
			}
		}
	}

	public void initCome() {
		state = CONST.MSTATE_COME;
		frmIdx = 0;
	};

	public void initDown(boolean bl_dir_right) {
		// Ignores the call while the monster is already in DOWN, so its fall and slide are not
		// restarted. The slide is 1 for id 3 and otherwise 5 plus getRandomInt(3).
		if (state != CONST.MSTATE_DOWN) {
			state = CONST.MSTATE_DOWN;
			frmIdx = 0;
			hitCnt = 0;
			down_right = bl_dir_right;
			if (id == 3)
				mxDis = 1;
			else
				mxDis = 5 + MMain.getRandomInt(3);
		}
	}

	/**
	 * Heavy knockdown: bosses below a tenth of health take a third of the damage. Run skips a tick
	 * first when curHp is odd, through delayTime.
	 */
	public void initDown2(int dmg, int n, boolean dir_right) {
		dieFrame = 0;
		for (int i = 0; i < 4; i++) {
			if (!gc.eff[i + 6].live) {
				gc.eff[i + 6].create(getX(), getY() - 20, false);
				break;
			}
		}
		if (bossType && curHp < (HP / 10))
			dmg /= 3;
		rand = MMain.getRandomInt(10);
		if (curHp - dmg <= 0) {
			curHp = 0;
			// This reads the frame table of the state the monster was in before the knockdown.
			// Tables with more than 13 entries get dieFrame = rand+2, others get 3. A non-boss at
			// 0 health vanishes when DOWN2 reaches that step.
			if (ar_frm[state].length - 1 > 12)
				dieFrame = rand + 2;
			else
				dieFrame = 3;
		} else
			curHp -= dmg;
		state = CONST.MSTATE_DOWN2;
		frmIdx = 0;
		hitCnt = 0;
		down_right = dir_right;
		if (id == 3)
			mxDis = 2;
		else
			mxDis = (rand % 4) + ((curHp + rand) % 7);
		delayTime = curHp % 2;

		createBlood(n);
	}

	public void initDie() {
		state = CONST.MSTATE_DIE;
		dieCnt = 0;
		frmIdx = 0;
		// Id 19 takes the live monsters in slots 1 and 2 down with it.
		if (id == 19) {
			if (gc.mon[1].live)
				gc.mon[1].initDie();
			if (gc.mon[2].live)
				gc.mon[2].initDie();
		}
	}

	public void moveX(int p) {
		p = MyGame.getDensityValue(p);
		ani.moveX(p);
		shadowX += p;
	}

	/**
	 * With bl false only the body moves, so the down tables can lift the sprite while its shadow
	 * stays on the ground.
	 */
	public void moveY(int p, boolean bl) {
		p = MyGame.getDensityValue(p);
		ani.moveY(p);
		if (bl)
			shadowY += p;
	}

	public void setFrame(int p) {
		this.ani.frame = p;
	}

	public void setLive(boolean bl) {
		this.live = bl;
		ani.setLive(bl);
	}

	public void Run() {
		runCnt++;
		// A delayed DOWN2 returns before advancing the frame or the AI, so the monster freezes for
		// that tick and keeps its facing.
		if (state == CONST.MSTATE_DOWN2) {
			if (delayTime > 0) {
				delayTime--;
				return;
			}
		} else if (getX() < gc.getHeroX())
			dir_right = true;
		else
			dir_right = false;

		// RunAI must reset frmIdx or change state at the last index of a table. Otherwise the next
		// Run reads past the end of that table.
		frmIdx++;
		setFrame(ar_frm[state][frmIdx]);
		RunAI();

		// Ids 19 to 21 are always drawn with the same facing, whatever side the hero is on.
		if (19 <= id && id <= 21) {
			ani.setDir(true);
		} else
			ani.setDir(dir_right);
	}

	/**
	 * The missile copies ATK at call time, so it should be called after the constructor has set
	 * ATK.
	 */
	public void setMsl(Ani mslAni, int max, byte id) {
		aniMsl = mslAni;
		msl = new Missile(gc, aniMsl, max, ATK, id);
	}

	public void RunAI() {
		boolean endState;
		rand = MMain.getRandomInt(100);
		// endState is true on the last step of the current table, which is where most transitions
		// happen.
		if (ar_frm[state].length - 1 == frmIdx) {
			endState = true;
		} else
			endState = false;

		switch (state) {
		
		// At the end of the stand cycle, rand above 30 leads to the attack or chase branches.
		// Lower values make id 8 wait, let id 18 strike only when in reach, and loop everyone
		// else.
		case CONST.MSTATE_STAND:
			if (endState) {
				if (rand > 30) {
					if (id == 4) {
						if (gc.rectChk(ani, 80, 0))
							initAttack();
						else
							initTrace();
					} else if (id == 17) {
						if (gc.rectChk(ani, 0, 0))
							initAttack2();
						else
							initTrace();
					} else if (id == 19) {
						if (rand > 80)
							initWait( (rand%2) + 1 );
						else
							initTrace();
					} else if( id == 20 ) {
						// runCnt/500 mod 3 cycles through phases 0, 1 and 2. Id 20 acts only in
						// phase 1 and id 21 only in phase 0, so they take turns. Example: runCnt
						// 700 gives phase 1.
						if( ((runCnt / 500) % 3 == 0) || ((runCnt / 500) % 3 == 2) )
							frmIdx = 0;
						else if( rand > 90 )
							initWait( (rand%3)+2 );
						else if ( rand > 70 )
							initTrace();
						else
							frmIdx=0;
					} else if( id == 21 ) {
						if( ((runCnt / 500) % 3 == 1) || ((runCnt / 500) % 3 == 2) )
							frmIdx = 0;
						else if( rand > 90 )
							initWait( (rand%3)+2 );
						else if ( rand > 70 )
							initTrace();
						else
							frmIdx=0;
					}else
						initTrace();
				} else {
					if (id == 8) {
						if (rand > 10)
							initWait((rand % 5) + 2);
						else
							initStand();
					} else if (id == 18) {
						if (gc.rectChk(ani, 60, 0))
							initAttack();
					}
					frmIdx = 0;
				}
			}
			// Idle bobbing: id 19 sinks on early steps and rises later, and ids 20 and 21 rise
			// slowly and then drop 5 on step 7.
			if (id == 19) {
				if (frmIdx < 3)
					moveY(2, true);
				else
					moveY(-1, true);
			} else if ( id == 20 || id == 21 ) {
				if( frmIdx < 5 )
					moveY( -1, true );
				else if( frmIdx == 7 )
					moveY( 5, true );
			}
			break;

		case CONST.MSTATE_WALK:
			if (dir == CONST.DIR_RIGHT) {
				// Walking stops 20 px short of either edge of the area. Ids 20 and 21 attack as
				// soon as they touch the hero mid-walk.
				if (getX() + 20 < MCanvas.adtX + MCanvas.ADT_W) {
					moveX(SPEEDX);
					if( id == 20 ) {
						if( gc.rectChk( ani, 0, 0 ) )
							initAttack2();
					} else if (id == 19) {
						if (gc.rectChk( ani, 0, (MCanvas.ADT_H*4)/5 ))
							initAttack();
					}
				} else
					initStand();
			} else if (dir == CONST.DIR_LEFT) {
				if (getX() - 20 > MCanvas.adtX) {
					moveX(-SPEEDX);
					if( id == 21 ) {
						if( gc.rectChk( ani, 0, 0 ) )
							initAttack2();
					} else if (id == 19) {
						if (gc.rectChk( ani, 0, (MCanvas.ADT_H*4)/5 ))
							initAttack();
					}
				} else
					initStand();
			} else if (dir == CONST.DIR_UP) {
				if (gc.edgeChk(dir, getY() - SPEEDY))
					moveY(-SPEEDY, true);
				else
					initStand();
			} else if (dir == CONST.DIR_DOWN) {
				if (gc.edgeChk(dir, getY() + SPEEDY))
					moveY(SPEEDY, true);
				else
					initStand();
			}

			// After the last cycle, ids 20 and 21 wait and everyone else stands.
			if (endState) {
				frmIdx = 0;
				if (walkCnt > 0) {
					walkCnt--;
				} else {
					if (id == 20 || id == 21)
						initWait((rand % 3) + 2);
					else
						initStand();
				}
			}
			break;

		case CONST.MSTATE_ATTACK:
			if (endState) {
				if (id == 19) {
					initCome();
				} else if (id == 15) {
					if (gc.rectChk(ani, 0, 0)) {
						if (rand > 30)
							gc.hero.initHit(dir_right ? 0 : 1, curAtk);
						else if (gc.hero.state != Hero.ST_DOWN)
							gc.hero.initDown(dir_right ? 0 : 1, curAtk);
					}
					initDie();
				} else
					initStand();
			} else {
				if (id == 4) {
					// Id 4 lunges 7 px per tick on steps 5 to 8 and hits on any of them. An edge
					// check keeps it inside the area.
					if (frmIdx > 4 && frmIdx < 9) {
						if (gc.rectChk(ani, 30, -10)) {
							if (rand > 30)
								gc.hero.initHit(dir_right ? 0 : 1, curAtk);
							else if (gc.hero.state != Hero.ST_DOWN)
								gc.hero.initDown(dir_right ? 0 : 1, curAtk);
						}
						if (dir_right) {
							if (gc.edgeChk(CONST.DIR_RIGHT, getX() + 7))
								moveX(7);
						} else {
							if (gc.edgeChk(CONST.DIR_LEFT, getX() - 7))
								moveX(-7);
						}
					}
				} else if( id == 20 || id == 21 ) {
					// Steps 1 and 2 rise 80, steps 3 to 5 rise 30 and steps 6 to 9 rise 20. The
					// 130 drop on step 12 brings the hand back to its starting height in unscaled
					// units.
					if( frmIdx < 3 )
						moveY( -40, true );
					else if ( frmIdx < 6 )
						moveY( -10, true );
					else if ( frmIdx < 10 )
						moveY( -5, true );
					else if ( frmIdx == 12 ) {
						moveY( 130, true );
						if( gc.rectChk( ani, 0, 0 )
								&& gc.hero.state!=Hero.ST_DOWN )
							gc.hero.initDown( (dir_right?0:1), curAtk );
					}
				} else if (id == 19) {
					// Id 19 rises 20 and then 14 more before dropping 140 on step 10. The COME
					// state then lifts it back up.
					if (frmIdx < 3) {
						moveY(-10, true);
					} else if (frmIdx < 10){
						moveY(-2, true);
					} else if( frmIdx == 10 ) {
						gc.setVib(CONST.VIB_HV4);
						moveY( 140, true );
						if( gc.rectChk( ani, 0, MyGame.getDensityValue(50) )
								&& gc.hero.state!=Hero.ST_DOWN )
							gc.hero.initDown( (dir_right?0:1), curAtk );
						MCanvas.playSound(11, false);
					}
				} else if (get_msl) {
					// fire only while on screen
					if (MCanvas.adtX < getX() && getX() < MCanvas.adtX + MCanvas.ADT_W) {
						if (id == 11) {
							if (frmIdx == 10) {
								msl.create(getX(), getY(), dir_right);
								MCanvas.playSound(13, false);
							}
						} else if (id == 13) {
							if (frmIdx == 5) {
								msl.create(getX(), getY(), dir_right);
								MCanvas.playSound(14, false);
							}
						} else if (id == 17) {
							if (frmIdx == 2) {
								msl.create(getX(), getY(), dir_right);
								MCanvas.playSound(14, false);
							}
						}
					}
				} else if (id == 18) {
					// Id 18 plays its sound on step 1 and knocks the hero down on step 2 if in
					// reach.
					if (frmIdx == 2) {
						if (gc.rectChk(ani, 60, 0)) {
							if (gc.hero.state != Hero.ST_DOWN)
								gc.hero.initDown(dir_right ? 0 : 1, curAtk);
						}
					} else if (frmIdx == 1) {
						MCanvas.playSound(9, false);
					}
				} else {
					// Regular monsters strike on step 3. rand above 30 staggers the hero,
					// otherwise the hero is knocked down unless already down.
					if (frmIdx == 3) {
						if (gc.rectChk(ani, 0, 0)) {
							if (rand > 30)
								gc.hero.initHit(dir_right ? 0 : 1, curAtk);
							else if (gc.hero.state != Hero.ST_DOWN)
								gc.hero.initDown(dir_right ? 0 : 1, curAtk);
						}
					}
				}
			}
			break;

		case CONST.MSTATE_HIT:
			if (endState) {
				if (bossType) {
					if (id == 20 || id == 21) {
						if (rand > 90)
							initAttack();
						else if (rand > 70)
							initWait((rand % 3) + 2);
						else
							frmIdx = 0;
					} else if (id == 19)
						if (rand > 40)
							frmIdx = 0;
						else
							initCome();
					else if (curHp % 10 > 7)
						initAttack();
					else
						initStand();
				} else {
					initStand();
				}
			} else {
				// dir_right means the hero is to the right, so the stagger pushes the monster
				// left, away from the hero.
				if (dir_right) {
					if (gc.edgeChk(CONST.DIR_LEFT, getX() - hitDis))
						moveX(-hitDis);
				} else {
					if (gc.edgeChk(CONST.DIR_RIGHT, getX() + hitDis))
						moveX(hitDis);
				}
			}
			if (frmIdx == 0) {
				ani.getCurSprite().dVal = 20;
				ani.getCurSprite().dodgeType = 1;
			}
			break;

		// Both knockdowns slide the monster away from the hero. Id 25 instead uses the direction
		// saved when it was knocked down.
		case CONST.MSTATE_DOWN:
		case CONST.MSTATE_DOWN2: // down from a strong hit
			boolean b = dir_right;
			if( id == 25) b = down_right;
			if (b) {
				if (gc.edgeChk(CONST.DIR_LEFT, getX() - mxDis))
					moveX(-mxDis);
			} else {
				if (gc.edgeChk(CONST.DIR_RIGHT, getX() + mxDis))
					moveX(mxDis);
			}

			if (state == CONST.MSTATE_DOWN) {
				if (ar_moveY != null)
					moveY(ar_moveY[frmIdx], false);
			} else if (ar_moveY2 != null)
				moveY(ar_moveY2[frmIdx], false);

			// A dead boss plays DOWN2 to its end and then lingers in DIE. Other monsters vanish at
			// dieFrame.
			if (state == CONST.MSTATE_DOWN2) {
				if (curHp <= 0) {
					if (bossType) {
						if (endState)
							initDie();
					} else {
						if (frmIdx == dieFrame)
							setDie();
					}
				} else if (endState) {
					if (id == 8) {
						if (rand > 20)
							initWait(0);
						else
							initStand();
					} else if (id == 4) {
						// Id 4 gets up with a shake, then charges or attacks.
						gc.setVib(CONST.VIB_V1);
						if (rand > 20)
							initCome();
						else
							initAttack();
					} else
						initStand();
				}
			} else {
				if (endState) {
					if (curHp <= 0)
						initDie();
					else if (id == 8) {
						if (rand > 20)
							initWait(0);
						else
							initStand();
					} else
						initStand();
				}
			}
			break;

		case CONST.MSTATE_TRACE:
			if (id == 19) {
				if (endState)
					frmIdx = 0;
				// Id 19 only walks while it is on the far side of the screen centre from the hero,
				// within 50 px of the middle.
				if (getX() < gc.getHeroX()) {
					if (getX() < MCanvas.midX + 50)
						initWalk(CONST.DIR_RIGHT, (rand % 2) + 1);
				} else if (getX() > MCanvas.midX - 50)
					initWalk(CONST.DIR_LEFT, (rand % 2) + 1);
			} else if( id == 20 || id == 21 ) {
				if( endState )
					frmIdx = 0;
				// Ids 20 and 21 creep one unit vertically per tick. Once level with the hero they
				// sweep across in the direction of their side for 5 to 7 cycles.
				if( getY() < gc.getHeroY() )
					moveY( 1, true );
				else
					moveY( -1, true );
				if( getY() == gc.getHeroY() ){
					if( id == 20 )
						initWalk(CONST.DIR_RIGHT, (rand%3)+5 );
					else
						initWalk(CONST.DIR_LEFT, (rand%3)+5 );
				}
			} else if (endState) {
				// Within traceRange horizontally, each id picks its close-range move. Outside it,
				// rand above 30 walks toward the hero horizontally, and otherwise it walks
				// vertically for 0 to 2 extra cycles.
				if (Math.abs(gc.getHeroX() - getX()) < traceRange) {
					if (gc.hero.hero_Die) {
						initStand();
					} else if (id == 17) {
						if (Math.abs(gc.getHeroY() - getY()) < 10)
							initAttack();
						else if (rand > 40)
							initStand();
						else
							initWait((0));
					} else if (id == 18) {
						if (rand > 50) {
							if (getX() < gc.getHeroX())
								initWalk(CONST.DIR_RIGHT, (rand % 3) + 1);
							else
								initWalk(CONST.DIR_LEFT, (rand % 3) + 1);
						} else {
							initWait((rand % 10) + 5);
							MCanvas.playSound(20, false);
						}
					} else if (id == 15) {
						initCome();
					} else {
						initWait((rand % 3) + 2);
					}
				} else {
					if (rand > 30) {
						if (getX() < gc.getHeroX())
							initWalk(CONST.DIR_RIGHT, (rand % 3) + 1);
						else
							initWalk(CONST.DIR_LEFT, (rand % 3) + 1);
					} else {
						if (getY() < gc.getHeroY())
							initWalk(CONST.DIR_DOWN, (rand % 3) + 0);
						else
							initWalk(CONST.DIR_UP, (rand % 3) + 0);
					}
				}
			}
			break;

		case CONST.MSTATE_WAIT:
			if (id == 8) {
				// Id 8 spawns a second monster on step 6, 40 px to the side it faces. The new
				// monster faces the other way and starts knocked down.
				if (frmIdx == 6) {
					if (dir_right)
						gc.createEggMon(getX() + 40, getY(), !dir_right, CONST.MSTATE_DOWN);
					else
						gc.createEggMon(getX() - 40, getY(), !dir_right, CONST.MSTATE_DOWN);
				} else if (endState) {
					initStand();
				}
			} else if (id == 17) {
				if (endState)
					initCome();
			} else if (id == 19) {
				if (endState) {
					walkCnt--;
					if (walkCnt < 0) {
						initStand();
					} else {
						frmIdx = 0;
					}
				}
				if (frmIdx < 4) {
					moveY(-1, true);
				} else if (frmIdx < 8) {
					moveY(1, true);
				}
			} else if (id == 18) {
				// Id 18 moves far upward each cycle. When walkCnt runs out it reappears 100
				// density units to a random side of the hero and charges.
				if (endState) {
					frmIdx = 0;
					moveY(-1000, true);
					walkCnt--;
					if (walkCnt < 0) {
						if (rand % 2 == 0)
							setX(gc.getHeroX() - MyGame.getDensityValue(100));
						else
							setX(gc.getHeroX() + MyGame.getDensityValue(100));
						setY(gc.getHeroY());
						MCanvas.playSound(20, false);
						initCome();
					}
				}
			} else if( id == 20 || id == 21 ) {
				// The sideways shift from initWait, together with the rises on steps 1 to 9, pulls
				// the hand back toward its side.
				if( id == 20 )
					moveX( -handUpH );
				else
					moveX( handUpH );
				if( frmIdx < 3 )
					moveY( -40, true );
				else if( frmIdx < 10 )
					moveY( -2, true );
				if( endState )
					initStand();
			} else {
				if (endState)
					frmIdx = 0;
				// The default wait drifts 3 units per tick toward the hero's height for walkCnt
				// ticks. It then charges if within 30 px vertically, and otherwise stands.
				if (walkCnt <= 0)
					if (Math.abs(gc.getHeroY() - getY()) < 30)
						initCome();
					else
						initStand();
				else {
					if (getY() < gc.getHeroY())
						moveY(3, true);
					else
						moveY(-3, true);
					walkCnt--;
				}
			}
			break;

		case CONST.MSTATE_COME:
			if (bossType) {
				if (id == 18) {
					if (endState) {
						initAttack();
						MCanvas.playSound(9, false);
					}
				} else if (id == 19) {
					if (endState) {
						initStand();
					} else {
						// Id 19 climbs 50 units per tick but is clamped 80 density units below the
						// top of the area.
						if (getY()-MyGame.getDensityValue(50) < MCanvas.adtY+MyGame.getDensityValue(80)){
							setY(MCanvas.adtY+MyGame.getDensityValue(80));
						}else{
							moveY( -50, true );
						}
					}
				} else if( id == 20 || id == 21 ) {
					// Ids 20 and 21 descend 30 per tick and, at the end, slam: they knock down an
					// overlapping hero, then walk back across.
					moveY( 30, true );
					if( endState ) {
						if( gc.rectChk( ani, 0, 0 ) )
							gc.hero.initDown( (dir_right?0:1), curAtk );
						gc.setVib(CONST.VIB_HV4);
						MCanvas.playSound(14, false);
						if( id == 20 )
							initWalk(CONST.DIR_RIGHT, (rand%5) );
						else
							initWalk(CONST.DIR_LEFT, (rand%5) );
					}
				} else {
					// Boss charge: it ends at the area edge or once it passes the hero's x, while
					// also closing the vertical gap by 2 per tick.
					if (frmIdx % 2 == 0)
						gc.setVib(CONST.VIB_V3);
					if (endState)
						frmIdx = 0;
					if (dir_right) {
						if (!gc.edgeChk(CONST.DIR_RIGHT, getX()))
							initStand();
						else if (getX() >= gc.getHeroX())
							initStand();
						else
							moveX(RUN_SPEED);
					} else {
						if (!gc.edgeChk(CONST.DIR_LEFT, getX() - 7))
							initStand();
						else if (getX() <= gc.getHeroX())
							initStand();
						else
							moveX(-RUN_SPEED);
					}
					if (getY() < gc.getHeroY())
						moveY(2, true);
					else
						moveY(-2, true);
					if (id == 4) {
						if (gc.rectChk(ani, 50, -10))
							initAttack2();
					} else if (id == 17) {
						if (gc.rectChk(ani, 0, 0)) {
							initStand();
							gc.hero.initDown((dir_right ? 0 : 1), curAtk);
						}
					}
				}
			} else {
				// Regular chase: it steps toward the hero's x and y every tick.
				if (getX() < gc.getHeroX() + RUN_SPEED)
					moveX(RUN_SPEED);
				else
					moveX(-RUN_SPEED);

				if (getY() < gc.getHeroY())
					moveY(2, true);
				else
					moveY(-2, true);

				if (endState) {
					if (id == 6) {
						// Higher game modes keep charging more often. Example: gameMode 2 makes
						// the threshold 0, so only rand 0 stands down.
						frmIdx = 0;
					} else if (rand > 20 - (gameMode * 10))
						frmIdx = 0;
					else
						initStand();
				}
				// Missile users attack from further away: with ADT_H 480 the second argument is
				// 288 instead of 0.
				int checkH = 0;
				if (get_msl)
					checkH = (MCanvas.ADT_H / 5) * 3;
				if (gc.rectChk(ani, checkH, 0)) {
					if (id == 6) {
						if (rand > 80)
							initAttack();
						else
							frmIdx = 0;
					}
					else
						initAttack();
				}
			}

			break;

		case CONST.MSTATE_DIE:
			// A dead boss stays on screen for 100 ticks of wisps and blood and disappears on the
			// 101st.
			if (bossType) {
				frmIdx = 0;
				dieCnt++;
				if (dieCnt > 100) {
					setDie();
				} else {
					int r = (MCanvas.stateCount + getY()) % 10;
					gc.createWisp(0, getX(), getY() + (r * 5), 1);
					createBlood(1);
				}
			} else {
				setDie();
			}
			frmIdx = 0;
			break;

		case CONST.MSTATE_ATTACK2: // second attack
			if (endState) {
				if (id == 20 || id == 21)
					initWait(2);
				else
					initStand();
			} else {
				// Id 4 charges 10 px per tick on steps 1 to 6 until it touches the hero, then
				// knocks the hero down.
				if (id == 4) {
					if (frmIdx > 0 && frmIdx < 7) {
						if (gc.rectChk(ani, 30, -10)) {
							if (gc.hero.state != Hero.ST_DOWN)
								gc.hero.initDown((dir_right ? 0 : 1), curAtk);
						} else {
							if (dir_right) {
								if (gc.edgeChk(CONST.DIR_RIGHT, getX() + 10))
									moveX(10);
							} else {
								if (gc.edgeChk(CONST.DIR_LEFT, getX() - 10))
									moveX(-10);
							}
						}
					}
				} else if( id == 20 || id == 21 ) {
					// The sideways sweep moves 60 and then 20 outward, then swings 130 back on
					// step 7, hitting anything it overlaps.
					if( frmIdx < 3 ) {
						if( id == 20 )
							moveX( -30 );
						else
							moveX( 30 );
					} else if( frmIdx < 7 ) {
						if( id == 20 )
							moveX( -5 );
						else
							moveX( 5 );
					} else if( frmIdx == 7 ) {
						if( id == 20 )
							moveX( 130 );
						else
							moveX( -130 );
						if( gc.rectChk( ani, 0, 0 ) )
							gc.hero.initDown( (dir_right?0:1), curAtk );
					}
				} else if (id == 17) {
					// Id 17 lunges on steps 4 and 5 only.
					if (frmIdx > 3 && frmIdx < 6) {
						if (gc.rectChk(ani, 0, 0)) {
							if (gc.hero.state != Hero.ST_DOWN)
								gc.hero.initDown((dir_right ? 0 : 1), curAtk);
						} else {
							if (dir_right) {
								if (gc.edgeChk(CONST.DIR_RIGHT, getX() + 10))
									moveX(10);
							} else {
								if (gc.edgeChk(CONST.DIR_LEFT, getX() - 10))
									moveX(-10);
							}
						}
					}
				}
			}
			break;

		}
	}

	/**
	 * Hides the monster and its sprite, then throws blood and a wisp.
	 */
	public void setDie() {
		setLive(false);
		createBlood(6);
		int r = (MCanvas.stateCount + getY()) % 10;
		gc.createWisp(getX() % 3, getX(), getY() + (r * 5), r % 3 + 2);
		// Killing id 8 clears the stage directly. Id 25 only raises gc.monDieCnt, and every other
		// id is counted through addDieMon.
		if (id == 8)
			gc.initState(CONST.GSTATE_CLEAR);
		else {
			if (id == 25)
				gc.monDieCnt++;
			else
				gc.addDieMon();
		}
		if (id == 7 || id == 12 || id == 14 || id == 15)
			MCanvas.playSound(14, false);
		else
			MCanvas.playSound(17, false);

	}

	public boolean hitCheck() {
		return false;
	}

}
