/*
 * Keeps an in-memory table from each card-type ordinal to that type's groups, each holding a
 * single card. The table is filled on the first getCardGroups call and rebuilt on the next call
 * after release empties it. Callers get a shuffled copy, so reordering or trimming their list
 * never changes the table. The shared instance comes from getInstance.
 */
package com.gartetra.dongwujiaosheng.cards;

import com.gartetra.dongwujiaosheng.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Four card groups a CardTypes value, built on first use and again after release.
 */
public class CardGroupsRepository implements ICardGroupsRepository {
    /**
     * Null means the table is not built. Keys are CardTypes ordinals, and each list keeps the
     * order in which add was called.
     */
    private Map<Integer, List<CardGroup>> _cardGroups = null;
    private static CardGroupsRepository _instance = null;

    private void init() {
        // The twenty add calls below give four groups each to Animals, Transport, WildAnimals,
        // Things and Fruits.
        _cardGroups = new HashMap<>();
        // The first group of each type is the card that CardTypesRepository names.
        add(CardTypes.Animals, R.drawable.animal_icon_cat, R.string.animal_cat, R.raw.animal_cat, R.raw.animal_cat_sound);
        add(CardTypes.Animals, R.drawable.animal_icon_dog, R.string.animal_dog, R.raw.animal_dog, R.raw.animal_dog_sound);
        add(CardTypes.Animals, R.drawable.animal_icon_cow, R.string.animal_cow, R.raw.animal_cow, R.raw.animal_cow_sound);
        add(CardTypes.Animals, R.drawable.animal_icon_pig, R.string.animal_pig, R.raw.animal_pig, R.raw.animal_pig_sound);
        // A sound id of -1 marks a card with no sound of its own, so CardActivity plays only its
        // name.
        add(CardTypes.Transport, R.drawable.transport_icon_taxi_main, R.string.transport_taxi, R.raw.transport_taxi, -1);
        add(CardTypes.Transport, R.drawable.transport_icon_bus, R.string.transport_bus, R.raw.transport_bus, -1);
        add(CardTypes.Transport, R.drawable.transport_icon_car, R.string.transport_car, R.raw.transport_car, -1);
        add(CardTypes.Transport, R.drawable.transport_icon_train, R.string.transport_train, R.raw.transport_train, -1);
        add(CardTypes.WildAnimals, R.drawable.wild_icon_giraffe, R.string.wild_giraffe, R.raw.wild_giraffe, R.raw.wild_giraffe_sound);
        add(CardTypes.WildAnimals, R.drawable.wild_icon_lion, R.string.wild_lion, R.raw.wild_lion, R.raw.wild_lion_sound);
        add(CardTypes.WildAnimals, R.drawable.wild_icon_elephant, R.string.wild_elephant, R.raw.wild_elephant, R.raw.wild_elephant_sound);
        add(CardTypes.WildAnimals, R.drawable.wild_icon_monkey, R.string.wild_monkey, R.raw.wild_monkey, R.raw.wild_monkey_sound);
        add(CardTypes.Things, R.drawable.thing_icon_alarm, R.string.thing_alarm, R.raw.thing_alarm, -1);
        add(CardTypes.Things, R.drawable.thing_icon_telephone, R.string.thing_telephone, R.raw.thing_telephone, -1);
        add(CardTypes.Things, R.drawable.thing_icon_ball, R.string.thing_ball, R.raw.thing_ball, -1);
        add(CardTypes.Things, R.drawable.thing_icon_chair, R.string.thing_chair, R.raw.thing_chair, -1);
        add(CardTypes.Fruits, R.drawable.fruit_icon_apple, R.string.fruit_apple, R.raw.fruit_apple, -1);
        add(CardTypes.Fruits, R.drawable.fruit_icon_banana, R.string.fruit_banana, R.raw.fruit_banana, -1);
        add(CardTypes.Fruits, R.drawable.fruit_icon_orange, R.string.fruit_orange, R.raw.fruit_orange, -1);
        add(CardTypes.Fruits, R.drawable.fruit_icon_pear, R.string.fruit_pear, R.raw.fruit_pear, -1);
    }

    /**
     * A group of one card; the group shows its card's picture.
     */
    private void add(CardTypes type, int pictureId, int textId, int voiceId, int soundId) {
        // The group id is the type ordinal, and the group picture is the card's own picture.
        List<Card> cards = new ArrayList<>();
        cards.add(new Card(pictureId, textId, voiceId, soundId));
        // computeIfAbsent creates the list on the first add of each type.
        _cardGroups.computeIfAbsent(type.ordinal(), k -> new ArrayList<>())
                .add(new CardGroup(type.ordinal(), pictureId, cards));
    }

    /**
     * The type's groups in random order, at most countGroups of them.
     */
    @Override
    public synchronized List<CardGroup> getCardGroups(int cardType, int countGroups) {
        // Both this method and release lock the instance, so init never runs while release clears
        // the table.
        if (_cardGroups == null)
            init();

        // An unknown type yields an empty list. Copying first keeps the shuffle from reordering
        // the stored list.
        List<CardGroup> groups = new ArrayList<>(_cardGroups.getOrDefault(cardType, new ArrayList<>()));
        Collections.shuffle(groups);
        // Example: with four groups, countGroups 2 returns the first two after the shuffle, and
        // Integer.MAX_VALUE returns all four. Wrapping the subList in a new list detaches it from
        // the shuffled copy.
        return new ArrayList<>(groups.subList(0, Math.min(countGroups, groups.size())));
    }

    @Override
    public synchronized void release() {
        // The next getCardGroups builds new CardGroup and Card objects. Their turn positions start
        // over, and identity checks such as CardGame.isSelected no longer match the old cards.
        _cardGroups = null;
    }

    /**
     * Created lazily; the lock on the class keeps two threads from each creating an instance.
     */
    public static synchronized CardGroupsRepository getInstance() {
        if (_instance == null)
            _instance = new CardGroupsRepository();

        return _instance;
    }
}
