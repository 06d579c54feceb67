/*
 * Read access to card categories, as the full list or one by type id.
 */
package com.gartetra.dongwujiaosheng.cards;

import java.util.List;

public interface ICardTypesRepository {
    List<CardType> getCardTypes();
    CardType getCardType(int type);
}
