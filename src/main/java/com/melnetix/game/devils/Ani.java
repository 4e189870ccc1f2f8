/*
 * Draws one animated sprite at a movable position, optionally followed by a second bitmap layer
 * with its own position and frame. Callers build it with a sprite array, then drive it each tick
 * through the setters for frame, direction, position and liveness, and call draw, which renders
 * only while live. Both layers use the same direction flag to choose between normal and mirrored
 * drawing.
 */
package com.melnetix.game.devils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Ani {
	Sprite spr[] = null;
	int id, frame;
	public int aniX, aniY;
	
	int img2X, img2Y, frame2;
	int rectW, rectH;
	boolean live, dirR, getMirror;
	int aniWidth , aniHeight ;
	Bitmap img2[];
	
	public static void classLoad(){}
	/**
	 * Needs a non-empty sprite array, because the size is read from the first sprite. The hit
	 * width is that width plus h2, and the height is a density-scaled 20.
	 */
	public Ani(Sprite spr[], int h2, boolean live, int id, boolean getMirror){
		this.spr = spr;
		setLive(live);
		this.id = id;
		this.getMirror = getMirror;
		frame = 0;
		aniWidth = spr[0].img.getWidth();
		aniHeight = spr[0].img.getHeight();
		
		rectW = aniWidth + h2;
		rectH = 20;
		rectH = MyGame.getDensityValue(rectH);
	}
	public Ani(Sprite spr[], int h2, boolean live, 
			int id, Bitmap img2[], boolean getMirror){
		this.spr = spr;
		setLive(live);
		this.id = id;
		this.getMirror = getMirror;
		frame = 0;
		aniWidth = spr[0].img.getWidth();
		aniHeight = spr[0].img.getHeight();
		
		rectW = aniWidth + h2;
		rectH = 20;
		rectH = MyGame.getDensityValue(rectH);
		this.img2 = img2;
	}
	public void draw(Canvas cv) {
		if(live){
			if(getMirror){
				// dirR starts false, so a mirroring animation draws mirrored until setDir(true) is
				// called.
				if(dirR){
					MDraw.drawSprite(cv, aniX, aniY, spr[frame]);		
				}
				else{
					MDraw.drawMirrorSprite(cv, aniX, aniY, spr[frame]);
				}
			}
			else{
				MDraw.drawSprite(cv, aniX, aniY, spr[frame]);			
			}	
			if(img2!=null){
				// Unlike the main sprite, the second layer is mirrored by dirR even when getMirror
				// is false.
				if(dirR){
					MDraw.drawImage(cv, img2X, img2Y, img2[frame2]);
				}
				else{
					MDraw.drawMirrorImage(cv, img2X, img2Y, img2[frame2]);
				}
			}			
		}
	}
	
	public Bitmap getCurImg2() {
		return img2[frame2];
	}
	
	public Sprite getCurSprite() {
		return spr[frame];
	}
	
	public int getX() {
		return aniX;
	}
	public int getY() {
		return aniY;
	}
	
	public void moveX(int value) {	
	  	aniX += value;
	}
	public void moveX2(int value) {
		img2X += value;
	}	
	public void moveY(int value) {	
	  	aniY += value;
	}
	public void moveY2(int value) {
		img2Y += value;
	}
	public void setDir(boolean dirR){
		this.dirR = dirR;
	}
	public void setFrame(int frame){
		this.frame = frame;
	}
	public void setFrame2(int frame2){
		this.frame2 = frame2;
	}
	public void setLive(boolean live){
		this.live = live;
	}
	public void setX(int aniX){
		this.aniX = aniX;
	}
	public void setY(int aniY){
		this.aniY = aniY;
	}
	public void setXY2(int img2X, int img2Y) {
		this.img2X=img2X;
		this.img2Y=img2Y;
	}
}
