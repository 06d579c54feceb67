package com.gartetra.dongwujiaosheng.cards;

import java.io.Serializable;

/**
 * One picture card: picture, name text, voice and own sound resource ids. Serializable so it
 * can go into an Intent extra.
 */
public class Card implements Serializable {
    private int _pictureId;
    private int _textId;
    private int _voiceId;
    private int _soundId;

    /**
     * soundId -1 means the card has no sound of its own.
     */
    public Card(int pictureId, int textId, int voiceId, int soundId) {
        _pictureId = pictureId;
        _textId = textId;
        _voiceId = voiceId;
        _soundId = soundId;
    }

    public int getPictureId() { return _pictureId; }

    public int getTextId() { return _textId; }

    /**
     * One voice a card: the language code does not change it.
     */
    public int getVoiceId(String langCode) { return _voiceId; }

    public int getSoundId() { return _soundId; }
}
