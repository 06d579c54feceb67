/*
 * Provides the fixed list of five card categories, each built from a CardTypes ordinal with its
 * icon, name and background resources, and looks one up by type id. getInstance gives a lazily
 * created shared instance, though the public constructor also allows separate ones.
 */
package com.gartetra.dongwujiaosheng.cards;

import com.gartetra.dongwujiaosheng.R;

import java.util.ArrayList;
import java.util.List;

public class CardTypesRepository implements ICardTypesRepository {
    private List<CardType> _cardTypes = new ArrayList<>();
    private static CardTypesRepository _instance = null;

    public CardTypesRepository() {
        init();
    }

    private void init() {
        // List order matches the CardTypes ordinals, so index and type id coincide here;
        // getCardType still searches by id.
        _cardTypes = new ArrayList<CardType>() {{
            add(new CardType(CardTypes.Animals.ordinal(), R.drawable.animal_icon_cat, R.string.animal_cat, R.drawable.animal_background));
            add(new CardType(CardTypes.Transport.ordinal(), R.drawable.transport_icon_taxi_main, R.string.transport_taxi, R.drawable.transport_background));
            add(new CardType(CardTypes.WildAnimals.ordinal(), R.drawable.wild_icon_giraffe, R.string.wild_giraffe, R.drawable.wild_background));
            add(new CardType(CardTypes.Things.ordinal(), R.drawable.thing_icon_alarm, R.string.thing_alarm, R.drawable.thing_background));
            add(new CardType(CardTypes.Fruits.ordinal(), R.drawable.fruit_icon_apple, R.string.fruit_apple, R.drawable.fruit_background));
        }};
    }

    @Override
    public List<CardType> getCardTypes() {
        return _cardTypes;
    }

    @Override
    public CardType getCardType(int id) {
        for(CardType type : _cardTypes){
            if(type.getTypeId() == id){
                return type;
            }
        }

        return null;
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized CardTypesRepository getInstance() {
        if (_instance == null)
            _instance = new CardTypesRepository();

        return _instance;
    }
}
