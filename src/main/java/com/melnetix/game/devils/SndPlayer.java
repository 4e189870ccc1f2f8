/*
 * Plays game sounds by index into a table of raw resources. Looping sounds and index 2 go through
 * one MediaPlayer, and every other index goes through a SoundPool that loads its samples when the
 * SoundManager is built. Volume is the shared static MCanvas.curVolume, ranging from 0 to 3; when
 * it is zero, playSound does nothing. The constructor builds the SoundManager, which playSound and
 * stop both rely on. mIndex keeps the last requested sound, so stop knows which pool stream to
 * pause.
 */
package com.melnetix.game.devils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class SndPlayer {

    private static final int VOL_LEVEL = 3;

    private static boolean isSoundEnabled = true;
    Context mContext;

    MediaPlayer mMediaPlayer;

    SoundManager soundManager;

    private static final int[] PLAYERS_RES_IDS = {
            R.raw.snd00,
            R.raw.snd01,
            R.raw.snd02,
            R.raw.snd03,
            R.raw.snd04,

            R.raw.snd05,
            R.raw.snd06,
            R.raw.snd07,
            R.raw.snd08,
            R.raw.snd09,

            R.raw.snd10,
            R.raw.snd11,
            R.raw.snd12,

            R.raw.snd13,
            R.raw.snd14,
            R.raw.snd15,
            R.raw.snd16,
            R.raw.snd17,
            R.raw.snd18,
            R.raw.snd19,
            R.raw.snd20,
            R.raw.snd21,
            R.raw.snd22,
    };

    private static final int[] PLAYERS_PRIORITY = {
            1,1,1,
    };

    private SoundPool soundPool;

    private int[] idToStream;
    /**
     * Holds the last SoundPool stream ID for each sound index so stopPlayer can target it; an
     * entry stays 0 until that sound plays through the pool.
     */
    private int[] streams = new int[PLAYERS_RES_IDS.length];

    /**
     * Gain is curVolume times 0.33: at curVolume 3 this gives 0.99, and at 1 it gives 0.33.
     */
    public void playSound(int i,boolean loop) {
        mIndex = i;
        mLoop = loop;
        if(MCanvas.curVolume!=0){
            if (mLoop ) {
                // Any current player is stopped, reset and released before being replaced, so only
                // one MediaPlayer exists at a time.
                if(mMediaPlayer!=null){
                    mMediaPlayer.stop();
                    mMediaPlayer.reset();
                    mMediaPlayer.release();
                }

                mMediaPlayer = null;
                mMediaPlayer =  MediaPlayer.create(mContext, PLAYERS_RES_IDS[i]);
                mMediaPlayer.setVolume(MCanvas.curVolume * 0.33F, MCanvas.curVolume * 0.33F);
                mMediaPlayer.setLooping(loop);
                mMediaPlayer.start();
            } else  if (i==2) {
                if(mMediaPlayer!=null){
                    mMediaPlayer.stop();
                    mMediaPlayer.reset();
                    mMediaPlayer.release();
                }

                mMediaPlayer = null;
                mMediaPlayer =  MediaPlayer.create(mContext, PLAYERS_RES_IDS[i]);
                mMediaPlayer.setVolume(MCanvas.curVolume * 0.33F, MCanvas.curVolume * 0.33F);
                mMediaPlayer.setLooping(loop);
                mMediaPlayer.start();

            }
            else {
                // Only indices 4 and up have a sample ID loaded in idToStream.
                soundManager.play(mIndex, mLoop);
            }
        }
    }

    int mIndex;
    boolean mLoop;

    /**
     * Does nothing until a MediaPlayer sound has been started, since the player is null until then.
     */
    public void restart() {
        if(mMediaPlayer!=null)
            mMediaPlayer.start();
    }

    public void pause() {
        if(mMediaPlayer!=null)
            mMediaPlayer.pause();
    }

    public void setVolume(int state) {
        MCanvas.curVolume = state;
    }

    /**
     * Cycles the volume through 0, 1, 2, 3. Stepping past 3 (3 becomes 4, then 0) mutes and stops
     * current playback.
     */
    public void setVolume() {
        MCanvas.curVolume++;
        if (MCanvas.curVolume > VOL_LEVEL) {
            MCanvas.curVolume = 0;
            this.stop();
        }
    }

    public void changeVol(int i, boolean b) {

    }

    public class SoundManager {
        /**
         * A pool with one stream plays a single sound at a time, so starting a new pool sound can
         * cut off the one already playing.
         */
        private SoundPool playerPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);

        public SoundManager(Context context, int playerPoolSize) {
            idToStream = new int[PLAYERS_RES_IDS.length];
            // the first sounds are played through MediaPlayer and are not preloaded
            for (int i = 4; i < idToStream.length; i++) {
                idToStream[i] = playerPool.load(context, PLAYERS_RES_IDS[i], 1);
            }
        }

        public void onDispose() {
            playerPool.release();
        }

        public int play(int playerId, boolean loop) {
            int streamId = 0;
            AudioManager audioManager =
                    (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (isSoundEnabled) {
                // Stores the returned stream ID in streams so a later stopPlayer call can reach
                // it. The method returns 0 when sound is disabled.
                streamId = streams[playerId] = playerPool.play(idToStream[playerId], MCanvas.curVolume * 0.33F, MCanvas.curVolume * 0.33F, 1, 0, 1f);
            }
            return streamId;
        }

        public void stopPlayer(int playerId, boolean resetMediaTime) {
            // True stops the stream for good; false only pauses it.
            if (resetMediaTime) {
                playerPool.stop(streams[playerId]);
            } else {
                playerPool.pause(streams[playerId]);
            }
        }
    }

    public void stop() {
        if(mMediaPlayer!=null){
            mMediaPlayer.stop();

        }
        // Pauses rather than stops the last pool sound, chosen through mIndex.
        soundManager.stopPlayer(mIndex, false);
    }

    public int getVolume() {
        return MCanvas.curVolume;
    }

    public void doVib(int time) {
        // Each unit of time is 150 ms, so time 2 vibrates for 300 ms.
        MyGame.vib.vibrate(time * 150);
    }

    public SndPlayer(Context context) {
        mContext = context;

        // Building the SoundManager here loads the pool samples before any playSound call.
        soundManager = new SoundManager(mContext, 2);
    }

    public synchronized void play(byte[] music, boolean loop) {

    }
}
