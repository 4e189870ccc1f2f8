/*
 * Holds a bitmap with a reference point scaled by screen density, plus integer values set by
 * constructor or callers.
 */
package com.melnetix.game.devils;

import android.graphics.Bitmap;

public class Sprite {
    public Bitmap img;
    public int refX, refY;
    public int dVal, cVal;
    public int dodgeType;

    public Sprite(Bitmap m, int _x, int _y, int _v) {
        img = m;
        refX = MyGame.getDensityValue(_x);
        refY = MyGame.getDensityValue(_y);
        dVal = _v;
    }

    public static void classLoad() {
    }
}
