/*
 * Animates a non-player character. Each Run call copies the next entry of a frame sequence into
 * the shared Ani, and for ids 5 and 2 it nudges the position so the character bobs or sways around
 * its start point.
 */
package com.melnetix.game.devils;

public class Npc {
	int id;
	int npcX, npcY;
	int rectX, rectY, rectW, rectH;
	int curFrm, totFrm, frmCnt;
	boolean live, dir_right;
	final byte ar_npcFrm[][] = {{0,0,1,1,2,2,2,2},{0,0,0,1,1,1,1,1,1}} ;
	byte[] npcFrm;
	String strDialog;
	Ani ani;
	GameCanvas gc;
	public Npc(GameCanvas g, Ani ani, byte id, int totFrm, boolean dir, int x, int y){
		gc = g;
		this.ani = ani;
		
		this.id = id;
		this.totFrm = totFrm;
		dir_right = dir;
		
		live = true;
		ani.setLive(true);
		frmCnt = 0;
		
		// Id 2 uses the nine-step sequence and every other id uses the eight-step one.
		npcFrm = (id == 2) ? ar_npcFrm[1] : ar_npcFrm[0];
		setXY(x, y);
	}
	public char[] getDialog(){
		return MMain.loadChar("dlg" + id + ".data");
	}
	public void moveX(int i){
		ani.moveX(i);
	}
	
	public void moveY(int i){
		ani.moveY(i);
	}
	
	public void Run(){
		curFrm = npcFrm[frmCnt];
		ani.setFrame(curFrm);
		
		// Id 5 moves one unit back on both axes at step 0 and forward again at step 2, so each
		// cycle ends where it began. Id 2 does the same on the x axis only, at steps 0 and 3.
		if(id==5)
		{
			if(frmCnt==0)
			{
				moveX(-1);
				moveY(-1);
			}
			else if(frmCnt==2)
			{
				moveX(+1);
				moveY(+1);
			}
		}
		else if(id==2)
		{
			if(frmCnt==0)
				moveX(-1);
			else if(frmCnt==3)
				moveX(+1);
		}

		// Wraps after the last index, so the eight-step sequence goes from 7 back to 0.
		frmCnt = (frmCnt < npcFrm.length-1)? frmCnt + 1 : 0;
	}
	
	public void setXY(int x, int y){
		npcX = x;
		ani.setX(x);
		npcY = y;
		ani.setY(y);
	}
}
