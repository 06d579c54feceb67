/*
 * Lists the card categories; their ordinals serve as the type ids stored in CardType.
 */
package com.gartetra.dongwujiaosheng.cards;

public enum CardTypes {
    Animals,
    Transport,
    WildAnimals,
    Things,
    Fruits
}
