/*
 * Plain JUnit tests of the card rules. A round holds distinct cards of one type with exactly one
 * selected, and answers belong only to the current round. A group hands out its cards in turn, and
 * out-of-range selections or types give null.
 */
package com.gartetra.dongwujiaosheng.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class CardRulesTest {
    private final Card _a = new Card(1, 1, 1, -1);
    private final Card _b = new Card(2, 2, 2, -1);
    private final Card _c = new Card(3, 3, 3, -1);

    @Test
    public void cardGameTakesOneCardFromEachGroupOfTheTypeAndRecordsAnswers() {
        ICardGroupsRepository repository = CardGroupsRepository.getInstance();
        // Asking for 10 groups exceeds the four Fruits groups, so every Fruits card ends up in
        // typeCards.
        Set<Card> typeCards = new HashSet<>();
        for (CardGroup group : repository.getCardGroups(CardTypes.Fruits.ordinal(), 10))
            typeCards.addAll(group.getCardList());

        ICardGame game = new CardGame(repository);
        CardMap map = game.createCardMap(CardTypes.Fruits.ordinal(), 4);
        // Each group holds one card, so four groups give four distinct cards.
        assertEquals(4, new HashSet<>(map.getCards()).size());
        assertTrue(typeCards.containsAll(map.getCards()));
        assertTrue(map.getCards().contains(map.getSelectedCard()));
        int selected = 0;
        for (Card card : map.getCards())
            selected += game.isSelected(card) ? 1 : 0;
        assertEquals(1, selected);

        Card wrong = map.getCards().get(map.getCards().get(0) == map.getSelectedCard() ? 1 : 0);
        assertFalse(game.isAnswered(wrong));
        game.addAnswer(wrong);
        assertTrue(game.isAnswered(wrong));
        // The new round replaces the map, so the earlier answer no longer counts.
        assertEquals(2, game.createCardMap(CardTypes.Fruits.ordinal(), 2).getCards().size());
        assertFalse(game.isAnswered(wrong));
    }

    @Test
    public void groupGivesItsCardsInTurnAndWraps() {
        // getCard(false) returns a, b, c and then wraps to a. getCard(true) called right after
        // returns a again.
        CardGroup group = new CardGroup(0, 0, Arrays.asList(_a, _b, _c));
        assertSame(_a, group.getCard(false));
        assertSame(_b, group.getCard(false));
        assertSame(_c, group.getCard(false));
        assertSame(_a, group.getCard(false));
        assertSame(_a, group.getCard(true));
        // A group with no cards gives null.
        assertNull(new CardGroup(0, 0, new ArrayList<>()).getCard(false));
    }

    @Test
    public void selectedCardPastTheEndIsNull() {
        CardMap map = new CardMap();
        assertNull(map.getSelectedCard());
        map.setCards(Arrays.asList(_a, _b));
        map.setSelected(1);
        assertSame(_b, map.getSelectedCard());
        // Index 2 on two cards gives null rather than throwing.
        map.setSelected(2);
        assertNull(map.getSelectedCard());
    }

    @Test
    public void unknownCardTypeIsNull() {
        assertEquals(CardTypes.Things.ordinal(),
                CardTypesRepository.getInstance().getCardType(CardTypes.Things.ordinal()).getTypeId());
        // values().length is one past the last ordinal, so no card type matches it.
        assertNull(CardTypesRepository.getInstance().getCardType(CardTypes.values().length));
    }
}
