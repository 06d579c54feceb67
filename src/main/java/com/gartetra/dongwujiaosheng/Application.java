/*
 * Builds one GameSoundService when the process starts, with the question, right and wrong sounds
 * loaded, and hands that same instance to every caller of getGameSoundService.
 */
package com.gartetra.dongwujiaosheng;

import com.gartetra.dongwujiaosheng.sound.GameSoundService;

/**
 * Holds the game's sound service for the whole process.
 */
public class Application extends android.app.Application {
    private GameSoundService _gameSoundService = null;

    @Override
    public void onCreate() {
        super.onCreate();
        _gameSoundService = new GameSoundService(this);
    }

    public GameSoundService getGameSoundService() {
        return _gameSoundService;
    }
}
