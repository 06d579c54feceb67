package com.gartetra.dongwujiaosheng.sound;

/**
 * Ordinals key the sounds of a sound service.
 */
public enum GameSoundCategory {
    Question,
    CardName,
    CardSound,
    Right,
    Wrong
}
