/*
 * Holds the cards of one round, the index of the card to find, and a list of answered cards.
 */
package com.gartetra.dongwujiaosheng.cards;

import java.util.ArrayList;
import java.util.List;

public class CardMap {
    private List<Card> _cards = null;
    private int _selected = 0;
    private List<Card> _answered = null;

    public CardMap(){
        _answered = new ArrayList<>();
        _cards = new ArrayList<>();
    }

    public List<Card> getCards() {
        return _cards;
    }
    public void setCards(List<Card> _cards) {
        this._cards = _cards;
    }

    /**
     * Returns null when the selected index is past the end, as on an empty list with the default
     * index 0.
     */
    public Card getSelectedCard(){
        if(_cards.size() > _selected)
            return _cards.get(_selected);

        return null;
    }

    /**
     * Not checked against the list; getSelectedCard returns null for an out-of-range index.
     */
    public void setSelected(int selected) { _selected = selected; }

    public List<Card> getAnsweredCards() {
        return _answered;
    }
}
