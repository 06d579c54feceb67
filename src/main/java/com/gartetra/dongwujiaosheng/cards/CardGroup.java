/*
 * Holds a list of cards under one picture and card type, with a random UUID string id made at
 * construction, and hands out its cards one at a time through getCard.
 */
package com.gartetra.dongwujiaosheng.cards;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class CardGroup implements Serializable {
    /**
     * Next position getCard will read; shared by every caller of this group.
     */
    private int _index = 0;
    private int _pictureId;
    private int _cardTypeId;
    private List<Card> _cardList;
    private String _id;

    public CardGroup(int cardTypeId, int pictureId, List<Card> cardList){
        _pictureId = pictureId;
        _cardTypeId = cardTypeId;
        _cardList = cardList;
        _id = UUID.randomUUID().toString();
    }

    public List<Card> getCardList() {
        return _cardList;
    }
    public void setCardList(List<Card> _cardList) {
        this._cardList = _cardList;
    }

    public int getPictureId() { return _pictureId; }

    public void setPictureId(int pictureId) { this._pictureId = pictureId; }

    public int getCardTypeId() { return _cardTypeId; }
    public void setCardTypeId(int cardTypeId) { this._cardTypeId = cardTypeId; }

    public String getId() { return _id; }

    /**
     * Returns cards in list order, wrapping around; first true restarts at index 0. With three
     * cards, getCard(true) gives card 0, then calls with false give 1, 2, then 0 again. An empty
     * list gives null and leaves the index unchanged.
     */
    public Card getCard(boolean first) {
        Card card = null;

        if (_cardList.isEmpty())
            return null;

        if (first || _index >= _cardList.size())
            _index = 0;

        card = _cardList.get(_index);
        _index++;

        return card;
    }

    public static class Global{
        public static final String PREFS_NAME = "BabyCards";
    }
}
