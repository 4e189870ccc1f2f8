package com.melnetix.game.devils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class GameCanvas extends MCanvas {

    /********************************************************************
     * Dialog Data *
     *********************************************************************/
    static final String[] str_actTitle = {
            "Challenge", "Cave Man", "The guide in the woods ",
            "The load of temple", "A man waiting for Hero", "Showdown"
    };

    /**
     * Eight lines scrolled upward, scrH/10 apart.
     */
    static final String[] str_prologue = {
            "The world is covered in darkness...",
            "There is only black sky and...",
            "...wind like blade of knife...",
            "But, Hope spring eternal...",
            "that the hero of prophet will come...",
            "................",
            "Street into the polluted forest...",
            "Young warrior arrived..."
    };

    static final int[] ar_objY;


    /**
     * Indexed by angryNo.
     */
    static final String[] str_npcAngry = {
            "what is it now?",
            "Hurry up. There's no time to lose!!!",
            "What's going down?",
            "Don't let us down..."
    };

    static final String[] str_menuName = {
            "ENERGY POP", "EQUIP UP", "OPTION", "EXIT"
    };

    /**
     * Indexed by curSel in EQUIP UP, alongside imgEquip.
     */
    static final String[] str_equipName = {
            "Soul Blade", "Slaught Axe", "Thunder Hammer"
    };

    static final String[] str_verHelp = {
            "<Play standard version!>",
            "You can find more stages,",
            "and fight more monsters. ",
            "Have fun!"
    };

    /*====================================================================*
     ** Member Variables **
     *====================================================================*/

    /* Global Variables */
    static int scrW;

    Bitmap bgImg = null;
    Bitmap[] objImg = null;

    char[] curDlg = null;

    boolean btnP1;
    boolean btnP2;
    boolean btnP3;
    /**
     * Starts true, so its images are visible before any input.
     */
    boolean btnP4 = true;

    Hero hero;

    static final byte[][] ar_vib;

    Monster[] mon;
    int maxMon;

    boolean battleComplete;

    byte vibType;
    int vibCnt;

    Item[] wisp;
    int totWisp;
    int totPopWisp;

    Npc npc;

    byte npcState;
    byte npcId;
    int nextCnt;
    int actCnt;

    int stateCnt;

    Ani[] ani;
    int totAni;
    byte[] stageData;

    byte bgNo;

    String strMapName;

    int objGap;

    int totRwisp;
    int totPwisp;

    byte curWpn;
    int curWpnLv;
    int curWpnTot;

    int angryNo;
    int proCnt;

    byte mapType;

    boolean map_on;
    boolean menu_on;
    boolean comboStart;
    boolean verHelp_on;

    int totDamage;
    int strDmgCnt;
    int strDmgX;
    int strDmgY;
    Bitmap[] goImg;

    byte menuState;
    int selNo;

    /* 1:Progress 2:Select 3:Bet 4:Result */
    byte itemState;
    byte curPopWisp;
    byte resultSlot;
    /* yes, no, exit etc */
    int curSel;

    /* Energy pop up multiply */
    int popStep;

    byte selVal;
    int dlgFrmCnt;

    /* Image resource */
    Bitmap[] uiImg;
    Bitmap[] wspImg;
    Bitmap[] slotImg;

    int pdorY;

    Paint shadowPaint = new Paint();

    int[] slotX = new int[5];

    /* Energy pop up numbers */
    int[] ar_slotMulti;

    /* Slot machine image order */
    byte[] ar_slot;

    int vibX, vibY;

    boolean logPaint;

    int _mw;

    Bitmap fireImg;

    Bitmap graveImg;

    Bitmap[] imgEquip;

    Bitmap shadowImg;

    Bitmap[] strImg;

    int strY1;

    int strCnt;

    boolean critical;

    byte gameState;
    int scrX, scrY;
    int pscrX, pscrY;
    /**
     * 56 cells, 4 rows of 14, with -1 meaning empty.
     */
    byte[] objData;

    /**
     * ************************************************************************************************
     * 					game Control & paint
     *
     * ************************************************************************************************
     */
    @Override
    public void mPaint(Canvas g) {

        // Everything in this frame is confined to a strip 480 density units wide starting at _mw.
        g.clipRect(new RectF(_mw, MyGame.getDensityValue(0), _mw + MyGame.getDensityValue(480),
                MyGame.getDensityValue(MMain.scrH)));

        if (logPaint)
            MMain.LOG(0);

        if (MMain.doPrologue)
            MDraw.fillRect(g, 0, 0,
                    MMain.scrW, MMain.scrH,
                    0xff6ddbe9);
        else
            MDraw.fillRect(g, 0, 0,
                    MMain.scrW, MMain.scrH,
                    0xff000000);

        // vibType -1 means no shake. Each ar_vib row holds x,y pairs, so vibCnt 3 reads elements 6
        // and 7. curWpn is added to both axes. While vibType is -1, vibX and vibY keep whatever
        // they last held.
        if (vibType != -1) {
            vibX = ar_vib[vibType][vibCnt * 2] + curWpn;
            vibY = ar_vib[vibType][vibCnt * 2 + 1] + curWpn;
        }

        MDraw.drawImage(g, bgImg,
                adtX + vibX - pscrX,
                adtY + vibY + pscrY, MDraw.paint);


        // The prologue background is drawn twice, 480 density units apart, so horizontal scrolling
        // shows no gap.
        if (MMain.doPrologue)
            MDraw.drawImage(g, bgImg,
                    adtX + vibX - pscrX + MyGame.getDensityValue(480),
                    adtY + vibY + pscrY, MDraw.paint);


        if (logPaint)
            MMain.LOG(1);

        // Background 7 draws no object layer at all.
        if (bgNo != 7) {
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 14; j++) {
                    // objData is a 4-row by 14-column grid read row-major, so row 2, column 5 is
                    // index 33. It needs at least 56 entries. -1 marks an empty cell, and any
                    // other value indexes objImg.
                    int cur = objData[i * 14 + j];
                    if (cur != -1) {
                        // Background 6 places each row at its own fixed height (40, 140, 175, 135)
                        // instead of using ar_objY.
                        if (bgNo == 6) {
                            if (i == 0) {
                                MDraw.drawBHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j + vibX - pscrX,
                                        adtY + MMain.getAdtY(40) + vibY + pscrY, MDraw.paint);
                            } else if (i == 1) {
                                MDraw.drawBHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j + vibX - pscrX,
                                        adtY + MMain.getAdtY(140) + vibY + pscrY, MDraw.paint);
                            } else if (i == 2) {
                                MDraw.drawBHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j + vibX - pscrX,
                                        adtY + MMain.getAdtY(175) + vibY + pscrY, MDraw.paint);
                            } else {
                                MDraw.drawBHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j + vibX - pscrX,
                                        adtY + MMain.getAdtY(135) + vibY + pscrY, MDraw.paint);
                            }
                        }

                        else if (bgNo == 3) {
                            // Row 3 is anchored to the bottom edge at ADT_H - 60. The other rows
                            // start at ar_objY[bgNo] and step 40 apart here, against 20 on the
                            // other backgrounds.
                            if (i == 3) {
                                MDraw.drawHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j + vibX - pscrX,
                                        adtY + ADT_H - 60 + vibY + pscrY, MDraw.paint);
                            } else {
                                MDraw.drawBHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j + vibX - pscrX,
                                        adtY + MMain.getAdtY(ar_objY[bgNo]) + i * 40 + vibY + pscrY, MDraw.paint);
                            }
                        }

                        else {
                            if (i == 3) {
                                MDraw.drawHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j + vibX - pscrX,
                                        adtY + ADT_H - 60 + vibY + pscrY, MDraw.paint);
                            } else {
                                MDraw.drawBHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j + vibX - pscrX,
                                        adtY + MMain.getAdtY(ar_objY[bgNo]) + i * 20 + vibY + pscrY, MDraw.paint);
                            }
                        }

                        // A fire overlay sits on one object id per background: id 2 on background
                        // 2, id 0 on 4, id 4 on 6. It is centred by subtracting half its size.
                        // (stateCnt % 2) * 2 makes it jitter between 0 and 2 px on alternate
                        // frames.
                        if (bgNo == 2) {
                            if (cur == 2) {
                                MDraw.drawDodgeImage(g,
                                        fireImg,
                                        adtX + objGap * j + vibX - pscrX - fireImg.getWidth() / 2,
                                        adtY + MMain.getAdtY(ar_objY[bgNo]) + i * 20 + vibY
                                                + pscrY - MyGame.getDensityValue(28) + (stateCnt % 2) * 2 -
                                                fireImg.getHeight() / 2, 200);
                            }
                        } else if (bgNo == 4) {
                            if (cur == 0)
                                MDraw.drawDodgeImage(g,
                                        fireImg,
                                        adtX + objGap * j + vibX - pscrX - fireImg.getWidth() / 2,
                                        adtY + MMain.getAdtY(ar_objY[bgNo]) + i * 20 + vibY
                                                + pscrY - MyGame.getDensityValue(28) + (stateCnt % 2) * 2 -
                                                fireImg.getHeight() / 2, 200);
                        } else if (bgNo == 6) {
                            // On background 6 the fire always uses row 3's height of 135, whatever
                            // row i holds the object.
                            if (cur == 4)
                                MDraw.drawDodgeImage(g,
                                        fireImg,
                                        adtX + objGap * j + vibX - pscrX - fireImg.getWidth() / 2,
                                        adtY + MMain.getAdtY(135) + vibY + pscrY - MyGame.getDensityValue(22)
                                                + (stateCnt % 2) * 2 - fireImg.getHeight() / 2, 200);
                        }

                        // During the prologue a second copy of the objects is drawn ADT_W to the
                        // right. This matches the second background copy, so the scene stays
                        // filled as it scrolls sideways.
                        if (MMain.doPrologue) {
                            if (i == 3) {
                                MDraw.drawHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j - pscrX + ADT_W,
                                        adtY + ADT_H - 60 + pscrY, MDraw.paint);
                            } else {
                                MDraw.drawBHImage(g,
                                        objImg[cur],
                                        adtX + objGap * j + vibX - pscrX + ADT_W,
                                        adtY + MMain.getAdtY(ar_objY[bgNo]) + i * 20 + pscrY, MDraw.paint);
                            }
                        } /* if (doPrologue) */
                    } /* if != -1 */
                } /* for j */
            } /* for i */
        }

        // The shadow goes down first so the grave covers it. It is centred at midX and shakes, but
        // does not scroll with pscrX.
        if (graveImg != null) {
            MDraw.drawBHImage(g,
                    shadowImg,
                    midX + vibX,
                    adtY + MMain.getAdtY(175) + vibY + pscrY, shadowPaint);

            MDraw.drawBHImage(g,
                    graveImg,
                    midX + vibX,
                    adtY + MMain.getAdtY(170) + vibY + pscrY, MDraw.paint);
        }

        if (logPaint)
            MMain.LOG(2);

        /* Hero shadow */
        MDraw.drawImage(g, shadowImg,
                hero.getX() - shadowImg.getWidth() / 2,
                hero.getY() - shadowImg.getHeight() / 2 + MyGame.getDensityValue(2),
                shadowPaint);

        // Only mapType 1 draws the npc shadow, offset three quarters of its width to the left.
        if (mapType == 1) {
            MDraw.drawImage(g, shadowImg,
                    npc.npcX - shadowImg.getWidth() * 3 / 4,
                    npc.npcY + MyGame.getDensityValue(2),
                    shadowPaint);
        }

        /* Monster shadow */
        for (int i = 0; i < maxMon; i++) {
            if (mon[i].live) {
                g.save();

                MDraw.drawImage(g, shadowImg,
                        mon[i].getX() - shadowImg.getWidth() / 2,
                        mon[i].getY() - shadowImg.getHeight() / 2 + MyGame.getDensityValue(2),
                        shadowPaint);

                // A missile shadow is drawn only for a live missile.
                if (mon[i].msl != null) {
                    if (mon[i].msl.live)
                        MDraw.drawImage(g, shadowImg,
                                mon[i].msl.mslX - shadowImg.getWidth() / 2,
                                mon[i].msl.mslY - shadowImg.getHeight() / 2 + MyGame.getDensityValue(2),
                                shadowPaint);
                }

                g.restore();
            }
        }

        /* Character */
        sortAni();

        for (int i = 0; i < totAni; i++) {
            if (ani[i].live)
                ani[i].draw(g);
        }

        if (logPaint)
            MMain.LOG(3);

        /* Monster blood */
        for (int i = 0; i < maxMon; i++) {
            // Each monster has six blood entries, drawn over the characters.
            for (int j = 0; j < 6; j++) {
                if (mon[i].blood[j].live)
                    mon[i].blood[j].draw(g);
            }
        }

        /* 스피리츠 */
        for (int i = 0; i < totWisp; i++) {
            if (wisp[i].live)
                wisp[i].draw(g);
        }

        DrawStat(g);

        if (comboStart)
            drawCombo(g);

        if (logPaint)
            MMain.LOG(4);

        // The damage number rises 2 px per painted frame. strY is 2*strDmgCnt - 20, so it is drawn
        // at strDmgY - 50 - 2*strDmgCnt: at strDmgCnt 0 that is strDmgY - 50, and at 9 it is
        // strDmgY - 68.
        if (totDamage > 0) {
            int strY = 0;

            strY += -(20 - strDmgCnt * 2);

            // The first two frames use style 0 with alpha -1. After that, style 1 fades by 20 per
            // frame: 215 at strDmgCnt 2, down to 75 at 9.
            if (strDmgCnt < 2)
                MDraw.drawInt(g,
                        strDmgX,
                        strDmgY - 70 - strY,
                        totDamage, 0, (byte) 2, -1);
            else
                MDraw.drawInt(g,
                        strDmgX,
                        strDmgY - 70 - strY,
                        totDamage, 1, (byte) 2, 255 - strDmgCnt * 20);

            // The counter advances inside paint, so the number lasts ten painted frames (0 through
            // 9). Clearing totDamage is what hides it.
            if (strDmgCnt > 8) {
                totDamage = 0;
                strDmgCnt = 0;
            } else
                strDmgCnt++;
        }

        if (critical) {
            // Up to strCnt 5 the banner slides right 40 px per step. It jumps to midX at 6 and
            // midX - 20 at 7. From 8 on it moves 50 px per step and rises 5 px.
            if (strCnt < 8) {
                if (strCnt == 6)
                    MDraw.drawImage(g,
                            midX,
                            strY1 + 5,
                            strImg[0]);
                else if (strCnt == 7)
                    MDraw.drawImage(g,
                            midX - 20,
                            strY1 + 5,
                            strImg[0]);
                else
                    MDraw.drawImage(g,
                            adtX + strCnt * 40,
                            strY1 + 5,
                            strImg[0]);
            } else {
                MDraw.drawImage(g,
                        adtX + strCnt * 50,
                        strY1,
                        strImg[0]);
            }

            // strCnt 0 to 2 draw a wide light band, with edge bars added at 1. strCnt 3 draws one
            // thin bar, and later counts draw none.
            if (strCnt < 3) {
                if (strCnt == 1) {
                    MDraw.fillRect(g, 0, strY1, MMain.scrW, 5,
                            0xff61f1fe);
                    MDraw.fillRect(g, 0, strY1 + 19, MMain.scrW, 5,
                            0xff61f1fe);
                }
                MDraw.fillRect(g, 0, strY1 + 7, MMain.scrW, 10,
                        0xffcffefc);
            } else if (strCnt == 3) {
                MDraw.fillRect(g, 0, strY1 + 12, MMain.scrW, 5,
                        0xff61f1fe);
            }
        }

        if (logPaint)
            MMain.LOG(5);

        // The map name is drawn in the prologue too.
        MDraw.drawStrokeString(g, midX, adtY + 20,
                strMapName, 0xfffeb154, 2, MDraw.FONT_LARGESIZE);

        if (!MMain.doPrologue) {
            MDraw.drawImage(g,
                    adtX + MyGame.getDensityValue(30),
                    adtY + MyGame.getDensityValue(52), wspImg[0]);

            MDraw.drawString(g,
                    adtX + MyGame.getDensityValue(45),
                    adtY + MyGame.getDensityValue(50),
                    Integer.toString(totRwisp),
                    0xfffcbe01, 0, MDraw.FONT_SMALSIZE);

            MDraw.drawImage(g,
                    adtX + MyGame.getDensityValue(30),
                    adtY + MyGame.getDensityValue(72), wspImg[1]);

            // The power count blinks once it reaches curWpnLv * 50 + 100 (100 at level 0, 200 at
            // level 2). It is hidden for 5 of every 20 frames. The same threshold drives the EQUIP
            // UP bar.
            if (totPwisp >= curWpnLv * 50 + 100) {
                if (stateCnt % 20 > 4)
                    MDraw.drawString(g,
                            adtX + MyGame.getDensityValue(45),
                            adtY + MyGame.getDensityValue(70),
                            Integer.toString(totPwisp),
                            0xfffcbe01, 0, MDraw.FONT_SMALSIZE);
            } else {
                MDraw.drawString(g,
                        adtX + MyGame.getDensityValue(45),
                        adtY + MyGame.getDensityValue(70),
                        Integer.toString(totPwisp),
                        0xfffcbe01, 0, MDraw.FONT_SMALSIZE);
            }

            // The go images blink, showing when stateCnt % 10 is 5 through 9. stageData[5] == -1
            // selects which image is centred and which sits 50dp beside it, so stageData needs at
            // least 6 entries.
            if (battleComplete) {
                if (stateCnt % 10 > 4) {
                    if (stageData[5] == -1) {
                        MDraw.drawHImage(g, goImg[0],
                                midX,
                                adtY + MyGame.getDensityValue(50), MDraw.paint);
                        MDraw.drawHImage(g, goImg[1],
                                midX + MyGame.getDensityValue(50),
                                adtY + MyGame.getDensityValue(51), MDraw.paint);
                    } else {
                        MDraw.drawHImage(g, goImg[1],
                                midX,
                                adtY + MyGame.getDensityValue(50), MDraw.paint);
                        MDraw.drawHImage(g, goImg[0],
                                midX - MyGame.getDensityValue(50),
                                adtY + MyGame.getDensityValue(51), MDraw.paint);
                    }
                }
            }

            /* 출력 순서 주의 */
            if (btnP1) {
                MDraw.drawVHImage(g, uiImg[4],
                        MyGame.getDensityValue(430) + _mw,
                        MyGame.getDensityValue(260), MDraw.paint);
            } else {
                MDraw.drawVHImage(g, uiImg[3],
                        MyGame.getDensityValue(430) + _mw,
                        MyGame.getDensityValue(260), MDraw.paint);
            }

            // Buttons step ADT_W/10 apart around midX, so ADT_W 480 gives 48-unit steps. A true
            // flag picks the pressed image.
            if (btnP2) {
                MDraw.drawVHImage(g, uiImg[6],
                        midX + ADT_W / 10 * 2,
                        MyGame.getDensityValue(260) + MyGame.getDensityValue(30), MDraw.paint);
            } else {
                MDraw.drawVHImage(g, uiImg[5],
                        midX + ADT_W / 10 * 2,
                        MyGame.getDensityValue(260) + MyGame.getDensityValue(30), MDraw.paint);
            }

            if (btnP3) {
                MDraw.drawVHImage(g, uiImg[8],
                        midX + ADT_W / 10,
                        MyGame.getDensityValue(260) + MyGame.getDensityValue(30), MDraw.paint);
            } else {
                MDraw.drawVHImage(g, uiImg[7],
                        midX + ADT_W / 10,
                        MyGame.getDensityValue(260) + MyGame.getDensityValue(30), MDraw.paint);
            }

            // btnP4 starts true, so uiImg[11] and uiImg[12] show from the first frame. Note that
            // its pair is ordered 12 then 13, unlike the other buttons.
            if (btnP4)
                MDraw.drawVHImage(g, uiImg[11],
                        adtX + uiImg[11].getWidth() / 2,
                        adtY + ADT_H - uiImg[11].getHeight() / 2, MDraw.paint);

            if (btnP4) {
                MDraw.drawVHImage(g, uiImg[12],
                        midX - ADT_W / 10,
                        MyGame.getDensityValue(260) + MyGame.getDensityValue(30), MDraw.paint);
            } else {
                MDraw.drawVHImage(g, uiImg[13],
                        midX - ADT_W / 10,
                        MyGame.getDensityValue(260) + MyGame.getDensityValue(30), MDraw.paint);
            }

            MDraw.drawVHImage(g, uiImg[9],
                    midX,
                    MyGame.getDensityValue(260) + MyGame.getDensityValue(30), MDraw.paint);
        }
        else {

            /* Prologue */
            MDraw.fillRect(g, 0, 0 - pdorY,
                    MMain.scrW, MMain.scrW / 7,
                    0xff000000);

            MDraw.fillRect(g, 0, adtY + ADT_H - MMain.scrH / 7 * 3 + pdorY,
                    MMain.scrW, MMain.scrH / 7 * 3,
                    0xff000000);

            // This clip narrows the prologue text to a band (scrH/2 - 100dp) tall. No save is
            // made, so it stays in force for everything drawn after it in this frame.
            g.clipRect(new RectF(0, adtY + ADT_H - MMain.scrH / 2 + (MyGame.getDensityValue(50)),
                    MMain.scrW, adtY + ADT_H - MMain.scrH / 2 + MyGame.getDensityValue(50) + (MMain.scrH / 2 - MyGame.getDensityValue(100))));

            for (int i = 0;
                 i < str_prologue.length; i++) {
                if (proCnt < 520) {
                    if (MMain.scrH > 320) {
                        MDraw.drawString(g,
                                midX,
                                MMain.scrH * i / 10 + (MMain.scrH - MyGame.getDensityValue(50) - (proCnt * 2)),
                                str_prologue[i], 0xffffffff, 2, MDraw.FONT_LARGESIZE);
                    } else {
                        MDraw.drawString(g,
                                midX,
                                MMain.scrH * i / 10 + (MMain.scrH - MyGame.getDensityValue(50) - (proCnt)),
                                str_prologue[i], 0xffffffff, 2, MDraw.FONT_LARGESIZE);
                    }
                }
            }

        }



        // boxH is reused later for the menu at 250dp.
        int boxH = MyGame.getDensityValue(150);

        // selVal 0 highlights YES and 1 highlights NO. Any other value highlights neither.
        if (gameState == 5) {
            drawBlur(g);

            MDraw.drawBox(g,
                    midX,
                    midY,
                    MyGame.getDensityValue(150),
                    boxH,
                    0xff001e3c, null);

            MDraw.drawBorderString(g,
                    midX,
                    midY - boxH / 5,
                    "CONTINUE...?",
                    0xfffdfcc9, 2, MDraw.FONT_LARGESIZE);

            MDraw.drawString(g,
                    midX - MyGame.getDensityValue(45),
                    midY + boxH / 5,
                    "YES",
                    selVal == 0 ? 0xffff0000 : 0xff6989bd, 2, MDraw.FONT_LARGESIZE);

            MDraw.drawString(g,
                    midX + MyGame.getDensityValue(45),
                    midY + boxH / 5,
                    "NO",
                    selVal == 1 ? 0xffff0000 : 0xff6989bd, 2, MDraw.FONT_LARGESIZE);

        }

        else if (gameState == 7) {
            /* NPC Dialog */
            if (curDlg != null && MMain.doPrologue == false) {
                MDraw.drawBox(g, midX,
                        adtY + MyGame.getDensityValue(70),
                        CONST.DLG_BOX_W,
                        CONST.DLG_BOX_H,
                        0xff001e3c, null);

                drawDialog(g,
                        midX - CONST.DLG_BOX_W / 2,
                        adtY + MyGame.getDensityValue(80) - CONST.DLG_BOX_H / 2);

                dlgFrmCnt++;
            }

            /* Angry */
            if (mapType == 1) {
                // The angry line appears only on mapType 1 maps. angryNo must be 0..3.
                if (npcState == 2) {
                    MDraw.drawBox(g, midX,
                            adtY + MyGame.getDensityValue(75),
                            CONST.DLG_BOX_W,
                            CONST.DLG_BOX_H,
                            0xff001e3c, null);

                    MDraw.drawString(g,
                            midX,
                            adtY + MyGame.getDensityValue(75),
                            str_npcAngry[angryNo],
                            0xffffffff, 2, MDraw.FONT_LARGESIZE);
                }
            }
        }

        if (map_on) {
            drawBlur(g);

            drawMap(g);
        }

        boxH = MyGame.getDensityValue(250);

        if (menu_on) {
            // gap is boxH/4, which gives four equal rows. At density 1 boxH is 250 and gap is 62,
            // so entries sit at midY -94, -32, +30 and +92.
            int gap = boxH / 4;

            if (menuState == 0) {
                MDraw.drawBox(g,
                        midX,
                        midY,
                        MyGame.getDensityValue(200),
                        boxH,
                        0xff001e3c, null);

                MDraw.drawDodgeImage(g,
                        globalImg[47],
                        midX - globalImg[47].getWidth() / 2,
                        midY - boxH / 2 + gap / 2 + selNo * gap - MyGame.getDensityValue(scrY + 10), 200);

                for (int i = 0; i < str_menuName.length; i++) {
                    MDraw.drawString(g,
                            midX,
                            midY - boxH / 2 + gap / 2 + i * gap,
                            str_menuName[i],
                            0xffffffff, 2, MDraw.FONT_LARGESIZE);
                }
            } else if (menuState == 1) {
                MDraw.drawBox(g,
                        midX,
                        midY,
                        MyGame.getDensityValue(200),
                        MyGame.getDensityValue(200),
                        0xff001e3c,
                        "ENERGY POP");

                for (int i = 0;
                     i < 4; i++) {
                    MDraw.drawImage(g, globalImg[44],
                            midX - MyGame.getDensityValue(100) + MyGame.getDensityValue(i * 50),
                            midY + MyGame.getDensityValue(20), MDraw.paint);
                }

                MDraw.drawImage(g, globalImg[51],
                        midX - MyGame.getDensityValue(100),
                        midY + MyGame.getDensityValue(20) - globalImg[51].getHeight(), MDraw.paint);

                MDraw.drawImage(g, globalImg[52],
                        midX + MyGame.getDensityValue(100) - globalImg[52].getWidth(),
                        midY + MyGame.getDensityValue(20) - globalImg[52].getHeight(), MDraw.paint);

                MDraw.drawImage(g, globalImg[49],
                        midX - MyGame.getDensityValue(100),
                        midY + MyGame.getDensityValue(26), MDraw.paint);

                MDraw.drawImage(g, globalImg[50],
                        midX + MyGame.getDensityValue(100) - globalImg[52].getWidth(),
                        midY + MyGame.getDensityValue(26) + globalImg[50].getHeight(), MDraw.paint);

                for (int i = 0; i < 3; i++) {
                    MDraw.drawHImage(g, slotImg[3],
                            midX - MyGame.getDensityValue(50) + MyGame.getDensityValue(i * 50),
                            midY - MyGame.getDensityValue(65), MDraw.paint);
                }

                MDraw.drawHImage(g, slotImg[4], midX, midY - MyGame.getDensityValue(30), MDraw.paint);

                g.save();

                g.clipRect(new RectF(midX - MyGame.getDensityValue(45), midY - MyGame.getDensityValue(17),
                        midX + MyGame.getDensityValue(45), midY - MyGame.getDensityValue(-6)));

                // ar_slot picks the image for each reel position and slotX gives its x. slotX has
                // 5 entries, so ar_slot must not be longer. The clip keeps reels inside a window
                // 90dp wide.
                for (int i = 0; i < ar_slot.length; i++) {
                    MDraw.drawVHImage(g, slotImg[ar_slot[i]],
                            slotX[i],
                            midY - MyGame.getDensityValue(14) + MyGame.getDensityValue(7), MDraw.paint);
                }

                g.restore();

                g.save();

                g.clipRect(new RectF(_mw, 0, _mw + MyGame.getDensityValue(480), MMain.scrH));
                if (itemState == 2) {
                    MDraw.drawString(g, midX,
                            midY - MyGame.getDensityValue(52),
                            "SELECT ENERGY",
                            0xff7af259, 2, MDraw.FONT_LARGESIZE);

                    MDraw.drawDodgeImage(g, globalImg[48],
                            midX - MyGame.getDensityValue(80) + MyGame.getDensityValue(curSel * 60) + scrY,
                            midY + MyGame.getDensityValue(40), 200);

                    MDraw.drawHImage(g, slotImg[0],
                            midX - MyGame.getDensityValue(30),
                            midY + MyGame.getDensityValue(40), MDraw.paint);

                    MDraw.drawHImage(g, slotImg[1],
                            midX + MyGame.getDensityValue(30),
                            midY + MyGame.getDensityValue(40), MDraw.paint);
                }
                /* Bet, Start */
                else if (itemState == 3) {
                    // With totPopWisp 10 and a multiplier of 3 this reads "10 X 3=30". The
                    // next-step line below spaces its "=" differently.
                    MDraw.drawString(g, midX,
                            midY - MyGame.getDensityValue(52),
                            Integer.toString(totPopWisp)
                                    + " X " + Integer.toString(ar_slotMulti[popStep])
                                    + "=" + Integer.toString(totPopWisp * ar_slotMulti[popStep]),
                            0xff7af259, 2, MDraw.FONT_LARGESIZE);

                    MDraw.drawHImage(g, globalImg[53],
                            midX - MyGame.getDensityValue(50),
                            midY + MyGame.getDensityValue(47), MDraw.paint);

                    MDraw.drawString(g, midX - MyGame.getDensityValue(50),
                            midY + MyGame.getDensityValue(50),
                            "BET",
                            0xff696b9d, 2, MDraw.FONT_LARGESIZE);

                    MDraw.drawHImage(g, globalImg[53],
                            midX + MyGame.getDensityValue(50),
                            midY + MyGame.getDensityValue(47), MDraw.paint);

                    MDraw.drawString(g, midX + MyGame.getDensityValue(50),
                            midY + MyGame.getDensityValue(50),
                            "START",
                            0xff696b9d, 2, MDraw.FONT_LARGESIZE);
                }
                /* Progress */
                else if (itemState == 1) {
                    for (int i = 0;
                         i < 3; i++) {
                        MDraw.drawImage(g, slotImg[5],
                                midX - MyGame.getDensityValue(46) + MyGame.getDensityValue(i * 31),
                                midY - MyGame.getDensityValue(22), MDraw.paint);
                    }

                    MDraw.drawString(g, midX,
                            midY - MyGame.getDensityValue(52),
                            "GOOD LUCK ...!",
                            0xff7af259, 2, MDraw.FONT_LARGESIZE);
                } else if (itemState == 4) {
                    /* Display result by slot type */
                    if (resultSlot == curPopWisp) {
                        // Another step is offered only while popStep < ar_slotMulti.length - 2, so
                        // ar_slotMulti[popStep + 1] stays within bounds. With length 5, steps are
                        // offered for popStep 0 through 2. Otherwise only "OK" is shown.
                        if (popStep < ar_slotMulti.length - 2) {
                            MDraw.drawString(g, midX,
                                    midY - MyGame.getDensityValue(49),
                                    "<NEXT STEP>",
                                    0xff7af259, 2, MDraw.FONT_LARGESIZE);

                            MDraw.drawString(g, midX,
                                    midY - MyGame.getDensityValue(35),
                                    Integer.toString(totPopWisp)
                                            + " X " + Integer.toString(ar_slotMulti[popStep + 1])
                                            + " = " + Integer.toString(totPopWisp * ar_slotMulti[popStep + 1]),
                                    0xff7af259, 2, MDraw.FONT_LARGESIZE);
                        }
                    } else {
                        MDraw.drawString(g, midX,
                                midY - MyGame.getDensityValue(52),
                                "FAILED ...",
                                0xff7af259, 2, MDraw.FONT_LARGESIZE);
                    }

                    if (popStep < ar_slotMulti.length - 2) {
                        MDraw.drawString(g, midX,
                                midY + MyGame.getDensityValue(40),
                                "Continue...?",
                                0xfffec605, 2, MDraw.FONT_LARGESIZE);

                        MDraw.drawString(g, midX - MyGame.getDensityValue(50),
                                midY + MyGame.getDensityValue(60),
                                "YES",
                                curSel == 0 ? 0xffff0000 : 0xffc1c1c1, 2, MDraw.FONT_LARGESIZE);

                        // curSel 0 highlights YES, and any other value highlights NO.
                        MDraw.drawString(g, midX + MyGame.getDensityValue(50),
                                midY + MyGame.getDensityValue(60),
                                "NO",
                                curSel == 0 ? 0xffc1c1c1 : 0xffff0000, 2, MDraw.FONT_LARGESIZE);
                    } else {
                        MDraw.drawString(g, midX,
                                midY + MyGame.getDensityValue(40),
                                "OK",
                                0xff000000, 2, MDraw.FONT_LARGESIZE);
                    }
                }

                g.restore();
            } else if (menuState == 2) {
                MDraw.drawBox(g,
                        midX,
                        midY,
                        MyGame.getDensityValue(200),
                        MyGame.getDensityValue(200),
                        0xff001e3c,
                        "EQUIP UP");

                g.save();

                int boxH1 = 100;

                g.clipRect(new RectF(midX - MyGame.getDensityValue(100),
                        midY - MyGame.getDensityValue(100),
                        midX + MyGame.getDensityValue(boxH1),
                        midY + MyGame.getDensityValue(100)));

                // The equipment image and name appear only while scrX <= 0. They, and the level
                // labels, slide with scrX.
                if (scrX <= 0) {
                    MDraw.drawImage(g,
                            midX - MyGame.getDensityValue(60) + MyGame.getDensityValue(scrX),
                            midY - MyGame.getDensityValue(50),
                            imgEquip[curSel]);

                    MDraw.drawString(g,
                            midX - MyGame.getDensityValue(20) + MyGame.getDensityValue(scrX),
                            midY - MyGame.getDensityValue(45),
                            str_equipName[curSel],
                            0xff31c0f2, 0, MDraw.FONT_SMALSIZE);
                }

                // Levels display 1-based: curWpnLv 0 shows "Lv1" and "Lv2".
                MDraw.drawString(g,
                        midX - MyGame.getDensityValue(60) + MyGame.getDensityValue(scrX),
                        midY - MyGame.getDensityValue(10),
                        "Lv" + (curWpnLv + 1),
                        0xffe3901a, 0, MDraw.FONT_SMALSIZE);

                MDraw.drawString(g,
                        midX + MyGame.getDensityValue(45) + MyGame.getDensityValue(scrX),
                        midY - MyGame.getDensityValue(10),
                        "Lv" + (curWpnLv + 2),
                        0xffe3901a, 0, MDraw.FONT_SMALSIZE);

                MDraw.drawImage(g,
                        midX - MyGame.getDensityValue(48), midY + MyGame.getDensityValue(10),
                        uiImg[1]);

                MDraw.drawImage(g,
                        midX - MyGame.getDensityValue(39), midY + MyGame.getDensityValue(18),
                        uiImg[2]);

                // len is the unfilled share of the bar. The black rect starts 100 - len units in
                // and covers the right end: len 0 covers nothing, len 100 covers the whole 100
                // units.
                int len = 100 - MMain.getPercent(100, curWpnTot, curWpnLv * 50 + 100);

                MDraw.fillRect(g,
                        midX - MyGame.getDensityValue(39) + MyGame.getDensityValue(100 - len),
                        midY + MyGame.getDensityValue(18),
                        MyGame.getDensityValue(len), MyGame.getDensityValue(9),
                        0xff000000);

                // In state 4 a blinking "Level Up!" replaces the count text.
                if (itemState == 4) {
                    if (stateCnt % 10 > 4) {
                        MDraw.drawString(g,
                                midX,
                                midY - MyGame.getDensityValue(10),
                                "Level Up!",
                                0xffffd202, 2, MDraw.FONT_LARGESIZE);
                    }
                } else {
                    MDraw.drawString(g,
                            midX + MyGame.getDensityValue(10),
                            midY + MyGame.getDensityValue(20),
                            curWpnTot + "/" + (curWpnLv * 50 + 100),
                            0xffffd202, 2, MDraw.FONT_SMALSIZE);
                }

                MDraw.drawImage(g,
                        midX + MyGame.getDensityValue(80), midY - MyGame.getDensityValue(15),
                        uiImg[14]);

                MDraw.drawMirrorImage(g,
                        midX - MyGame.getDensityValue(80), midY - MyGame.getDensityValue(15),
                        uiImg[14]);

                MDraw.drawHImage(g, globalImg[53],
                        midX, midY + MyGame.getDensityValue(47), MDraw.paint);

                MDraw.drawString(g, midX, midY + MyGame.getDensityValue(50),
                        "POWER UP",
                        0xff696b9d, 2, MDraw.FONT_SMALSIZE);
            } else if (menuState == 3) {
                MDraw.drawBox(g,
                        midX,
                        midY,
                        MyGame.getDensityValue(200),
                        MyGame.getDensityValue(150),
                        0xff001e3c,
                        "OPTION");

                int _gap = MyGame.getDensityValue(40);
                int _boxW = MyGame.getDensityValue(200);

                MDraw.drawDodgeImage(g, globalImg[47],
                        midX - _boxW / 2,
                        midY - _gap / 2 + curSel * _gap - MyGame.getDensityValue(10) + MyGame.getDensityValue(scrY), 200);

                MDraw.drawDodgeImage(g, globalImg[48],
                        midX - _boxW / 2 + MyGame.getDensityValue(30),
                        midY - _gap / 2 + curSel * _gap + MyGame.getDensityValue(scrY - 4), 200);

                MDraw.drawString(g, midX - _boxW / 6,
                        midY - _gap / 2,
                        "SOUND",
                        0xffffd202, 0, MDraw.FONT_LARGESIZE);

                MDraw.drawString(g, midX + _boxW / 6 + MyGame.getDensityValue(15),
                        midY - _gap / 2,
                        Integer.toString(curVolume),
                        0xffff0000, 0, MDraw.FONT_LARGESIZE);

                MDraw.drawString(g, midX - _boxW / 6,
                        midY + _gap / 2,
                        "VIBRATION",
                        0xffffd202, 0, MDraw.FONT_LARGESIZE);

                if (MMain.doVib) {
                    MDraw.drawString(g,
                            midX + _boxW / 6 + MyGame.getDensityValue(15),
                            midY + _gap / 2,
                            "ON",
                            0xffff0000, 0, MDraw.FONT_LARGESIZE);
                } else {
                    MDraw.drawString(g, midX + _boxW / 6 + MyGame.getDensityValue(15),
                            midY + _gap / 2,
                            "OFF",
                            0xffff0000, 0, MDraw.FONT_LARGESIZE);
                }
            }

            // This restore closes the save made in the EQUIP UP branch. ENERGY POP balances its
            // own two saves.
            g.restore();
        }

        if (nextCnt > 0) {
            // The wipe's left edge moves left by scrW/10 per nextCnt step. With scrW 800 the step
            // is 80, and nextCnt 10 puts the edge at adtX + ADT_W - 800. The edge image sits on
            // its left side, and a mirrored copy sits past its scrW + 100 width.
            MDraw.fillRect(g, adtX + ADT_W - MMain.scrW / 10 * nextCnt, adtY, MMain.scrW + 100, MMain.scrH, 0xff000000);

            MDraw.drawImage(g,
                    adtX + ADT_W - MMain.scrW / 10 * nextCnt - uiImg[10].getWidth(), adtY,
                    uiImg[10]);

            MDraw.drawMirrorImage(g,
                    adtX + ADT_W - MMain.scrW / 10 * nextCnt + MMain.scrW + 100, adtY,
                    uiImg[10]);

            // "ACT n" appears once actCnt passes 0 and the title once it passes 20. npcId 0 shows
            // "ACT 1", and npcId must stay within 0..5 for str_actTitle.
            if (actCnt > 0) {
                MDraw.drawString(g, midX,
                        midY - 50,
                        "ACT " + (npcId + 1),
                        0xffffffff, 2, MDraw.FONT_LARGESIZE);
            }

            if (actCnt > 20) {
                MDraw.drawString(g, midX,
                        midY + 10,
                        str_actTitle[npcId],
                        0xffffffff, 2, MDraw.FONT_LARGESIZE);
            }
        }

        if (verHelp_on) {
            MDraw.drawBox(g,
                    midX, midY,
                    MyGame.getDensityValue(200), MyGame.getDensityValue(150),
                    0xff001e3c, null);

            // Help lines sit 30 apart from midY - 60. Only the first line uses the highlight
            // colour.
            for (int i = 0; i < str_verHelp.length; i++) {
                if (i == 0) {
                    MDraw.drawString(g, midX,
                            midY - 60 + i * 30,
                            str_verHelp[i],
                            0xffffd202, 2, MDraw.FONT_LARGESIZE);
                } else
                    MDraw.drawString(g, midX,
                            midY - 60 + i * 30,
                            str_verHelp[i],
                            0xfffcf0c2, 2, MDraw.FONT_LARGESIZE);
            }
        }

    }

}
