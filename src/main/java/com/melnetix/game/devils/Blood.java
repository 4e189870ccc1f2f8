/*
 * Spawns and animates one blood splash. create picks a random sideways speed and a vertical
 * pattern, Run steps the position and frame count each tick until the pattern runs out, and draw
 * renders the bitmap centred and fading.
 */
package com.melnetix.game.devils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Blood {
	int bloodX, bloodY, frmCnt;
	int[] ar_bloodMv;
	byte type;
	boolean dir_right, live;
	int spdX, rand, totFrm;
	Bitmap[] img;
	Paint paint = new Paint();
	
	// vertical movement per frame for each blood pattern
	static final int[][] ar_bloodY  = {
			{-40			   , -20, -10, -5, -2,
			  0,2,5, 10,15,20,25,30},
			 {-25,-15,-10,-5, 
			  0, 	   5, 10, 15, 20,30},
			 {-50,-25,-10,-5,-2,
			                 0,0,2, 5,8,12,15,20,20,40},
			 {-20,-10,-5, 
			  0,    5, 10, 15, 30},
			 {-60,-30,-15,-8,-4,-2,
			                  0,2,4,10,20,30,40,50,60},
			 {-50,-30,-20,-10,-5,-2,
			                  0,2, 5,10,15,20,30,40,40}
	};

	public Blood(Bitmap[] img) {
		this.img = img;
		
	}
	
	public void create(int x, int y, byte rand) {
		this.rand = MMain.getRandomInt(5);
		
		live = true;		
		frmCnt = 0;
		
		bloodX = x;
		bloodY = y;
		type = rand;
		
		dir_right = ((this.rand%2) == 0) ? true : false;
		// Even rolls move right at 2+2r and odd rolls move left at -(1+2r), so a roll of 3 gives
		// -7.
		spdX = (dir_right) ? (2 + this.rand*2) : -(1 + this.rand*2);
		
		ar_bloodMv = ar_bloodY[(this.rand + type) % CONST.TOT_BLOOD];
		totFrm = ar_bloodMv.length;
	}

	public void draw(Canvas cv) {
		paint.reset();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		// Alpha drops 15 per frame. The longest row has 15 entries, so frmCnt peaks at 14 and
		// alpha at 45.
		paint.setAlpha(255 - (frmCnt*15));
		cv.drawBitmap(img[type], 
				bloodX - (img[type].getWidth()/2), 
				bloodY - (img[type].getHeight()/2), paint);
	}
	
	public void moveXY(int x, int y) {
		bloodX += x;
		bloodY += y;
	}

	public void Run() {
		moveXY(spdX, ar_bloodMv[frmCnt]);
		frmCnt ++;		
		
		// The pattern's last entry is never applied: a 10-entry row ends after the ninth Run, with
		// frmCnt at 9.
		if(frmCnt >= totFrm - 1){
			live = false;
		}
	}
	
}
