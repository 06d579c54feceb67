/*
 * Contract for building a round's card map for a card type and tracking which card is the target
 * and which are answered.
 */
package com.gartetra.dongwujiaosheng.cards;

public interface ICardGame {
    CardMap createCardMap(int cardType, int countAnswers);
    boolean isSelected(Card card);
    boolean isAnswered(Card card);
    void addAnswer(Card card);
}
