/*
 * Logo screen: five logo pieces slide sideways into place on a white background, a title image
 * fades in above them, and a touch or key press switches to the menu canvas. init loads the images
 * and starts a sound; mRun advances runCnt only once isSndLoaded is set, and mPaint draws from
 * that counter and the shifted offsets.
 */
package com.melnetix.game.devils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class LogoCanvas extends MCanvas{
	Sprite sprite[] = null;
	boolean isKey = false;
	Monster mon;
	Ani ani;
	Paint sPaint = new Paint();
	/**
	 * Horizontal offsets of each piece from midX before density scaling; mRun adds to them in
	 * place, and init does not restore them.
	 */
	final int ar_logoX[] = {-90, -150, 90, 150, -30 };
	final int ar_moveX[] = { -30, 90, -90,-90, 150};
	int idResLogo[] = {R.drawable.logo0, R.drawable.logo1,R.drawable.logo2,
			R.drawable.logo3, R.drawable.logo4, R.drawable.logo5};
	Bitmap logoImg[];
	int runCnt;
	
	public LogoCanvas(Context context) {
		super(context);
		this.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View v, MotionEvent ev) {
				if(isSndLoaded){
					MMain.setMode(ma.menuCanvas, -1);
				}
				return false;
			}
		});
	}
	
	public void init(int gameMode) {
		initiate();
		loadOptData();
		runCnt = 0;
		logoImg = MMain.loadImages(idResLogo);
		playSound(2, false);
		setRepaint(this);
	}
	
	public void destroy() {
	}
	
	public void mPaint(Canvas g) {
		MDraw.fillRect(g, 0,0,MMain.scrW,MMain.scrH,MDraw.WHITE);
		// the title image fades in once the logo pieces have moved into place
		int alpha;
		if(runCnt > 60){
			alpha = 255;	
		}
		else{
			// Frame 51 gives 25, frame 55 gives 125 and frame 60 gives 250; the title is drawn
			// only past frame 50.
			alpha = (runCnt-50)*25;
		}
		sPaint.setAlpha(alpha);
		if(runCnt > 50){
			g.drawBitmap(logoImg[5], midX-logoImg[5].getWidth()/2,
					midY-logoImg[0].getHeight()/2 - logoImg[5].getHeight(), sPaint);
		}
		for(int i=0;i < 5;i++){
			g.drawBitmap(logoImg[i], midX+MyGame.getDensityValue(ar_logoX[i])-logoImg[i].getWidth()/2,
					midY-logoImg[i].getHeight()/2, MDraw.paint );
		}
	}
	public void mRun() {
		if(isSndLoaded){
			runCnt++;
			if(20<runCnt && runCnt <=50) {
				for(int i=0;i < 5;i++){
					// Frames 21 to 50 make 30 steps of ar_moveX/30, so each piece ends shifted by
					// its full ar_moveX; piece 4 goes from -30 to 120.
					ar_logoX[i] +=ar_moveX[i]/30;
					if(i == 4){
						isKey = true;
					}
				}
			}
		}
		setRepaint(this);
	}
	
	public void mKeyPressed(int key) {
		if(isKey){
			if(isSndLoaded && stateCount > 60){
				MMain.setMode(ma.menuCanvas, -1);
			}
		}
	}
}
