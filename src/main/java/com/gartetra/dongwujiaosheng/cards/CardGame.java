/*
 * Builds a round by taking one card from each group that the repository returns for a type, then
 * picks one of those cards at random as the card to find. Only the latest round is kept, so
 * isSelected, isAnswered and addAnswer refer to the map from the most recent createCardMap call.
 */
package com.gartetra.dongwujiaosheng.cards;

import java.util.Random;

/**
 * Builds each round from one card of each of up to countAnswers groups and picks the card to find
 * at random.
 */
public class CardGame implements ICardGame {
    private final ICardGroupsRepository _repository;
    private final Random _random = new Random();
    private CardMap _cardMap = new CardMap();

    public CardGame(ICardGroupsRepository repository) {
        _repository = repository;
    }

    @Override
    public CardMap createCardMap(int cardType, int countAnswers) {
        CardMap cardMap = new CardMap();
        for (CardGroup group : _repository.getCardGroups(cardType, countAnswers))
            cardMap.getCards().add(group.getCard(false));
        // With no groups for the type the size is zero, and Random.nextInt(0) throws
        // IllegalArgumentException.
        cardMap.setSelected(_random.nextInt(cardMap.getCards().size()));
        _cardMap = cardMap;
        return cardMap;
    }

    @Override
    public boolean isSelected(Card card) {
        // The check compares references, so only the exact Card object placed in this round counts
        // as selected.
        return card == _cardMap.getSelectedCard();
    }

    @Override
    public boolean isAnswered(Card card) {
        return _cardMap.getAnsweredCards().contains(card);
    }

    @Override
    public void addAnswer(Card card) {
        _cardMap.getAnsweredCards().add(card);
    }
}
