/*
 * Describes one card category by its type id and the resource ids of its icon, name string and
 * background; picture and text ids can be changed later, while type and background are fixed at
 * construction.
 */
package com.gartetra.dongwujiaosheng.cards;

import java.io.Serializable;

public class CardType implements Serializable {
    private int _typeId;
    private int _pictureId;
    private int _textId;
    private int _backgroundId;

    public int getPictureId() {
        return _pictureId;
    }

    public void setPictureId(int id) {
        this._pictureId = id;
    }

    public int getTextId() {
        return _textId;
    }

    public void setTextId(int id) {
        this._textId = id;
    }

    public int getTypeId() { return _typeId; }

    public int getBackgroundId() {
        return _backgroundId;
    }

    public CardType(int typeId, int pictureId, int textId, int backgroundId) {
        _typeId = typeId;
        _pictureId = pictureId;
        _textId = textId;
        _backgroundId = backgroundId;
    }
}
