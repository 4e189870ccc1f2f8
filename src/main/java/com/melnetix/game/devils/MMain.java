/*
 * Runs the app's Activity and a worker thread that switch between MCanvas screens, and offers
 * static helpers for map records, asset and image loading, sprite building and random numbers.
 * onCreate fills shared statics such as mContext and the MCanvas offsets, loads the current map
 * record, then starts the worker. A call to setMode shows the chosen canvas, stores it with its
 * parameter, and wakes the worker, which swaps canvases in _changeMode and then calls run2 on the
 * current one. The static loaders depend on mContext, so they only work after onCreate.
 */
package com.melnetix.game.devils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStreamReader;
import java.util.Random;

public abstract class MMain extends Activity implements Runnable {
    /**
     * Running instance behind the static setMode; run keeps looping while this is non-null, and
     * destroyApp clears it.
     */
    private static MMain main;
    private static Random random;
    static boolean doVib = true;

    public static final boolean DEBUG = true;
    public static boolean STANDARD_VER = true;
    public static int scrW;
    public static int scrH;

    public static byte GAME_MODE = 0;
    /**
     * Record stride: map n occupies ar_mapData[n * mapLen] through ar_mapData[n * mapLen + mapLen
     * - 1].
     */
    static final byte mapLen = 8;
    public static boolean doPrologue;

    // map records, mapLen bytes per map
    public static byte[] ar_mapData = {
            0, 2, 0, 0, 0, -1, 1, 1,
            0, 1, 0, 0, 0, -1, 2, 1,
            0, 0, 10, 0, -1, -1, 3, 1,
            0, 0, 18, 1, -1, -1, 4, 1,
            0, 0, 22, 1, -1, -1, 5, 1,
            0, 0, 26, 2, -1, -1, 6, 5,
            0, 0, 35, 3, -1, -1, 7, 5,
            0, 0, 45, 4, -1, -1, 8, 5,
            0, 0, 55, 5, -1, -1, 9, 8,
            0, 0, 100, 6, 0, -1, 10, 8,
            1, 2, -1, -1, -1, -1, 11, 8,
            1, 1, 1, 1, 1, -1, 12, 8,
            1, 2, -1, -1, -1, -1, 13, 12,
            1, 0, 18, 13, -1, -1, 14, 12,
            1, 0, 26, 14, -1, -1, 15, 12,
            1, 0, 35, 14, -1, -1, 16, 12,
            2, 2, 1, -1, -1, -1, 17, 12,
            2, 0, 24, 17, -1, -1, 18, 17,
            2, 0, 36, 18, -1, -1, 19, 17,
            2, 0, 45, 18, -1, -1, 20, 17,
            1, 2, -1, -1, -1, -1, 21, 17,
            2, 0, 32, 19, -1, -1, 22, 17,
            2, 0, 40, 19, -1, -1, 23, 22,
            2, 0, 40, 20, -1, -1, 24, 22,
            2, 0, 50, 20, -1, -1, 25, 22,
            2, 1, 2, 2, 2, -1, 26, 22,
            2, 2, -1, -1, -1, -1, 27, 26,
            1, 0, 27, 15, -1, -1, 28, 26,
            1, 0, 36, 16, -1, -1, 29, 26,
            1, 2, -1, -1, -1, -1, 30, 26,
            2, 0, 24, 21, -1, -1, 31, 26,
            2, 0, 32, 21, -1, -1, 32, 26,
            2, 2, -1, -1, -1, -1, 33, 32,
            0, 0, 35, 7, -1, -1, 34, 32,
            0, 0, 42, 8, -1, -1, 35, 32,
            0, 0, 32, 9, -1, -1, 36, 32,
            0, 0, 45, 9, -1, -1, 37, 36,
            0, 0, 24, 10, -1, -1, 38, 36,
            0, 0, 36, 11, -1, -1, 39, 36,
            0, 2, -1, -1, -1, -1, 40, 36,
            0, 0, 7, 12, 1, -1, 41, 39,
            0, 1, 3, 3, 3, -1, 42, 39,
            0, 2, -1, -1, -1, -1, 43, 42,
            3, 2, 2, -1, -1, -1, 44, 42,
            3, 0, 24, 21, -1, -1, 45, 42,
            3, 0, 32, 25, -1, -1, 46, 42,
            3, 0, 40, 25, -1, -1, 47, 42,
            3, 2, -1, -1, -1, -1, 48, 42,
            4, 2, 3, -1, -1, -1, 49, 48,
            4, 0, 40, 22, -1, -1, 50, 48,
            4, 0, 60, 22, -1, -1, 51, 48,
            4, 0, 40, 23, -1, -1, 52, 48,
            4, 0, 48, 23, -1, -1, 53, 48,
            4, 2, -1, -1, -1, -1, 54, 53,
            5, 0, 30, 28, -1, -1, 55, 53,
            5, 0, 40, 28, -1, -1, 56, 53,
            5, 0, 40, 29, -1, -1, 57, 53,
            5, 0, 48, 29, -1, -1, 58, 57,
            5, 0, 3, 34, 2, -1, 59, 57,
            5, 1, 4, 4, 4, -1, 60, 60,
            5, 0, 24, 29, -1, -1, 61, 60,
            5, 0, 32, 29, -1, -1, 62, 60,
            5, 0, 40, 31, -1, -1, 63, 60,
            5, 0, 50, 31, -1, -1, 64, 60,
            3, 0, 40, 26, -1, -1, 65, 64,
            3, 0, 50, 26, -1, -1, 66, 64,
            3, 0, 60, 26, -1, -1, 67, 64,
            3, 0, 30, 27, -1, -1, 68, 64,
            3, 0, 40, 27, -1, -1, 69, 64,
            3, 2, -1, -1, -1, -1, 70, 64,
            4, 2, 4, -1, -1, -1, 71, 70,
            4, 0, 30, 24, -1, -1, 72, 70,
            4, 0, 40, 24, -1, -1, 73, 70,
            4, 2, -1, -1, -1, -1, 74, 73,
            5, 0, 32, 32, -1, -1, 75, 73,
            5, 0, 40, 33, -1, -1, 76, 73,
            5, 2, -1, -1, -1, -1, 77, 76,
            5, 0, 1, 35, 3, -1, 78, 76,
            4, 2, -1, -1, -1, -1, 79, 80,
            4, 1, 5, 5, 5, -1, 80, 80,
            4, 2, -1, -1, -1, -1, 81, 80,
            6, 2, 5, -1, -1, -1, 82, 80,
            6, 0, 12, 36, -1, 83, -1, 80,
            6, 0, 24, 37, -1, -1, 84, 80,
            6, 0, 30, 38, -1, 85, -1, 80,
            6, 0, 40, 39, -1, -1, 86, 80,
            6, 0, 30, 40, -1, 87, -1, 86,
            6, 0, 40, 41, -1, -1, 88, 86,
            6, 0, 40, 42, -1, 89, -1, 86,
            6, 0, 50, 42, -1, -1, 90, 86,
            6, 0, 50, 43, -1, 91, -1, 86,
            6, 0, 40, 44, -1, -1, 92, 91,
            6, 0, 50, 44, -1, 93, -1, 91,
            6, 0, 45, 45, -1, -1, 94, 91,
            6, 0, 50, 45, -1, 95, -1, 91,
            6, 0, 50, 46, -1, -1, 96, 95,
            6, 0, 50, 47, -1, 97, -1, 95,
            6, 0, 60, 48, -1, -1, 98, 95,
            6, 0, 70, 49, -1, 99, -1, 95,
            6, 2, -1, -1, -1, -1, 100, 95,
            7, 0, 3, 50, 4, -1, 101, 99,
            6, 1, 5, 5, 6, -1, 102, 102,
            6, 2, -1, -1, -1, -1, 103, 102,
            6, 0, 30, 100, -1, -1, 104, 102,
            6, 0, 30, 100, -1, 103, -1, 102,
    };
    public static int heroHp;
    public static byte MAP_NO = 0;
    public static byte LAST_NPC;
    public static int[] itemData = new int[8];
    /**
     * Copy of the current map's record, replaced on each getMapData call.
     */
    public static byte[] mapData;

    /**
     * Set in onCreate; every asset and resource loader below reads it.
     */
    static Context mContext;

    /**
     * mc and param hand a canvas request from _setMode to the worker thread, guarded by this
     * object's monitor; idle stays true until a request is waiting.
     */
    private MCanvas mc;
    private int param;
    protected MCanvas curr = null;
    private MCanvas prev = null;
    private boolean idle = true;

    // ============================================================
    // CANVAS MANAGEMENT FUNCTIONS
    // ============================================================

    public abstract void mStartApp();

    public abstract void mDestroyApp();

    public abstract void init();

    /**
     * Clearing main ends the run loop the next time it checks its condition.
     */
    public void destroyApp(boolean unconditional) {
        mDestroyApp();
        random = null;
        main = null;
        MCanvas.ma = null;
        System.gc();
    }

    public void exit() {
        destroyApp(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mContext is set before anything else so the later steps can already reach assets and
        // resources.
        mContext = this;
        MCanvas.classLoad();

        main = this;
        init();

        System.gc();

        // Centring offsets use scrW and scrH as they stand after init(); if scrW exceeds
        // CONST.STD_W by 80, stdX is 40, and a negative result means the screen is narrower than
        // the reference.
        MCanvas.stdX = (scrW - CONST.STD_W) / 2;
        MCanvas.stdY = (scrH - CONST.STD_H) / 2;
        MCanvas.refX = (scrW - CONST.REF_W) / 2;
        MCanvas.refY = (scrH - CONST.REF_H) / 2;
        // ADT_W is clamped to the screen, so adtX is never negative; with scrW 480 midX is 240.
        MCanvas.ADT_W = Math.min(scrW, CONST.REF_W);
        MCanvas.adtX = (scrW - MCanvas.ADT_W) / 2;
        MCanvas.ADT_H = Math.min(scrH, CONST.REF_H);
        MCanvas.adtY = (scrH - MCanvas.ADT_H) / 2;
        MCanvas.midX = scrW / 2;
        MCanvas.midY = scrH / 2;

        random = new Random();
        getMapData(MAP_NO);
        // The worker starts before mStartApp and blocks in wait() until the first setMode clears
        // idle.
        new Thread(this).start();
        mStartApp();

        super.onCreate(savedInstanceState);
    }

    public void pauseApp() {
    }

    public void resumeApp() {
    }

    @Override
    public void run() {
        // The monitor is held only while waiting and swapping, and run2 runs outside it, so
        // _setMode can take the lock and post the next request while run2 is still going.
        while (main != null) {
            synchronized (this) {
                try {
                    while (idle)
                        wait();
                } catch (Exception ex) {
                }

                _changeMode(mc, param);
                // Resetting idle means each notify from _setMode leads to exactly one swap.
                idle = true;
            }
            curr.run2();
        }
    }

    /**
     * A null m means going back: curr and prev trade places and param becomes -1. The canvas that
     * was current ends up in prev and is stopped and destroyed, and the returning canvas is
     * re-initialised with init(-1), because its inited flag was cleared when it was last
     * destroyed.
     */
    private void _changeMode(MCanvas m, int param) {
        if (m == null) {
            MCanvas temp = curr;
            curr = prev;
            prev = temp;
            param = -1;
        } else {
            prev = curr;
            curr = m;
        }

        // prev is null on the first change, when there is nothing to tear down.
        if (prev != null) {
            prev.inited = false;
            prev.stop();
            prev.destroy();
            System.gc();
        }

        // If m is the canvas that was already current, it was just destroyed as prev and cleared,
        // so it gets init(param) again here.
        if (!curr.inited) {
            curr.init(param);
            curr.inited = true;
        }

        curr.start(curr);
    }

    /**
     * Pauses sound and the current canvas; restartTimer undoes both in the same order.
     */
    public void stopTimer() {
        if (MCanvas.sndPlayer != null)
            MCanvas.sndPlayer.pause();
        if (curr != null)
            curr.stop();
    }

    public void restartTimer() {
        if (MCanvas.sndPlayer != null)
            MCanvas.sndPlayer.restart();
        if (curr != null)
            curr.start(curr);
    }

    /**
     * Needs onCreate to have run, because it calls through main.
     */
    public static void setMode(MCanvas m, int param) {
        main._setMode(m, param);
    }

    private synchronized void _setMode(MCanvas m, int param) {
        if (curr != null)
            curr.stop();
        // The content view is switched and started right away, before the worker runs _changeMode,
        // so the screen changes without waiting for the swap.
        mc = m;
        // A null m shows the previous canvas, which run() swaps back in.
        MCanvas v = m != null ? m : prev;
        main.setContentView(v);
        v.postInvalidate();

        v.start(v);
        this.param = param;
        // idle is written under the same monitor the worker waits on, and notify wakes it.
        idle = false;
        notify();
    }

    // ============================================================
    // UTIL FUNCTIONS
    // ============================================================
    public static void printDebug(Object input) {
        if (DEBUG)
            System.out.println(input.toString());
    }

    public static void LOG(int i) {
        if (DEBUG) System.out.println("LOG CHECK [" + i + "]");
    }

    public static void LOG(String msg) {
        if (DEBUG) System.out.println(msg);
    }

    public static void vibration(int tick) {
    }

    /**
     * Scales y from a 320-unit reference height to the screen; with scrH 480, y 160 becomes 240.
     */
    public static int getAdtY(int y) {
        return scrH * y / 320;
    }

    /**
     * Copies one mapLen-byte record into a fresh array and also records map_no as MAP_NO. Map 3
     * copies ar_mapData[24..31]. A negative or too-large map_no throws
     * ArrayIndexOutOfBoundsException.
     */
    public static byte[] getMapData(byte map_no) {
        MAP_NO = map_no;
        mapData = null;
        System.gc();
        mapData = new byte[mapLen];
        System.arraycopy(ar_mapData, MAP_NO * mapLen, mapData, 0, mapLen);
        return mapData;
    }

    /**
     * Multiplies before dividing so integer division loses less; s 50, c 30, b 100 gives 15. A b
     * of 0 throws, and a large s * c can overflow int.
     */
    public static int getPercent(int s, int c, int b) {
        return (s * c / b);
    }

    /**
     * Reads the whole asset into inb, then copies it into a buffer one byte longer than the data.
     * A 10-byte asset fills 10 of 11 bytes, the next read returns -1, and the 11-byte array comes
     * back with a trailing 0. If opening or reading fails, the exception is printed and null is
     * returned.
     */
    public static byte[] getFileToBytes(String fileName) {
        byte[] output = null;
        int len, chunk = 0x1000;
        try {
            DataInputStream fin = new DataInputStream(mContext.getAssets().open(fileName));

            byte[] inb = new byte[fin.available()];
            fin.read(inb);
            fin.close();

            ByteArrayInputStream in = new ByteArrayInputStream(inb);

            len = in.available();
            output = new byte[len + 1];
            int pos = 0;
            while (true) {
                int size = in.read(output, pos, output.length - pos);
                if (size == -1)
                    break;
                pos += size;

                // Grows the buffer by chunk bytes whenever it fills.
                if (pos == output.length) {
                    byte[] temp = new byte[output.length + chunk];
                    System.arraycopy(output, 0, temp, 0, pos);
                    output = temp;
                }
            }
            // Close the stream
            in.close();
            return output;
        } catch (Exception e) {
            // Print the exception out
            System.out.println(e);
        }
        return output;
    }

    public static char[] loadChar(String fn) {
        System.gc();
        // Fixed 500-char buffer, and unfilled slots stay '\0'. Reading past the end throws inside
        // the try, which prints the error and returns the partly filled buffer.
        char[] out = new char[500];
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open(fn)));

            // The first character is read and discarded, so out[0] holds the file's second
            // character.
            reader.read();
            int i = 0;
            while (true) {
                int c = reader.read();
                if (c == -1) break;
                out[i] = ((char) c);

                i++;
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return out;
    }

    /**
     * Returns null if decoding throws, for example when the id is not found.
     */
    public static Bitmap loadImage(int no) {
        Bitmap image = null;
        try {
            image = BitmapFactory.decodeResource(mContext.getResources(), no);
        } catch (Exception e) {
        }
        return image;
    }

    /**
     * Decodes e consecutive resource ids starting at s. A single failure discards everything and
     * returns null.
     */
    public static Bitmap[] loadImages(int s, int no, int e) {
        Bitmap[] image = new Bitmap[e];
        for (int i = 0; i < e; i++) {
            try {
                image[i] = BitmapFactory.decodeResource(mContext.getResources(), s + i);
            } catch (Exception ex) {
                if (DEBUG) System.out.println("loadImages excep !!!");
                image = null;
                break;
            }
        }
        return image;

    }

    /**
     * Ids are s plus each offset in ar, and ar.length sets the count.
     */
    public static Bitmap[] loadImages(int s, byte[] ar) {
        int e = ar.length;
        Bitmap[] image = new Bitmap[e];
        for (int i = 0; i < e; i++) {
            try {
                image[i] = BitmapFactory.decodeResource(mContext.getResources(), s + ar[i]);
            } catch (Exception ex) {
                if (DEBUG) System.out.println("loadImages excep !!!");
                image = null;
                break;
            }
        }
        return image;

    }

    /**
     * ar holds two ints per sprite at 2i and 2i+1, so sprite 2 uses ar[4] and ar[5]. clip gives a
     * per-sprite value, or 0 when clip is null. On a failure the loop stops and the array is still
     * returned, with null entries from that index on.
     */
    public static Sprite[] createSprites(int s, int[] ar, byte e, int[] clip) {
        Bitmap[] image = new Bitmap[e];
        Sprite[] sprite = new Sprite[e];
        for (int i = 0; i < e; i++) {
            try {
                image[i] = BitmapFactory.decodeResource(mContext.getResources(), (s + i));
                if (clip != null) {
                    sprite[i] = new Sprite(image[i], ar[i << 1], ar[(i << 1) + 1],
                            clip[i]);
                } else {
                    sprite[i] = new Sprite(image[i], ar[i << 1], ar[(i << 1) + 1],
                            0);
                }
            } catch (Exception ex) {
                if (DEBUG) System.out.println("loadImages excep !!!");
                image = null;
                break;
            }
        }
        return sprite;
    }

    /**
     * Resource ids start at s + start, but ar and clip are still indexed from 0.
     */
    public static Sprite[] createSprites(int s, int[] ar, int start, int e,
                                         int[] clip) {
        Bitmap[] image = new Bitmap[e];
        Sprite[] sprite = new Sprite[e];
        for (int i = 0; i < e; i++) {
            try {
                image[i] = BitmapFactory.decodeResource(mContext.getResources(), (s + start + i));
                if (clip != null) {
                    sprite[i] = new Sprite(image[i], ar[i << 1], ar[(i << 1) + 1],
                            clip[i]);
                } else {
                    sprite[i] = new Sprite(image[i], ar[i << 1], ar[(i << 1) + 1],
                            0);
                }
            } catch (Exception ex) {
                if (DEBUG) System.out.println("loadImages excep !!!");
                image = null;
                break;
            }
        }
        return sprite;
    }

    /**
     * Same as above, but each resource id is taken from s[i].
     */
    public static Sprite[] createSprites(int[] s, int[] ar, byte e, int[] clip) {
        Bitmap[] image = new Bitmap[e];
        Sprite[] sprite = new Sprite[e];
        for (int i = 0; i < e; i++) {
            try {
                image[i] = BitmapFactory.decodeResource(mContext.getResources(), s[i]);
                if (clip != null) {
                    sprite[i] = new Sprite(image[i], ar[i << 1], ar[(i << 1) + 1],
                            clip[i]);
                } else {
                    sprite[i] = new Sprite(image[i], ar[i << 1], ar[(i << 1) + 1],
                            0);
                }
            } catch (Exception ex) {
                if (DEBUG) System.out.println("loadImages excep !!!");
                image = null;
                break;
            }
        }
        return sprite;
    }

    /**
     * Ids come from s[start + i], while ar and clip pairs are read from index 0.
     */
    public static Sprite[] createSprites(int[] s, int[] ar, int start, int e,
                                         int[] clip) {
        Bitmap[] image = new Bitmap[e];
        Sprite[] sprite = new Sprite[e];
        for (int i = 0; i < e; i++) {
            try {
                image[i] = BitmapFactory.decodeResource(mContext.getResources(), s[i + start]);

                if (clip != null) {
                    sprite[i] = new Sprite(image[i], ar[i << 1], ar[(i << 1) + 1],
                            clip[i]);
                } else {
                    sprite[i] = new Sprite(image[i], ar[i << 1], ar[(i << 1) + 1],
                            0);
                }
            } catch (Exception ex) {
                if (DEBUG) System.out.println("loadImages excep !!!");
                image = null;
                break;
            }
        }
        return sprite;
    }

    /**
     * One bitmap per id in s, or null if any decode throws.
     */
    public static Bitmap[] loadImages(int[] s) {
        int e = s.length;
        Bitmap[] image = new Bitmap[e];
        for (int i = 0; i < e; i++) {
            try {
                image[i] = BitmapFactory.decodeResource(mContext.getResources(), s[i]);
            } catch (Exception ex) {
                if (DEBUG) System.out.println("loadImages excep !!!");
                image = null;
                break;
            }
        }
        return image;

    }

    /**
     * ar selects indices into s, so ar {2, 0} loads s[2] and then s[0].
     */
    public static Bitmap[] loadImages(int[] s, byte[] ar) {
        int e = ar.length;
        Bitmap[] image = new Bitmap[e];
        for (int i = 0; i < e; i++) {
            try {
                image[i] = BitmapFactory.decodeResource(mContext.getResources(), s[ar[i]]);
            } catch (Exception ex) {
                if (DEBUG) System.out.println("loadImages excep !!!");
                image = null;
                break;
            }
        }
        return image;

    }

    /**
     * Loads s[si..e-1] into slots 0..e-si-1 of an array of length e. With si 2 and e 5, s[2..4]
     * fill image[0..2] and image[3] and image[4] stay null.
     */
    public static Bitmap[] loadImages(int[] s, int si, int e) {
        Bitmap[] image = new Bitmap[e];
        for (int i = si; i < e; i++) {
            try {
                image[i - si] = BitmapFactory.decodeResource(mContext.getResources(), s[i]);
            } catch (Exception ex) {
                if (DEBUG) System.out.println("loadImages excep !!!");
                image = null;
                break;
            }
        }
        return image;

    }

    /**
     * An interrupt ends the sleep early, and the exception is swallowed.
     */
    public static void pause(int tick) {
        try {
            Thread.sleep(tick);
        } catch (Exception e) {
        }
    }

    /**
     * nextInt() % range lies strictly between -range and range, so abs gives 0..range-1; -7 with
     * range 5 gives -2, then 2. A range of 0 throws, and random is only set in onCreate.
     */
    public static int getRandomInt(int range) {
        return (Math.abs(random.nextInt() % range));
    }

    /**
     * Only requests garbage collection; dis is not used.
     */
    public static void printMemory(String dis) {
        System.gc();
    }

    public static void printMemory(int dis) {
        System.gc();
    }

}
