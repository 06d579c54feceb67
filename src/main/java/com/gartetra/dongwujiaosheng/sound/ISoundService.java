package com.gartetra.dongwujiaosheng.sound;

import java.util.List;

/**
 * Sounds keyed by GameSoundCategory ordinal. Listeners are called on the main thread.
 */
public interface ISoundService {
    /**
     * Called once the sounds asked for have loaded, and again after each later batch of loads.
     */
    void setInitComplatedListener(OnInitComplatedListener listener);
    void load(int category, int resId);
    void remove(int category);
    void play(int category);
    void play(int category, int delay, OnPlayCompleteListener listener);
    /**
     * Plays the categories one after another: delay ms before the first, pause ms between them.
     */
    void playGroup(List<Integer> categories, int delay, int pause, OnPlayCompleteListener listener);
    void stop();

    interface OnInitComplatedListener {
        void onInitComplated();
    }

    interface OnPlayCompleteListener {
        void onPlayComplete();
        void onAfterSoundPlay(int position);
    }
}
