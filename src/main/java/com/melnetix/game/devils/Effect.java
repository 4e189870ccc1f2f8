/*
 * Plays a one-shot effect by feeding a fixed frame list into an Ani. create places and aims it
 * and, for ids 0 to 2, sets its hit-box x and width from the ar_rect offset and width pair. Run
 * shows one listed frame per call and clears liveness on the call after the last.
 */
package com.melnetix.game.devils;

public class Effect {
	int effX, effY, frmCnt;
	int rectX, rectY, rectW, rectH;
	Ani ani;
	byte[] frame;
	boolean live, dir_right;
	int id;
	
	// hit box offset and width per effect id
	static final int []ar_rect = {
		-10,80,-10,80,-60,130
	};
	
	public static void classLoad() {
		
	}

	public Effect(Ani ani, int i, byte[] frm) {
		this.ani = ani;
		id = i;
		frame = frm;
	}

	public void create(int x, int y, boolean dir) {
		live = true;
		ani.setLive(true);		
		frmCnt = 0;
		
		ani.setX(x);
		ani.setY(y);
		dir_right = dir;
		ani.setDir(dir);
				
		if(id < 3){
			if(dir_right){
				rectX = ar_rect[id*2] + x;
			}
			else{
				// Facing left, the box is mirrored about x, so id 2 at x 300 gives rectX 230 with
				// width 130.
				rectX = x - (ar_rect[id*2] + ar_rect[id*2 + 1]);
			}
			rectW = ar_rect[id*2 + 1];
		}
	}

	public void Run() {
		if(frmCnt > frame.length-1){
			live = false;
			ani.setLive(false);
		}
		else{			
			ani.setFrame(frame[frmCnt]);
			frmCnt++;			
		}
	}

}
