/*
 * A collectible wisp that pops upward from a spawn point, drifts briefly, then is pulled toward
 * the hero and counted. create starts the BANG phase, and Run, called each tick, moves the wisp by
 * mvX/mvY and steps through BANG, AIR and ABSORB. When absorption ends, live goes false and
 * GameCanvas's totRwisp or totPwisp rises depending on type. draw centres the current image using
 * SCREEN blending.
 */
package com.melnetix.game.devils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class Item 
{
	final static byte ST_BANG = 0;
	final static byte ST_AIR = 1;
	final static byte ST_ABSORB = 2;
	
	GameCanvas gc;
	Paint paint;
	Bitmap[] image;
	byte type;
	byte state;
	boolean dir_right;
	boolean live;
	int itemX;
	int itemY;	
	int shadowX;
	int shadowY;
	int rand1;
	int rand2;
	int rand3;
	int id;
	int rectX;
	int rectY;
	int rectW;
	int rectH;
	int curFrm;
	int totFrm;
	int frmCnt;
	int maxFrm;
	int maxAir;
	int mvX;
	int mvY;
	
	public Item(GameCanvas cvs, Bitmap[] image, int totFrm){
		paint = new Paint();
		this.gc = cvs;
		this.image = image;
		this.totFrm = totFrm;
		setLive(false);
		frmCnt = 0;
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
	}
	public void create(byte type, int rand, int x, int y){
		frmCnt = 0;
		this.type = type;
		// Type 0 shows image 0, and any other type shows image 1.
		curFrm = this.type == 0 ? 0 : 1;
		setLive(true);
		setXY(x,y);
		initBang(rand);
	}
	public void draw(Canvas g){
		g.drawBitmap(image[curFrm],
					itemX-image[curFrm].getWidth()/2,
					itemY-image[curFrm].getHeight()/2,
					paint);
	}
	public void initAbsorb(){
		state = ST_ABSORB;
		maxFrm = 0;
		// Velocity is one tenth of the gap to the hero at this moment. Run then grows each
		// component by 1 per tick.
		mvX = -(itemX-gc.hero.getX())/10;
		mvY = (gc.hero.getY()-itemY)/10;
		MCanvas.playSound(18, false);
	}
	public void initAir(){
		state = ST_AIR;
		rand3 = MMain.getRandomInt(10);
		maxFrm = rand3+10;
		// mvX is -1 for even rand3 and 2 for odd rand3. maxFrm sets how many ticks this drift
		// lasts.
		mvX = rand3 % 2 == 0 ? -(rand3 % 2 + 1) : rand3 % 2 + 1;
		mvY = (rand1+rand3) % 2 == 0 ? -(rand3 % 2 + 1) : rand3 % 2 + 1;
		maxAir = rand3 % 5 + 5;
	}
	public void initBang(int rand){
		state = ST_BANG;
		rand1 = rand;
		rand2 = MMain.getRandomInt(10);
		// rand 7 gives mvX 2, and rand 8 gives -3.
		mvX = rand1 % 2 == 0 ? -(rand1 % 5) : (rand1 % 5);
		// Example: rand2 = 4 gives mvY -42. With +10 per tick, the wisp rises 42, 32, 22, 12 and 2
		// px, then switches to AIR when mvY becomes 8.
		mvY = -(rand2*3+30);
	}
	public void moveX(int dx){
		itemX += dx;
	}
	public void moveXY(int dx, int dy){
		itemX += dx;	itemY += dy;
	}
	public void moveY(int dy){
		itemY += dy;
	}
	public void Run(){
		moveXY(mvX, mvY);
		switch(state){
		case ST_BANG:
			mvY+=10;
			if(mvY > 0) initAir();	//최고점에 도달했을 때
			break;
		case ST_ABSORB:
			if(mvX<0) mvX--;
			else mvX++;
			if(mvY<0) mvY--;
			else mvY++;
			maxFrm++;
			// Absorption ends after six ticks.
			if(maxFrm > 5){
				setLive(false);
				if(type == 0) gc.totRwisp++;
				else gc.totPwisp++;
			}
			break;
		case ST_AIR:
			--maxFrm;
			--maxAir;
			if(maxFrm < 0) {
				if(maxAir < 0) 	initAbsorb();
				else				initAir();
			}
			break;
		}
	}
	public void setLive(boolean b){
		live = b;
	}
	public void setXY(int x, int y){
		itemX = x;
		itemY = y;
	}
}
