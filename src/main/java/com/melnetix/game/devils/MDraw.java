/*
 * Static drawing helpers over an Android Canvas: colour constants, density-scaled text sizes,
 * bitmaps anchored at different reference points, mirrored and screen-blended sprites, framed
 * dialog boxes, aligned and outlined text, and numbers built from digit bitmaps. Some methods draw
 * with the shared static paint or matrix and leave their settings on it, so later calls see them;
 * the rest build a fresh Paint per call. Box frames and digits come from fixed slots of
 * MCanvas.globalImg, which must be loaded before those methods run. Text methods take an alignment
 * code of 0 left, 1 right or 2 center and lower the baseline by FONT_OFFSET.
 */
package com.melnetix.game.devils;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;

public class MDraw {
	public static final int WHITE = 0xFFFFFFFF;
	public static final int BLACK = 0xFF000000;
	public static final int SKYBLUE = 0xFFCAFEFF;
	public static final int GREEN = 0xFF00FF00;
	public static final int DARK_GRAY = 0xFF555555;
	public static final int RED = 0xFFFF0000;
	public static final int BLUE = 0xFF0000FF;
	public static final int YELLOW = 0xFFFFFF00;
	public static final int CYAN = 0xFF00FFFF;
	public static final int TRANSPARENT = 0x00000000;
	public static final int LIGHT_GRAY = 0xFFAAAAAA;
	/**
	 * Sizes are scaled once, when the class is initialised, through MyGame.getDensityValue.
	 */
	public static final int FONT_SMALSIZE = MyGame.getDensityValue(11);
	public static final int FONT_LARGESIZE = MyGame.getDensityValue(14);
	public static int FONT_OFFSET = MyGame.getDensityValue(10);
	public static final int DODGE_ALPHA = 150;

	/**
	 * Shared by the static-paint overloads below and by other classes; filtering, typeface, size
	 * and alignment set on it stay between calls.
	 */
	public static Paint paint = new Paint();
	static Typeface typeface = Typeface.create(Typeface.SERIF, Typeface.BOLD);
	static BlurMaskFilter blur = new BlurMaskFilter(5, BlurMaskFilter.Blur.INNER);
	public static boolean isBlur = false;
	public static RectF rDialog = new RectF();
	
	/**
	 * Empty body; calling it only forces class initialisation, which evaluates the density-scaled
	 * static fields.
	 */
	public static void  classLoad() {
  	}

	public static void drawChar(Canvas g,char[] c,int x,int y,int width,int gap,int color,int fontSize){
		int cx = 0;
		int cy = 0;
		g.save();
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setTypeface(typeface);
		paint.setTextSize(fontSize);
		// Characters advance a fixed 7 pixels whatever fontSize is; once cx reaches width, the
		// next character starts a row gap lower at cx 0. With width 14 the positions are 7, 14,
		// then 0 on row two, then 7.
		for(int i = 0;i < c.length;i++){
			if(cx >= width){
				cx = 0;
				cy += gap;
			}
			else{
				cx +=7;
			}
			g.drawText(""+c[i], x+cx, y+cy, paint);
		}
		
		
		g.restore();
	}
	/**
	 * Centered horizontally on x with its top at y; image must not be null, since getWidth is
	 * called unchecked.
	 */
	public static void drawHImage(Canvas g,int x ,int y,Bitmap image) {
		paint .setFilterBitmap(true);
		g.drawBitmap(image, x-image.getWidth()/2, y, paint);
	}

	/**
	 * Same anchor with the caller's paint; a null image draws nothing, but the paint still gets
	 * filtering switched on.
	 */
	public static void drawHImage(Canvas g,Bitmap image,int x ,int y,Paint paint) {
		paint.setFilterBitmap(true);
		if(image != null) {
			g.drawBitmap(image, x-image.getWidth()/2, y, paint);
		}
	}

	/**
	 * Anchored at bottom-center: x is the horizontal middle and y the bottom edge.
	 */
	public static void drawBHImage(Canvas g,int x ,int y,Bitmap image) {
		paint .setFilterBitmap(true);
		g.drawBitmap(image, x-image.getWidth()/2, y-image.getHeight(), paint);
	}
	
	public static void drawBHImage(Canvas g,Bitmap image,int x ,int y,Paint paint) {
		paint.setFilterBitmap(true);
		if(image != null) {
			g.drawBitmap(image, x-image.getWidth()/2, y-image.getHeight(), paint);
		}
	}

	public static void drawImage(Canvas g,int x ,int y,Bitmap image) {
		paint .setFilterBitmap(true);
		g.drawBitmap(image, x, y, paint);
	}
	
	public static void drawImage(Canvas g,int x ,int y,Bitmap image,int arg) {
		paint .setFilterBitmap(true);
		if(image != null) {
			g.drawBitmap(image, x, y, paint);
		}
	}

	public static void drawImage(Canvas g,Bitmap image,int x ,int y,Paint paint) {
		paint.setFilterBitmap(true);
		if(image != null) {
			g.drawBitmap(image, x, y, paint);
		}
	}
	
	/**
	 * Centered on (x, y) in both directions.
	 */
	public static void drawVHImage(Canvas g,Bitmap image,int x ,int y,Paint paint) {
		paint.setFilterBitmap(true);
		if(image != null) {
			g.drawBitmap(image, x-image.getWidth()/2, y - image.getHeight()/2, paint);
		}
	}

	/**
	 * Scaling by -1 maps the image to -imgW..0, then translating by imgW + x moves it to
	 * x..x+imgW, so the flipped image covers the same area as an unflipped draw at (x, y).
	 */
	public static  void drawMirrorImage(Canvas g,int x , int y, final Bitmap image) {
	  	int imgW = image.getWidth();
	  	int imgH = image.getHeight();
		g.save();
		matrix.reset( );
		matrix.setScale( -1.0f, 1.0f );
		matrix.postTranslate( imgW + x, y );
  		paint .setFilterBitmap(true);
		if(image != null) {
			g.drawBitmap(image, matrix, paint);
		}
		g.restore();
  	}

  	public static void fillRect(Canvas g, int x, int y, int width, int height, int rgb ) {
  		g.save();
  		Paint paint = new Paint();
  		paint.setAntiAlias(true);
  	    paint.setColor(rgb);
   	   	g.drawRect(new RectF(x, y, x + width, y + height), paint);
   	   	g.restore();
   	}
  	
  	public static void drawLine(Canvas g, int x1, int y1, int x2, int y2, int rgb) {
  		g.save();
  		Paint paint = new Paint();
  		paint.setAntiAlias(true);
  		paint.setColor(rgb);
   	   	g.drawLine(x1,y1,x2,y2, paint);
   	   	g.restore();
   	}
  	
  	public static void drawHLine(Canvas g, int x1, int x2,int y1, int rgb) {
  		g.save();
  		Paint paint = new Paint();
  		paint.setColor(rgb);
  		g.drawLine(x1,y1,x2,y1, paint);
  		g.restore();
  	}
  	
  	public static void drawRect(Canvas g, int x, int y,int width,int height, int rgb) {
  		g.save();
  		Paint paint = new Paint();
  		paint.setAntiAlias(true);
  		paint.setColor(rgb);
  		paint.setStyle(Paint.Style.STROKE);
   	   	g.drawRect(x,y,x+width-1,y+height -1, paint);
   	   	g.restore();
   	}

	/**
	 * Packs the components as 0x00RRGGBB with a zero alpha byte; inputs are not masked, so a value
	 * above 255 spills into the neighbouring byte. RGB(255, 128, 0) gives 0x00FF8000.
	 */
	public static int RGB(int r, int g, int b) {
  		int rgbColor = 0| r << 16 | g << 8 | b;
  		return  rgbColor;
  	}
	
    /**
     * The matrix adds translate to red, green and blue and multiplies alpha by scale. Contrast 1
     * gives scale 2 and translate -127.5; contrast 0 gives scale 1 and translate 0, the identity.
     */
    private static void setContrast(final ColorMatrix cm, final float contrast) {
        float scale = contrast + 1.f;
    	float translate = (-0.5f * scale +
	            0.5f) * 255.f;
        cm.set(new float[] { 1, 0, 0, 0, translate,
                             0, 1, 0, 0, translate,
                             0, 0, 1, 0, translate,
                             0, 0, 0, scale, 0 });

    }
    /**
     * Installs the contrast matrix as the paint's colour filter, replacing any filter it had.
     */
    private static void setContrasting(final Paint paint, final int dVal) {
    	ColorMatrix contrastCM = new ColorMatrix();
        setContrast(contrastCM, dVal);
        paint.setColorFilter(new ColorMatrixColorFilter(contrastCM));
    }

    /**
     * Shared by both mirror methods, which reset it before each use.
     */
    static Matrix matrix = new Matrix();
  	public static void drawMirrorSprite(Canvas g,int x , int y, final Sprite sprite1) {
  		Bitmap image = sprite1.img;
  	  	int imgW = image.getWidth();
  	  	int imgH = image.getHeight();
		g.save();
		
		matrix.reset();
		matrix.setScale( -1.0f, 1.0f );
		matrix.postTranslate( imgW + x, y );
		// setScale replaces the whole matrix, so only this scale and the next translate take
		// effect, which reduces to x - refX horizontally and y + refY vertically. The image then
		// spans x-refX-imgW to x-refX, the reflection about x of drawSprite's span x+refX to
		// x+refX+imgW; with refX -20 and imgW 40 at x 100, both cover 80 to 120.
		matrix.setScale( -1.0f, 1.0f );

		matrix.postTranslate( x+imgW -(sprite1.refX+imgW), sprite1.refY+y );
  	  	Paint paint = new Paint();
  	  	paint.setAntiAlias(true);
  		paint.setFilterBitmap(true);
  		// Any positive dVal, whatever its size, switches to SCREEN blending, which can only
  		// lighten what lies underneath.
  		if(sprite1.dVal > 0){
  			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
  			g.drawBitmap(sprite1.img, matrix, paint);
  		}
  		else{
  			g.drawBitmap(sprite1.img, matrix, paint);
  		}
  		// a one-shot highlight is cleared after being drawn
  		if(sprite1.dodgeType == 1){
  			sprite1.dVal = 0;
  		}
		g.restore();
  	}

  	/**
  	 * Draws the sprite's image offset by refX and refY from (x, y), with the same SCREEN and dVal
  	 * reset rules as drawMirrorSprite.
  	 */
  	public static void drawSprite(Canvas g,int x ,int y,Sprite sprite1) {
		g.save();
		Paint paint = new Paint();
  		paint.setAntiAlias(true);
  	  	paint .setFilterBitmap(true);
		if(sprite1.dVal > 0){
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
		}
		g.drawBitmap(sprite1.img, x+sprite1.refX, y+sprite1.refY, paint);
		if(sprite1.dodgeType == 1){
			sprite1.dVal = 0;
		}
		g.restore();
  }
  	
  	/**
  	 * Only the sign of dVal matters: positive draws with SCREEN blending, zero or negative draws
  	 * normally.
  	 */
  	public static void drawDodgeImage(Canvas g, Bitmap img, int x, int y, int dVal) {
  		g.save();
  		Paint paint = new Paint();
  		paint.setAntiAlias(true);
  		paint.setFilterBitmap(true);
  		if(dVal > 0){
  			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
  		}
  		g.drawBitmap(img, x, y, paint);
  		g.restore();
  	}
  	
  	/**
  	 * Draws a translucent rectangle centered on (x, y), an optional title, then a tiled frame from
  	 * globalImg slots 40 to 45.
  	 */
  	public static void drawBox(Canvas g,int x,int y,int width,int height,int rgb, String str) {
  		Paint paint = new Paint();
  		paint.setAntiAlias(true);
  		g.save();
  		paint.setAntiAlias(true);
  		paint.setColor(rgb);
  		// Set after the colour, so the fill uses alpha 175 whatever alpha rgb carried.
  		paint.setAlpha(175);
  		rDialog.set(x-width/2,y-height/2,x-width/2+width,y-height/2+height);
  		g.drawRect(rDialog, paint);
  		g.restore();
  		// The reset paint, now opaque, is reused for every frame tile below.
  		paint.reset();
  		paint.setAlpha(255);
  		// With a title, globalImg[46] is centered with its bottom 30dp below the box top and
  		// screen-blended, and the text is centered 15dp below the top.
  		if(str != null){
  			Paint mode = new Paint();
  			mode.setAntiAlias(true);
  			mode.setFilterBitmap(true);
  			mode.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
  			int width1 =  MCanvas.globalImg[46].getWidth();
  			int height1 =  MCanvas.globalImg[46].getHeight();
  			g.drawBitmap(MCanvas.globalImg[46], x-width1/2,
  					y-height/2+MyGame.getDensityValue(30)-height1, mode);
  			drawString(g, x, y-height/2+MyGame.getDensityValue(15), str, -2827540, 2, MDraw.FONT_LARGESIZE);
  		}
  		// frame: edge tiles every 50dp, then the four corners
  		int gap = 5;
  		int gapW = MyGame.getDensityValue(gap);
  		// Tile count is integer division: a width of 230 with 50dp scaling to 50 pixels gives 4
  		// tiles at offsets 0, 50, 100 and 150; top and bottom rows sit gapW outside the box edges.
  		for(int i =0;i < width/MyGame.getDensityValue(50);i++){ 
			g.drawBitmap(MCanvas.globalImg[44],x-width/2+ MyGame.getDensityValue(i*50) ,y-height/2-gapW,paint);
			g.drawBitmap(MCanvas.globalImg[44],x-width/2+  MyGame.getDensityValue(i*50) ,y+height/2+ gapW - MCanvas.globalImg[44].getHeight(),paint);
		}
		for(int i =0;i < height/MyGame.getDensityValue(50);i++){ 
			g.drawBitmap(MCanvas.globalImg[45],x-width/2-gapW,y-height/2+ MyGame.getDensityValue(i*50) ,paint);
			g.drawBitmap(MCanvas.globalImg[45],x+width/2 + gapW - MCanvas.globalImg[45].getWidth(),y-height/2+  MyGame.getDensityValue(i*50),paint);
		}
		g.drawBitmap(MCanvas.globalImg[40],x-width/2-gapW,y-height/2-gapW,paint);
		g.drawBitmap(MCanvas.globalImg[41],x+width/2 + gapW - MCanvas.globalImg[41].getWidth(),y-height/2-gapW,paint);
		// The two lower corners and the top-right corner are positioned from globalImg[41]'s size,
		// which assumes those corner images share it.
		g.drawBitmap(MCanvas.globalImg[42],x-width/2-gapW,y+height/2 + gapW- MCanvas.globalImg[41].getHeight(),paint);
		g.drawBitmap(MCanvas.globalImg[43],x+width/2 + gapW - MCanvas.globalImg[41].getWidth(),
				y+height/2 + gapW - MCanvas.globalImg[41].getHeight(), paint);
  	}
  	/**
  	 * Uses the shared paint without setting a colour, so the text takes whatever colour that paint
  	 * last had; a pos outside 0 to 2 keeps its previous alignment.
  	 */
  	public static void drawString(Canvas g,int x,int y,String str,int pos,int size) {
  		g.save();
  		paint.setAntiAlias(true);
  		paint.setTypeface(typeface);
  		paint.setTextSize(size);
  		switch(pos) {
  		case 0:
  			paint.setTextAlign(Paint.Align.LEFT);
  			break;
  		case 1:
  			paint.setTextAlign(Paint.Align.RIGHT);
  			break;
  		case 2:
  			paint.setTextAlign(Paint.Align.CENTER);
  			break;
  		}
  		g.drawText(str, x, y+FONT_OFFSET, paint);
		g.restore();
  	}
  	
  	/**
  	 * Fresh paint per call, so a pos outside 0 to 2 falls back to the default left alignment.
  	 */
  	public static void drawString(Canvas g,int x,int y,String str,int rgb,int pos,int size) {
  		g.save();
  		Paint paint = new Paint();
  		paint.setTypeface(typeface);
  		paint.setTextSize(size);
  		paint.setAntiAlias(true);
  		switch(pos) {
  		case 0:
  			paint.setTextAlign(Paint.Align.LEFT);
  			break;
  		case 1:
  			paint.setTextAlign(Paint.Align.RIGHT);
  			break;
  		case 2:
  			paint.setTextAlign(Paint.Align.CENTER);
  			break;
  		}
  		
  		paint.setColor(rgb);
  		g.drawText(str, x, y+FONT_OFFSET, paint);
		g.restore();
  	}
  	
  	/**
  	 * The text gets a black shadow layer of radius 0.75 offset 2 pixels right and down; no outline
  	 * stroke is drawn.
  	 */
  	public static void drawStrokeString(Canvas g,int x,int y,String str,int rgb,int pos,int size) {
		g.save();
		Paint paint = new Paint();
		paint.setTypeface(typeface);
		paint.setTextSize(size);
		paint.setAntiAlias(true);
  		// drop shadow
  		paint.setShadowLayer(0.75f, 2, 2, BLACK | 0x00000000);
		
		switch(pos) {
		case 0:
			paint.setTextAlign(Paint.Align.LEFT);
			break;
		case 1:
			paint.setTextAlign(Paint.Align.RIGHT);
			break;
		case 2:
			paint.setTextAlign(Paint.Align.CENTER);
			break;
		}
		
		paint.setColor(rgb);
		g.drawText(str, x, y+FONT_OFFSET, paint);
		g.restore();
  	}
  	
  	/**
  	 * Same outline with black as the border colour.
  	 */
  	public static void drawBorderString(Canvas g,int x,int y,String str,int rgb,int pos,int size) {
  		drawBorderString(g, x, y, str, rgb, BLACK, pos, size);
  	}
  	
  	// outline drawn by offsetting the border color one pixel in each direction
  	public static void drawBorderString(Canvas g,int x,int y,String str,int rgb, int border, int pos,int size) {
  		g.save();
  		Paint paint = new Paint();
  		paint.setAntiAlias(true);
  		paint.setTypeface(typeface);
  		paint.setTextSize(size);
  		paint.setColor(border);
  		switch(pos) {
  		case 0:
  			paint.setTextAlign(Paint.Align.LEFT);
  			break;
  		case 1:
  			paint.setTextAlign(Paint.Align.RIGHT);
  			break;
  		case 2:
  			paint.setTextAlign(Paint.Align.CENTER);
  			break;
  		}
  		// Border copies go first so the fill drawn last covers their middle, leaving a one-pixel
  		// rim.
  		g.drawText(str, x-1, y+FONT_OFFSET, paint);
  		g.drawText(str, x+1, y+FONT_OFFSET, paint);
  		g.drawText(str, x, y-1+FONT_OFFSET, paint);
  		g.drawText(str, x, y+1+FONT_OFFSET, paint);
  		Paint paint1 = new Paint();
  		paint1.setAntiAlias(true);
  		switch(pos) {
  		case 0:
  			paint1.setTextAlign(Paint.Align.LEFT);
  			break;
  		case 1:
  			paint1.setTextAlign(Paint.Align.RIGHT);
  			break;
  		case 2:
  			paint1.setTextAlign(Paint.Align.CENTER);
  			break;
  		}
  		paint1.setTypeface(typeface);
  		paint1.setTextSize(size);
  		paint1.setColor(rgb);
  		g.drawText(str, x, y+FONT_OFFSET, paint1);
		g.restore();
  	}
  	
  	/**
  	 * The shadow is drawn one pixel right and down in the shadow colour, then the text on top at
  	 * (x, y).
  	 */
  	public static void drawShadowString(Canvas g,int x,int y,String str,int rgb, int shadow, int pos,int size) {
  		g.save();
  		Paint paint = new Paint();
  		paint.setAntiAlias(true);
  		paint.setTypeface(typeface);
  		paint.setTextSize(size);
  		switch(pos) {
  		case 0:
  			paint.setTextAlign(Paint.Align.LEFT);
  			break;
  		case 1:
  			paint.setTextAlign(Paint.Align.RIGHT);
  			break;
  		case 2:
  			paint.setTextAlign(Paint.Align.CENTER);
  			break;
  		}
  		paint.setColor(shadow);
  		g.drawText(str, x+1, y+FONT_OFFSET+1, paint);
		g.restore();
  		g.save();
  		Paint paint1 = new Paint();
  		paint1.setAntiAlias(true);
  		switch(pos) {
  		case 0:
  			paint1.setTextAlign(Paint.Align.LEFT);
  			break;
  		case 1:
  			paint1.setTextAlign(Paint.Align.RIGHT);
  			break;
  		case 2:
  			paint1.setTextAlign(Paint.Align.CENTER);
  			break;
  		}
  		paint1.setTypeface(typeface);
  		paint1.setTextSize(size);
  		paint1.setColor(rgb);
  		g.drawText(str, x, y+FONT_OFFSET, paint1);
		g.restore();
  	}
  	
  	// draws up to four digits using the digit images starting at globalImg[type*10]
  	public static void drawInt(Canvas g, int x, int y, int n, int type, byte pos,int alpha) {
  		
  		// Digit count comes from the highest power of ten, 1000 down to 1, that n reaches: 345
  		// first gives n/num > 0 at num 100, so num1 is 3. An n of 0 or below leaves num1 at 0 and
  		// draws nothing; an n of 10000 or more counts as 4, so only its last four digits appear.
  		int num = 10000;
  		int num1 = 0;
  		
  		for(int i = 0;i < 4;i++){
  			num/=10;
  			if(n/num > 0){
  				num1 = 4-i;
	  			break;
	  		}
  		}
  		// Cell width per digit: 22dp for even types, 13dp for odd ones.
  		int width = MyGame.getDensityValue(type%2 ==0?22:13);
  		
  		int m = 10;
  		int data;
  		for(int j=0;j < num1;j++) {
  			// m runs 10, 100, 1000, so j 0 takes the ones digit and j 1 the tens; 345 yields 5, 4,
  			// 3.
  			data = n%m/(m/10);
	  		m *= 10;
	  		int xt;
	  		// Digits are placed right to left. With num1 3 and cell w, left edges are x+w to x+3w
	  		// for pos 0, x-3w to x-w for pos 1 so the number ends at x, and x-w/2 to x+3w/2 for
	  		// any other pos.
	  		if(pos == 0){
	  			xt = num1*width+x -j*width;
	  		}
	  		else if(pos == 1){
	  			xt = x-width-  j*width;
	  		}
	  		else{
	  			xt = num1*width/2+x -j*width;
	  		}
  			Paint paint = new Paint();
  			paint.setAntiAlias(true);
  			paint .setFilterBitmap(true);
	  		paint.setTextSize(FONT_SMALSIZE);
  			// An alpha of -1 leaves the paint fully opaque.
  			if(alpha != -1){
  				paint.setAlpha(alpha);
  			}
  			g.drawBitmap(MCanvas.globalImg[type*10+data],xt ,y,paint);
  		}
  	}
}
