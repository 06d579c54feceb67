/*
 * Supplies a given number of card groups for a card type and offers a release call.
 */
package com.gartetra.dongwujiaosheng.cards;

import java.util.List;

public interface ICardGroupsRepository {
    List<CardGroup> getCardGroups(int cardType, int countGroups);
    void release();
}
