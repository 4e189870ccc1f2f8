/*
 * Moves a projectile sideways across the screen and damages the hero on contact. create revives it
 * at a position, and then Run, once per tick, moves it and its Ani together, removes it 40 pixels
 * past either screen edge, and checks for a hit. setLive keeps the missile's flag and the Ani's
 * flag the same.
 */
package com.melnetix.game.devils;

// 주인공을 공격하는 미사일
public class Missile {
	/**
	 * Indexed by id, so id must be 0 or 1.
	 */
	static final byte ar_speed[] = { 40, 40 };

	GameCanvas gc;
	Ani ani;
	boolean dir_right;
	boolean live;
	int frmCnt, SPEEDX, power, id;

	int mslX, mslY;
	int rectX, rectY, rectW, rectH;
	int totFrm;

	public Missile(GameCanvas gameCanvas, Ani aniMissile, int total, int power, byte id) {
		this.gc = gameCanvas;
		this.ani = aniMissile;
		this.power = power;
		this.totFrm = total;

		SPEEDX = ar_speed[id];
		this.id = id;
	}

	public void create(int x, int y, boolean dir) {
		setLive(true);
		frmCnt = 0;
		ani.setX(x);
		ani.setY(y);

		mslX = x;
		mslY = y;

		ani.setFrame(0);
		dir_right = dir;
	}

	public void Muv(int x) {
		this.mslX += x;
		ani.moveX(x);
	}

	// 화면 밖으로 나가면 제거하고, 아니면 진행방향으로 이동
	public void Run() {
		ani.setFrame(frmCnt);
		ani.setDir(dir_right);
		
		if(dir_right) {
			if(ani.getX() > MMain.scrW + 40) {
				setLive(false);
			}
			else
				Muv(SPEEDX);
		}
		else {
			if(ani.getX() < -40) {
				setLive(false);
			}
			else
				Muv(-SPEEDX);
		}
		
		// 공격
		if(gc.rectChk(ani, -20, -20) && gc.hero.state != Hero.ST_DOWN) {
			// An attacking hero is hit only while frmIdx is below 20. Otherwise the missile passes
			// through and stays alive.
			if(gc.hero.state == Hero.ST_ATTACK) {
				if(gc.hero.frmIdx < 20) {
					gc.hero.initHit(dir_right ? 0 : 1, power);
					setLive(false);
				}
			} else {
				if(id == 1)
					MCanvas.playSound(14, false);
				gc.hero.initHit(dir_right ? 0 : 1, power);
				setLive(false);
			}
		}
	}

	public void setLive(boolean alive) {
		ani.live = alive;
		live = alive;
	}
}
