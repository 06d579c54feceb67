/*
 * Robolectric tests of the app's navigation and language choice: MainActivity's grid opens
 * CardGroupsActivity, a group opens CardActivity, and the play button opens CardGameActivity. Each
 * step is checked through the next Intent the shadow recorded and its "cardType" or "card" extra;
 * types travel as CardTypes ordinals. The language lives under "lang" in the preferences named
 * CardGroup.Global.PREFS_NAME, and the language tests read it back through the prefix of a freshly
 * built game's question text.
 */
package com.gartetra.dongwujiaosheng.cards;

import static android.os.Looper.getMainLooper;
import static com.gartetra.dongwujiaosheng.cards.CardGameActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.gartetra.dongwujiaosheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void soundsHaveALength() {
        // Every data source reports a 1000 ms duration and no preparation delay, so sounds the
        // activities play finish on the looper clock.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Builds a new Fruits game on each call, so the text reflects whatever language is stored at
     * that moment.
     */
    private static String question() {
        CardGameActivity game = CardGameActivityTest.game(CardTypes.Fruits).get();
        return ((TextView) game.findViewById(R.id.textQuestion)).getText().toString();
    }

    @Test
    public void startShowsTheCardTypesAndATouchOpensItsGroups() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted main-looper work so the grid has its children before they are counted.
        shadowOf(getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.cardTypesGrid);
        // One grid cell per CardTypes value, in enum order, which the touch below relies on.
        assertEquals(CardTypes.values().length, grid.getChildCount());

        touch(grid.getChildAt(CardTypes.WildAnimals.ordinal()).findViewById(R.id.image));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardGroupsActivity.class.getName(), opened.getComponent().getClassName());
        // The extra is the int ordinal, not the enum value.
        assertEquals(CardTypes.WildAnimals.ordinal(), opened.getSerializableExtra("cardType"));
        // Exactly one activity is started per touch.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void groupsScreenOpensAGroupsCardAndPlaysTheType() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CardGroupsActivity.class)
                .putExtra("cardType", CardTypes.Transport.ordinal());
        CardGroupsActivity activity = Robolectric.buildActivity(CardGroupsActivity.class, start).setup().get();
        shadowOf(getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.cardGroupsGrid);
        // Transport shows four groups; the test touches the last one.
        assertEquals(4, grid.getChildCount());

        // Each cell's image carries its CardGroup as the view tag.
        CardGroup group = (CardGroup) grid.getChildAt(3).findViewById(R.id.image).getTag();
        assertEquals(CardTypes.Transport.ordinal(), group.getCardTypeId());
        touch(grid.getChildAt(3).findViewById(R.id.image));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardActivity.class.getName(), opened.getComponent().getClassName());
        // Only membership in the touched group is asserted, not which of its cards opens.
        assertTrue(group.getCardList().contains((Card) opened.getSerializableExtra("card")));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Play starts the game for the screen's own type, Transport.
        activity.findViewById(R.id.btnPlay).performClick();
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardGameActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(CardTypes.Transport.ordinal(), opened.getSerializableExtra("cardType"));
    }

    @Test
    public void touchingALanguageStoresItAndTheGameSpeaksIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ListView langs = activity.findViewById(R.id.langList);
        // The second row of the language list is Russian, stored as "ru".
        touch(langs.getChildAt(1));
        assertEquals("ru", activity.getSharedPreferences(CardGroup.Global.PREFS_NAME, Context.MODE_PRIVATE)
                .getString("lang", null));
        assertTrue(question().startsWith("Где "));
    }

    @Test
    @Config(qualifiers = "es")
    public void languageIsTheDevicesWhenNoneIsStoredAndEnglishWhenTheStoredOneIsNotOffered() {
        assertTrue(question().startsWith("¿Dónde está "));
        // commit() writes synchronously, so the next question() sees "de".
        RuntimeEnvironment.getApplication().getSharedPreferences(CardGroup.Global.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString("lang", "de").commit();
        assertTrue(question().startsWith("Where is "));
    }
}
