/*
 * Drives the player character frame by frame. Run is called once per tick: it picks a frame from
 * the table for the current state, places the body and weapon sprites, advances the frame index,
 * and applies movement, hits, invincibility and slow HP regeneration. The init methods switch
 * state and reset frmIdx, and Run returns the hero to standing when a state's table ends.
 * setWeapon must run before Run, because it loads the per-weapon frame, hit, move and power tables
 * and the weapon sprite offsets that Run reads. Hits are reported to GameCanvas through its effect
 * objects and hitChk.
 */
package com.melnetix.game.devils;

import android.graphics.Bitmap;

public class Hero{
	/**
	 * Rows are indexed by the state values 0 to 4. ST_ATTACK is 5 and has no row, so Run uses the
	 * per-weapon atkFrm instead.
	 */
	static final byte[][] ar_frm = { //각 상태별 코믹 프레임 정보
			{0,0,1,1,2,2,3,3},//normal
			{4,4,5,5,6,6,7,7},//walk
			{22,23,22,22},//hit
			{22,23,24,25,25,25,25,25,25,25},//down
			{12,13,14,15,15},//touch
	};
	static final byte[][] ar_atkFrm = { //공격상태별 코믹 프레임 정보
			{8,9,9,9,9,10,15,15,15, 12,13,14,15, 15,16,17,18,19, 20,20,21,21,21},//sword
			{8,9,9,9,9, 9,10,11,11,15,15, 12,13,14, 11,15, 15,15, 15,16,17,18,19, 20,20,21,21, 21,21},//knuckle
			{8,8,8,10,9,9, 9,10,10,14,14, 11,11,11, 15,15, 12,12,13,13, 14, 11,11,15,15, 16,16,17, 18,19, 20,20,20, 21,21,21},//lance
	};
	/**
	 * The last entry of each row equals the length of the matching ar_atkFrm row (23, 29, 36), so
	 * it marks the end of the final pattern.
	 */
	static final byte[][] ar_atkIdx = {	//공격상태별 코믹 프레임 인덱스 각 처한 타격들은 여기서 각 패턴별 첫 시작 인덱스를 의미함
			{0,5,9,14,23},//sword
			{0,5,10,18,29},//knuckle
			{0,7,16,25,36},//lance
	};
	static final byte[][] ar_atkPoint = {	//공격상태별 타격이 일어나는 프레임 인덱스
			{2,7,13,21},//sword
			{2,8,15,26},//knuckle
			{5,12,21,34},//lance
	};
	/**
	 * Read with the same frmIdx as atkFrm. Run adds the value when facing right and subtracts it
	 * when facing left, so positive values push the hero forward.
	 */
	static final byte[][] ar_mvH = {	//공격 프레임별 X좌표 이동량
			{0,3,2,1,0,0,3,2,1,-15,0,20,10,0,0,0,10,5,5,2,30,0,0},//sword
			{0,3,2,1,0,0,0,3,2,1,0,-15,0,20,10,7,4,2,0,0,0,10,5,5,2,30,0,0,0,0},//knuckle
			{0,0,0,3,2,1,0,0,0,0,3,2,1,0,0,0,-15,0,20,10,7,4,2,0,0,0,0,20,10,10,3,2,0,40,0,0,0,0},//lance
	};
	/**
	 * A knockdown applies entries from index 1 onward. Those entries sum to zero, so the hero
	 * lands back on the starting Y while the shadow stays put.
	 */
	static final byte[] ar_mvV = {	//쓰러짐 프레임별 Y좌표 이동량
			0,-25,0,10,15,-10,10,0,0,0,
	};
	/**
	 * Horizontal walk step for each weapon id, copied into SPEEDX by setWeapon.
	 */
	static final int[] ar_speed = {12,10,8};
	/**
	 * Rows are chosen by weapon id, and columns by the idx passed to getDamage.
	 */
	static final byte ar_power[][] = {{20,20,30,40},{35,35,45,60},{50,50,60,80}};	//일격,이격,삼격,브레이커
	/**
	 * Indexed by body frame number (0 to 25). The value is the index into ani.img2 used for the
	 * weapon layer.
	 */
	static final byte ar_wpnFrm[] = {			//캐릭터 프레임별 무기 프레임(img2 frmNo)
			1,1,1,1,1,1,1,1,2,4,   4,1,6,0,5, 1,1,3,5,4,
			0,7,7,7,7,7,
	};
	final static boolean DIR_RIGHT = true;
	final static boolean DIR_LEFT = false;
	final static boolean ON = true;
	final static boolean OFF = false;
	final static int SPEEDY = 6;
	final static byte ST_STAND = 0;
	final static byte ST_WALK = 1;
	final static byte ST_HIT = 2;
	final static byte ST_DOWN = 3;
	final static byte ST_ATTACK = 5;
	final static byte ST_TOUCH = 4;
	/**
	 * Compared with wpnId, so these match the weapon row order of the tables above.
	 */
	final static byte TYPE_SWORD = 0;
	final static byte TYPE_LANCE = 2;
	MCanvas cvs;
	GameCanvas gc;
	Ani ani;
	Item weapon;
	/**
	 * These hold rows of the static tables for the current weapon and are set together by
	 * setWeapon.
	 */
	byte[] power;
	byte[] atkFrm;
	byte[] atkIdx;
	byte[] atkPoint;
	byte[] mvH;
	byte[] wpnRef;

	Bitmap shadow;
	byte type;
	byte state;
	byte dir;
	/**
	 * A value of 2 dashes up, 3 dashes down, and anything else uses horizontal mvH steps. Run sets
	 * it to -1 just before the third hit.
	 */
	byte dashDir;
	boolean dir_right;
	boolean startAtk;
	boolean hero_Die;
	boolean live;
	/**
	 * While set, initHit and initDown ignore damage. Run clears it once invinCnt exceeds maxInvin.
	 */
	boolean invin;
	int curHp ;
	int atkCnt;
	int atkFrmCnt;
	int frmIdx;
	int unitX;
	int unitY;
	int shadowX;
	int shadowY;
	int unitW;
	int unitH;
	int SPEEDX;
	int dieCnt;
	/**
	 * Holds stateCount modulo 10, refreshed on each Run. It adds damage variation and drives the
	 * third-hit critical roll.
	 */
	int rand;
	int walkCnt;
	int invinCnt;
	int maxInvin;
	int hpFullCnt;	//체력자동회복용 프레임 카운트
	byte wpnId;
	int wpnLv;
	static public void classLoad(){
		return;
	}
	/**
	 * The hero starts standing but with no weapon, so setWeapon is needed before Run or getDamage.
	 */
	public Hero(GameCanvas cvs, Ani ani, int hp, byte dir, Bitmap sh) {
		this.gc = cvs;
		this.ani = ani;
		this.curHp = hp;
		this.dir = dir;
		this.live = true;
		shadow = sh;
		initStand();
	}
	public int getCurWpnWidth(byte frm){
		return ani.img2[frm].getWidth(); 
	}
	/**
	 * Example: a sword's first hit (20) with wpnLv 2 and rand 7 gives 20 + 10 + 1 = 31.
	 */
	public int getDamage(byte idx){
		return power[idx] + wpnLv*5 + rand%3;
	}
	public byte getDir(){
		return dir;
	}
	public int getX(){
		return ani.getX();
	}
	public int getY(){
		return ani.getY();
	}
	/**
	 * id is the position in atkIdx where playback starts. Run lowers atkCnt when frmIdx+1 reaches
	 * atkIdx[atkCnt] and stands when atkCnt reaches zero. With a sword, cnt 1 and id 0: frmIdx
	 * reaches 4, 5 >= atkIdx[1] = 5, and the attack ends.
	 */
	public void initAttack(int cnt, int id){
		state = ST_ATTACK;
		atkCnt = cnt;
		frmIdx = atkIdx[id];
	}
	public void initChange(){
		state = ST_TOUCH;
		frmIdx = 0;
	}
	/**
	 * Knocks the hero down unless invincible. Lethal damage sets hero_Die so that Run later ends
	 * the game; otherwise the hero gets back up. In both cases damage is taken, the combo resets
	 * and 50 ticks of invincibility begin.
	 */
	public void initDown(int dir, int dmg){
		if(invin == false){
			if(curHp-dmg <=0){
				hero_Die = true;
				MCanvas.doVib(3);
			}else MCanvas.doVib(5);
			MCanvas.playSound(15, false);
			state = ST_DOWN;
			// Facing is set opposite to the incoming dir, and Run then slides the hero against
			// that facing.
			dir_right = dir==CONST.DIR_LEFT? DIR_RIGHT:DIR_LEFT;
			frmIdx = 0;
			gc.totCombo = 0;
			curHp -= dmg;
			gc.fullHpStart = false;
			invin = true;
			maxInvin = 50;
		}
	}
	public void initHit(int dir, int dmg){
		// A hit is ignored while already reeling or invincible. Lethal damage goes to initDown,
		// which applies it, so curHp is reduced only once on either path.
		if(state != ST_HIT && invin == false){
			gc.pscrY = 0;
			gc.setVib(CONST.VIB_H1);
			gc.eff[5].create(unitX, unitY+1, dir_right);
			if(curHp-dmg <=0) initDown(dir, dmg);
			else {
				state = ST_HIT;
				dir_right = dir==CONST.DIR_LEFT? DIR_RIGHT:DIR_LEFT;
				frmIdx = 0;
				gc.totCombo = 0;
				curHp -= dmg;
				invin = true;
				maxInvin = 20;
			}
			gc.fullHpStart = false;
			MCanvas.playSound(15, false);
			MCanvas.doVib(2);
		}
	}
	public void initStand(){
		state = ST_STAND;
		frmIdx = 0;
		shadowY = unitY-5;
	}
	/**
	 * ct -1 means walk until an edge blocks. A positive ct walks that many ticks and then stands,
	 * as setDir does for a 10-tick entry walk.
	 */
	public void initWalk(byte dir, int ct){
		state = ST_WALK;
		this.dir = dir;

		if(this.dir==CONST.DIR_RIGHT) this.dir_right = DIR_RIGHT;
		else if(this.dir==CONST.DIR_LEFT) this.dir_right = DIR_LEFT;
		this.walkCnt = ct;
		frmIdx = 0;
		gc.totCombo = 0;
	}

	/**
	 * Body position, sprite, shadow and weapon layer move together so they stay aligned.
	 */
	public void moveX(int dx){
		unitX += dx;
		ani.moveX(dx);
		shadowX += dx;
		ani.moveX2(dx);
	}
	/**
	 * Passing false lifts the body and weapon without the shadow, as the knockdown arc does.
	 */
	public void moveY(int dy, boolean useShadow){
		unitY += dy;
		ani.moveY(dy);
		ani.moveY2(dy);
		if(useShadow) shadowY += dy;
	}
	public void Run(){
		byte[] temp;
		if(state==ST_ATTACK) 	temp = atkFrm;
		else 					temp = ar_frm[state];
		// This frame number also indexes ar_wpnFrm and the wpnRef offset pairs.
		int frm = temp[frmIdx];
		rand = MCanvas.stateCount%10;	//공격 패턴마다 다양한 효과 가능하게 랜덤값

		// Invincibility lasts maxInvin + 1 ticks: 21 after a hit and 51 after a knockdown.
		if(invin){
			invinCnt++;

			if(invinCnt > maxInvin){
				invin= false;
				invinCnt= 0;
			}
		}
		setFrame(frm);
		ani.setFrame2(ar_wpnFrm[frm]);
		ani.setDir(dir_right);
		// wpnRef holds a density-scaled x,y offset for each frame. Facing left mirrors the x
		// offset and also subtracts the weapon image width, so the weapon sits left of the body.
		if(dir_right) ani.setXY2(getX() + MyGame.getDensityValue(wpnRef[frm*2]), getY() + MyGame.getDensityValue(wpnRef[frm*2+1]));
		else ani.setXY2(getX() - (ani.getCurImg2().getWidth() + MyGame.getDensityValue(wpnRef[frm*2])), getY() + MyGame.getDensityValue(wpnRef[frm*2+1]));
		// frmIdx advances until the table's last index. The else branch handles the end of each
		// state.
		if(temp.length-1 > frmIdx) {
			if(state==ST_ATTACK){
				frmIdx++;
				// Sword example with atkPoint[3] = 21: frames 18 and 19 lower pscrY by 2 each, and
				// frame 20 resets it to 0 just before the finishing hit.
				if(frmIdx > atkPoint[3]-4) { //마지막 타격 직전 화면 Y 오프셋 처리
					gc.pscrY -=2;
					if(frmIdx == atkPoint[3]-1) gc.pscrY = 0;
				}
				// Checked after increment, so the hit checks below see the new frmIdx. initStand
				// resets frmIdx to 0, which matches no hit point.
				if(frmIdx+1 >= atkIdx[atkCnt]){
					--atkCnt;
					if (atkCnt <= 0) initStand();
				}
				boolean cri = false;
				// A lance crits on the first hit when curHp is a multiple of 5 and on the second
				// hit when curHp is odd. The third hit never crits for a sword and crits for other
				// weapons when rand is 4 to 9. The finisher always crits.
				if(frmIdx == atkPoint[0]){
					if(wpnId == TYPE_LANCE) {
						if(curHp%5 == 0) {
							cri = ON;
						}
					}else cri = OFF;
					gc.eff[0].create(unitX, unitY+1, dir_right);
					// A landed hit plays sound 10+curWpn and vibrates, while a miss plays
					// 7+curWpn.
					if (gc.hitChk(gc.eff[0], getDamage((byte) 0), cri)) 	{
						MCanvas.playSound(10+gc.curWpn, false);
						MCanvas.doVib(1+gc.curWpn);
					}else	MCanvas.playSound(7+gc.curWpn, false);
				}
				else if(frmIdx == atkPoint[1]){
					if(wpnId == TYPE_LANCE){
						if(curHp%2 == 1) {
							cri = ON;
						}
					}else cri = OFF;
					gc.eff[1].create(unitX, unitY+1, dir_right);
					if (gc.hitChk(gc.eff[1], getDamage((byte) 1), cri))		{
						MCanvas.playSound(10+gc.curWpn, false);
						MCanvas.doVib(1+gc.curWpn);
					}else	MCanvas.playSound(7+gc.curWpn, false);
				}
				else if(frmIdx == atkPoint[2]){
					if(wpnId == TYPE_SWORD) cri = OFF;
					else if(rand%10 > 3) cri = ON;
					gc.eff[ 1].create(unitX, unitY+1, dir_right);
					if (gc.hitChk(gc.eff[1], getDamage((byte) 1), cri))		{
						MCanvas.playSound(10+gc.curWpn, false);
						MCanvas.doVib(1+gc.curWpn);
					}else	MCanvas.playSound(7+gc.curWpn, false);
				}
				else if(frmIdx == atkPoint[3]){
					cri = ON;
					gc.eff[2].create(unitX, unitY+1, dir_right);
					if (gc.hitChk(gc.eff[2], getDamage((byte) 2), cri))		{
						MCanvas.playSound(10+gc.curWpn, false);
						MCanvas.doVib(2+gc.curWpn);
					}else	MCanvas.playSound(8, false);
				}

			}else frmIdx++;
		}else{
			if (state==ST_ATTACK)		initStand();
			else if (state==ST_HIT)		initStand();
			else if (state==ST_TOUCH){
				gc.eff[1].create(unitX, unitY+1, dir_right);
				if (gc.hitChk(gc.eff[1], getDamage((byte) 1), OFF))		{
					MCanvas.playSound(10+gc.curWpn, false);
					MCanvas.doVib(1+gc.curWpn);
				}else	MCanvas.playSound(7+gc.curWpn, false);
				initStand();
			}
			else if (state==ST_DOWN){
				// A fatal knockdown holds its last frame and calls game over after 20 more ticks.
				if(hero_Die){
					frmIdx = temp.length-1;
					dieCnt++;
					if(dieCnt==20){
						dieCnt = 0;
						gc.initState(CONST.GSTATE_GAMEOVER);
					}
				}else{
					initStand();
				}
			}
			else	frmIdx = 0;
		}
		switch (state) {
		case ST_ATTACK:
			// Dashes move 5 px vertically per tick, and only if edgeChk allows the new Y.
			if(dashDir==2){
				if(gc.edgeChk(CONST.DIR_UP, getY()-5)) moveY(-5, true);
			}else if(dashDir==3){
				if(gc.edgeChk(CONST.DIR_DOWN, getY()+5)) moveY(5, true);
			}else{
				if(dir_right){
					if(gc.edgeChk(CONST.DIR_RIGHT, getX()+mvH[frmIdx]))	moveX(mvH[frmIdx]);
				}else{
					if(gc.edgeChk(CONST.DIR_LEFT, getX()-mvH[frmIdx]))	moveX(-mvH[frmIdx]);
				}
			}
			// From just before the third hit, the attack goes back to horizontal steps.
			if(frmIdx == atkPoint[2]-1) dashDir=-1;
			break;
		case ST_HIT:
			// Reeling slides the hero 2 px per tick against the facing, stopped by edgeChk.
			if(dir_right) {
				if(gc.edgeChk(CONST.DIR_LEFT, getX()-2)) moveX(-2);
			}
			else {
				if(gc.edgeChk(CONST.DIR_RIGHT, getX()+2)) moveX(2);
			}
			break;
		case ST_DOWN:
			// A fatal fall stops moving once the last frame is reached. Both cases slide 5 px
			// against the facing and rise and fall by ar_mvV without moving the shadow.
			if(hero_Die){
				if(frmIdx < temp.length-1){
					if(dir_right) {
						if(gc.edgeChk(CONST.DIR_LEFT, getX()-5)) moveX(-5);
						moveY(ar_mvV[frmIdx], false);
					}
					else {
						if(gc.edgeChk(CONST.DIR_RIGHT, getX()+5)) moveX(5);
						moveY(ar_mvV[frmIdx], false);
					}}
			}else{
				if(dir_right) {
					if(gc.edgeChk(CONST.DIR_LEFT, getX()-5)) moveX(-5);
					moveY(ar_mvV[frmIdx], false);
				}
				else {
					if(gc.edgeChk(CONST.DIR_RIGHT, getX()+5)) moveX(5);
					moveY(ar_mvV[frmIdx], false);
				}
			}
			break;
		case ST_WALK:
			if(dir==CONST.DIR_RIGHT) {
				// Open-ended walking checks 20 px beyond the step and stands at the edge. Counted
				// walking skips the edge check.
				if(walkCnt==-1){
					if(gc.edgeChk(dir, getX()+20+SPEEDX)) moveX(SPEEDX);
					else	initStand();
				}else{
				if(walkCnt > 0) {	//초반 walk용
					--walkCnt;
					moveX(SPEEDX);
				}else	initStand();
			}
			}
			else if(dir==CONST.DIR_LEFT) {
				if(walkCnt==-1){
					if(gc.edgeChk(dir, getX()-20-SPEEDX)) moveX(-SPEEDX);
					else	initStand();
				}else{
				if(walkCnt > 0) {	//초반 walk용
					--walkCnt;
					moveX(-SPEEDX);
			}else	initStand();
				}}
			else if(dir==CONST.DIR_UP) {
				if(gc.edgeChk(dir, getY()-SPEEDY)) moveY(-SPEEDY, true);
				else initStand();
			}
			else if(dir==CONST.DIR_DOWN) {
				if(gc.edgeChk(dir, getY()+SPEEDY)) moveY(SPEEDY, true);
				else initStand();
			}
			break;
		case ST_TOUCH:

			break;
		}
		if(!hero_Die){
			hpFullCnt++;
			// The regen period is 100 ticks plus 100 per gameMode. For example, gameMode 1 with
			// max_HP 500 adds 5 HP every 200 ticks, skipped if it would exceed max_HP.
			if(hpFullCnt%(100+(gc.gameMode*100))==0){
				if(curHp+(gc.max_HP/100) <= gc.max_HP) curHp += gc.max_HP/100;
			} //건강 회복
		}
	}
	public void setDir(byte dir){
		this.dir = dir;
		this.dir_right = dir == CONST.DIR_RIGHT ? DIR_RIGHT : DIR_LEFT;
		// On map type 0 without revival the hero walks in for 10 ticks; otherwise it stands.
		if(gc.mapType==0 && !gc.revival) initWalk(this.dir, 10);
		else initStand();
	}
	public void setFrame(int frm){
		ani.frame = frm;
	}
	public void setLive(boolean b){
		live = b;
	}
	public void setWeapon(Bitmap[] img, byte[] ref, byte id){
		wpnRef = ref;
		wpnId = id;
		// The weapon level is read from MMain.itemData at id*2+2 and adds 5 damage per level in
		// getDamage.
		wpnLv = MMain.itemData[wpnId*2 + 2];
		atkIdx = ar_atkIdx[id];
		atkPoint = ar_atkPoint[id];
		atkFrm = ar_atkFrm[id];
		mvH = ar_mvH[id];
		power = ar_power[id];
		SPEEDX = ar_speed[id];
		ani.img2 = img;
	}
	public void setXY(int x, int y){
		unitX = x;
		ani.setX(x);
		// The shadow is centred on x and placed half its height above y, shifted down 5.
		shadowX = getX() - shadow.getWidth()/2;
		unitY = y;
		ani.setY(y);
		shadowY = getY()-shadow.getHeight()/2+5;
		ani.setXY2(x, y);
	}
}
