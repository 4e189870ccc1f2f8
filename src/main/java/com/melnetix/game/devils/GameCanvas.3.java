package com.melnetix.game.devils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class GameCanvas extends MCanvas{
	
	static int fieldS;
	static int scrW;
	static final String[] str_bgName = {"Polluted forest", "Murloc beaches", "Skull cave", "Bleak forest",
	    "Death desert", "Bloody tunnel", "Collapsed temple", "Secret temple", "Dark Tower"};
	static final byte[][][] ar_monFrm;
	static final byte[][] ar_monMoveY;
	static final byte[][] ar_monMoveY2;
	static final int[][] ar_refXY;
	static final byte[][] ar_wpnRefXY;
	static final byte[][] ar_monId;
	static final byte[][] ar_monData;
	static final int[][] ar_refMslXY;
	static final int[][] ar_refEffXY;
	static final int[] ar_effTot;
	static final byte[][] ar_effFrm;
	static final int[][] ar_dgVal;
	
	Ani[] ani;
	int aniCnt, totAni, heroAniNo;
	Sprite[] sprite;
	Effect[] eff;
	int totEff;
	Item[] wisp;
	
	int comboCnt, totCombo, comboX, comboY;
	boolean comboStart;
	
	Hero hero;
	byte curWpn;
	int max_HP;
	Bitmap[] wpnImg;
	
	Monster[] mon;
	Monster curMon;
	int maxMon, monDieCnt, id_monArray;
	int[] monLoc;
	Bitmap[] bloodImg;
	
	Npc npc;
	byte npcId;
	
	byte mapType;
	byte heroMapX, heroMapY;
	byte[] stageData;
	byte[] tileData;
	int stateCnt;
	boolean onBattleSnd;
	
	Bitmap[] mapImg;
	Bitmap[] strImg;
	Bitmap[] uiImg;
	Bitmap graveImg;
	
	char[] curDlg = null;
	int dlgFrmCnt;
	
	int[] idResBd = {R.drawable.bd0, R.drawable.bd1, R.drawable.bd2, R.drawable.bd3, R.drawable.bd4, R.drawable.bd5};
	int[][] idResMsi = {{R.drawable.msl0_0, R.drawable.msl0_1},
			{R.drawable.msl1_0, R.drawable.msl1_1, R.drawable.msl1_2, R.drawable.msl1_3}};
	
	byte[] ar_slot;
	int[] ar_slotMulti;
	int[] ar_slotPercent;
	int[] idResS;
	
	public GameCanvas(Context context) {
		super(context);

		ar_slot = new byte[]{2, 2, 1, 0, 1};
		ar_slotMulti = new int[]{2, 4, 8, 16, 16};
		ar_slotPercent = new int[]{70, 40, 20, 5};
		idResS = new int[]{R.drawable.sl0, R.drawable.sl1, R.drawable.sl2, R.drawable.sl3, R.drawable.sl4,
				R.drawable.sl5};

		vibX = 0; vibY = 0;
		logPaint = false;
		
		_mw = (MyGame.scrW - MyGame.getDensityValue(480  ))/2;
		logRun = false;
	}	
	
	public void addCombo() {
		if( !comboStart ) {
			comboStart = true; comboCnt = 0;
			comboX = hero.getX(); comboY = hero.getY()-50;
		}		
		totCombo++;		
	} 				
	public void addDieMon() { 
		monDieCnt++;		
		// Reaching the stage's kill count ends the battle through state 1.
		if(monDieCnt >= stageData[2]) {
			initState( (byte) 1 );			
			onBattleSnd = false;
		}		
		// Respawning stops once the kills still needed are no more than the slots on the field, so
		// the stage never spawns more monsters than it has left to kill.
		if(monDieCnt <= stageData[2]-maxMon) {
		for(int i=0; i<maxMon; i++) {
			if(!mon[i].live) {		
				// For a non-negative random value r falls in 3..7, so only the monLoc pairs at
				// indices 6..15 serve as respawn points.
				int r = ((MMain.getRandomInt(10)%5)+3);//r확률에 따른 몬스터 등장 좌표 선정
				// A positive x offset places the monster from the right screen edge, otherwise
				// from the left edge of the play area.
				int monX = 	monLoc[r*2] > 0 ? 
								scrW - 80 + monLoc[r*2] : adtX + 100 + monLoc[r*2];	
				mon[i].create(monX, fieldS + monLoc[r*2+1]);
			}
		}
		// Battle music starts once half of the stage's kills are done; the stateCnt parity picks
		// track 0 or 3.
		if( monDieCnt == stageData[2]/2 ) {
			onBattleSnd = true;
			if( stateCnt%2 == 0)
				playSound(0, true);
			else
				playSound(3, true);
		}
		}
	}		
	public void changeWeapon() {
// heroAniNo holds an animation id here and is turned into the index of that animation in ani.
loop:	for(int i=0; i<totAni; i++) {
			if( ani[i].id == heroAniNo) {			
				heroAniNo = i;
				break loop;
			}
		}	
		// The position is saved first and restored after setWeapon.
		int hx = hero.getX(), hy = hero.getY();
		
		curWpn = (byte)((curWpn+1) % 3);				
		// The old weapon images are dropped before collection so both sets are not held while the
		// 8 new ones load.
		wpnImg = null;
		System.gc();		
		wpnImg = MMain.loadImages( idResEquip[curWpn], 0, 8);		
		hero.setWeapon( wpnImg, ar_wpnRefXY[curWpn], curWpn );
		hero.setXY( hx, hy );
	}	
	public void CreateAni(Sprite[] spr, int add, boolean l, boolean m) {
		// Each animation's id equals its slot, and callers read the new one back as ani[aniCnt-1].
		ani[aniCnt] = new Ani(spr, add, l, aniCnt, m );
		aniCnt++;
	}
	public void createEggMon(int x, int y, boolean r, byte st) {		
		// The search starts at 1, so slot 0 is never reused, and only the first free slot is
		// filled.
		for( int i=1; i<maxMon; i++ ) {
			if(!mon[i].live) {
				mon[i].create(x, y );
				if(st == 4)
					mon[i].initDown( r );
				else if(st == 0)	
					mon[i].initStand();
				break;
			}
		}		
	}		
	public void CreateUnit() {
		int i;
		for( i=0; i<totEff; i++) {
			// Effects 0..5 get their own type, 6..9 share type 6 and the rest type 7; e.g. i=8
			// gives type 6.
			int effType = i<6 ? i : i<10 ? 6 : 7;
			sprite = MMain.createSprites( idResE[effType], ar_refEffXY[effType], 0, ar_effTot[effType], ar_dgVal[effType] );
			CreateAni( sprite, 0, false, true);
			eff[i] = new Effect( ani[aniCnt-1], effType, ar_effFrm[effType]);			
		}
		
		if(mapType == 0) {
			boolean eggMon = false;
			
			bloodImg = MMain.loadImages( idResBd, 0, 6 );					
			for( i=0; i<maxMon; i++ ) {		
				byte id = ar_monId[id_monArray][i], mData[] = ar_monData[id];	
				sprite = MMain.createSprites( idResM[id], ar_refXY[id+1], mData[1], null );
				
				if( id == 7) {					
					if(eggMon)
						CreateAni( sprite, 10, false, true );
					else
						CreateAni( sprite, 10, true, true );						
				} else if( id == 17 ) {		
					CreateAni( sprite, -40, true, true );
				} else if( 19 <= id 
						&& id <= 21 ) {
					CreateAni( sprite, 0, true, false );	
				} else {		
					CreateAni( sprite, 0, true, true );
				}
			
				// Once a monster with id 8 has been set up, every later slot is built as id 25,
				// and only those in the first half of the array are placed at once.
				mon[i] = new Monster( this, ani[aniCnt-1], ar_monFrm[id], bloodImg, 
						eggMon ? (byte) 25 : id, ar_monMoveY[id], ar_monMoveY2[id], mData);			 				
					
				int monX;
				if( monLoc[i*2] >= 0 ) monX = scrW - 80+ monLoc[i*2];				
				else monX = adtX + 50 + monLoc[i*2];
				
				if(eggMon) {			
					if(i<maxMon/2)
						mon[i].create(monX, fieldS + monLoc[i*2+1]);					
				} else {					
					if( id == 19 )
						mon[i].create(midX, adtY+50);
					else if( id == 20 )
						mon[i].create(adtX+50, adtY+150);
					else if( id == 21 )
						mon[i].create(adtX+ADT_W-50, adtY+250);					
					else if(id == 15)
						mon[i].create(monX*2, fieldS + monLoc[i*2+1]);
					else												
						mon[i].create(monX, fieldS + monLoc[i*2+1]);
				}
				
				// mData[2] holds the missile type, negative when the monster has none
				if( mData[2] >= 0 ) {
					// Missile reference coordinates come in x,y pairs, so totimg is the pair
					// count.
					byte totimg = (byte)( ar_refMslXY[mData[2]].length/2 );
					sprite = MMain.createSprites( idResMsi[ mData[2] ], ar_refMslXY[mData[2]], totimg, null);
					CreateAni( sprite, 0, false, true );					
					mon[i].setMsl( ani[aniCnt-1], totimg/2, mData[2] );				
				}		
				
				if( id == 8 )
					eggMon = true;
			}
		} else if(mapType == 1) {
			int nt = npcId==2 ? 2 : 3;
			Bitmap[] image = new Bitmap[nt];		
			Sprite[] spr = new Sprite[nt];		
			for( i=0; i<nt; i++ ) {			
				try {		
					// A failed decode leaves that image and sprite slot null; npcId 2 loads two
					// images, any other id three.
					image[i] = BitmapFactory.decodeResource(MyGame.mContext.getResources(), idResNpc[npcId][i]);	
					spr[i] = new Sprite( image[i], -image[i].getWidth()/2, -image[i].getHeight()/2, 0);			
				} catch (Exception e) {}					
			}
			CreateAni(spr, 0, true, false );
			npc = new Npc( this, ani[aniCnt-1], npcId, 2, true, midX-MyGame.getDensityValue(30), fieldS-MyGame.getDensityValue(15));				
		}
		sprite = null;
		System.gc();		
	}			
	public void createWisp( int r, int x, int y, int t ) {
		int tot = 0;		
		for(int i=0; i<6; i++) {
			if( !wisp[i].live ) {
				// With r other than 0, only the first wisp created in this call gets type 1.
				wisp[i].create( (byte)(r==0 ? 0 : tot==0 ? 1:0), r+i, x, y );
				tot++;
				if(tot >= t)
					return;
			}
		}
	}
	
	@Override
	public void destroy() {		 		
		if( graveImg != null ) {							
			graveImg = null;			
		}					
	}
	
	public void destroyAll() {
		destroy();
	}
	public void drawBlur(Canvas g) {		
		g.save();
		Paint sPaint = new Paint();
		sPaint.setColor( Color.BLACK );
		sPaint.setAlpha( 150 );
		g.drawRect( new RectF( 0, 0, MMain.scrW, MMain.scrH), sPaint );		
		g.restore();
	}	
	public void drawCombo(Canvas g) {
		MDraw.drawImage(g, comboX, comboY + 10 + comboCnt*2, strImg[1]);
		if(comboCnt == 0)			
			MDraw.drawInt( g, comboX, comboY, totCombo, 2, (byte) 2, -1 );
		else			
			MDraw.drawInt(g, comboX, comboY, totCombo, 3, (byte) 2, 255-comboCnt*30);		
		comboCnt++;
		
		// The label rises 10, 8, 6, 4, 2, then 0 pixels on frames 1..6 and is reset after the
		// sixth.
		comboY -= (12-comboCnt*2);
		if(comboCnt > 5) {
			comboStart = false; 
			comboY = 0;
			comboCnt = 0;
		}
	}
	//Dialog drawing
	public void drawDialog(Canvas g, int txtX, int txtY ) {		
		Paint paint = new Paint();
		paint.setAntiAlias(true);		
		paint.setColor(Color.WHITE);
		paint.setTextSize(MDraw.FONT_LARGESIZE);
		paint.setTypeface(MDraw.typeface);
		MDraw.paint.setColor(Color.WHITE);

		float[] widths = new float[ curDlg.length ];		
		paint.getTextWidths(curDlg, 0, curDlg.length, widths);		
		for( int i=0; i<curDlg.length; i++ ) {					
			// Only the first dlgFrmCnt characters are drawn, which reveals the text one character
			// per frame.
			if( dlgFrmCnt > i) {
				int strLenSum = 0;
				int lineLen = CONST.DLG_BOX_W+MyGame.getDensityValue(-30);
				for (int j=0;  j < i; j++)
					strLenSum += widths[j];
				
				// number of lines already filled before this character
				int duplicate = strLenSum/lineLen;
				
				g.drawText(curDlg[i]+"",txtX-(lineLen*duplicate)+strLenSum + MyGame.getDensityValue(5), MyGame.getDensityValue(22)+txtY+MyGame.getDensityValue(15)*duplicate, paint);
			}							
		}			
	}	
	public void drawMap(Canvas g) {
		for( int i=0; i<12; i++ ) {
			for( int j=0; j<12; j++ ) {				
				byte data = tileData[ i*12 + j ];
				// Values above 9 are stage names picked by the last digit, 1..9 are tile images, 0
				// is empty.
				if( data>9 ) {
					MDraw.drawString( g, midX-96+j*16, midY-96+i*16, str_bgName[data%10], -1, 1, MDraw.FONT_LARGESIZE );
				} else if( data>0 )
					MDraw.drawImage(g, mapImg[data], midX-96+j*16-mapImg[data].getWidth()/2, midY-96+i*16, MDraw.paint );
				
				// The hero marker blinks, shown when stateCnt%10 is 5..9.
				if( i == heroMapX && j == heroMapY ) {
					if( stateCnt%10 > 4 )					
						MDraw.drawImage(g, mapImg[0], midX-96+j*16-mapImg[0].getWidth()/2, midY-96+i*16+3, MDraw.paint );
				}				
			}
		}
		MDraw.drawImage(g, mapImg[10], midX+100-mapImg[10].getWidth()/2, midY-120, MDraw.paint );
		
	}	
	
	public void DrawStat(Canvas g) { 
		int gaugeY = adtY+MyGame.getDensityValue(30);
		int gaugeW = 152;
		int gaugeH = 8;
		
		// hero HP gauge
		MDraw.drawImage(g, adtX+MyGame.getDensityValue(43), (adtY+gaugeY)-MyGame.getDensityValue(8),uiImg[1]);				
		MDraw.drawImage(g, adtX+MyGame.getDensityValue(52), adtY+gaugeY,uiImg[2]);	
		MDraw.drawImage(g, adtX+MyGame.getDensityValue(10), (adtY+gaugeY)-MyGame.getDensityValue(9),uiImg[0]);	
						
		// len2 is the part of the gauge covered by the black bar from its right end.
		int len2 = 100 - MMain.getPercent( 100, hero.curHp, max_HP );		
	    //len가 100에 가까우면 -> 체력이 바닥나면 사라짐
		MDraw.fillRect(g, adtX+MyGame.getDensityValue(gaugeW-len2), adtY+gaugeY
				, MyGame.getDensityValue(len2) , MyGame.getDensityValue(gaugeH), 0xFF000000);
		
		int hp = hero.curHp <= 0 ? 0 : hero.curHp;
			
		MDraw.drawString( g, adtX + MyGame.getDensityValue(100), adtY + MyGame.getDensityValue(10), Integer.toString(hp)+"/"+Integer.toString(max_HP)
				, 0xFF9D080D, 1, MDraw.FONT_SMALSIZE);		
					
		// current monster's name and HP gauge
		if( curMon != null && curMon.live) {	
			// Id 25 monsters are shown under the name of id 7.
			byte id = curMon.id == 25 ? (byte) 7 : curMon.id;		
			int hp2, maxHP2;
			
			MDraw.drawString(g, adtX + ADT_W - MyGame.getDensityValue(100), adtY + MyGame.getDensityValue(5), str_monName[id], 0xFF919191
					, 0, MDraw.FONT_SMALSIZE);		
			MDraw.fillRect(g, adtX + ADT_W + MyGame.getDensityValue(-124), adtY+gaugeY-MyGame.getDensityValue(gaugeH/2)+vibY, 108, 15, 0xFF000000);
			MDraw.fillRect(g, adtX + ADT_W + MyGame.getDensityValue(-123), adtY+gaugeY-MyGame.getDensityValue(3)+vibY, 106, 13, 0xFF77473E);
			MDraw.fillRect(g, adtX + ADT_W + MyGame.getDensityValue(-121), adtY+gaugeY-MyGame.getDensityValue(1)+vibY, 102, 9, 0xFF34162E);	
		
			// Ids 19..21 show the HP of mon[0].
			if(19 <= curMon.id && curMon.id <= 21) { 
				hp2 = mon[0].curHp;
				maxHP2 = mon[0].HP; 
			} else { 
				hp2 = curMon.curHp; 
				maxHP2 = curMon.HP;
			}			
				
			MDraw.drawImage(g, adtX + ADT_W + MyGame.getDensityValue(-129), adtY + gaugeY - (MyGame.getDensityValue(gaugeH)), uiImg[1]);	
			MDraw.drawImage(g, adtX + ADT_W + MyGame.getDensityValue(-120), adtY + gaugeY, uiImg[2]);
			
					
			len2 = 100 - MMain.getPercent( 100, hp2, maxHP2 );
			// A living monster's bar is never covered by less than 2.
			if( hp2 <= 0 ) len2 = 0;
			else if( len2 < 3 )	len2 = 2;					
			MDraw.fillRect(g, adtX + ADT_W + MyGame.getDensityValue(-120), adtY+gaugeY, MyGame.getDensityValue(len2)
					, MyGame.getDensityValue(gaugeH), 0xFF000000);
		}			
	}
	
	
	//================================================================================================
	int vibX, vibY;
	boolean logPaint;
	
	int _mw;

	boolean logRun;
				
} //eof GameCanvas.class
