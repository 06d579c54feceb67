/*
 * Robolectric tests that drive CardGameActivity and CardActivity on the main looper with fake
 * sounds of one second each. Every MediaPlayer created is recorded, so the tests can check which
 * resource played and when. Touches are synthetic down/up pairs, and time moves only through wait.
 * The tests cover marking wrong and right taps, opening the card screen, the new round on return,
 * pause and resume, stopping sound on destroy, and the card screen's delayed speech.
 */
package com.gartetra.dongwujiaosheng.cards;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.gartetra.dongwujiaosheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardGameActivityTest {
    /**
     * Holds the shadows of the MediaPlayers created in a test, in creation order.
     */
    private final List<ShadowMediaPlayer> _players = new ArrayList<>();

    @Before
    public void everySoundLastsOneSecond() {
        // Each source reports a 1000 ms length and no preparation delay, so a sound's completion
        // fires one second after it starts.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> _players.add(shadow));
    }

    static void touch(View view) {
        // Sends a down and an up at point (1,1); the activities' listeners act only on ACTION_UP.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    static void wait(int ms) {
        // Advances the paused main looper clock and runs the posts due within that span, such as
        // completions and delayed plays.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<RoundedImageView> cards(Activity activity) {
        // Idling first lets the grid lay out its children; only laid-out cells are returned.
        shadowOf(getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.cardGameGrid);
        List<RoundedImageView> images = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++)
            images.add(grid.getChildAt(i).findViewById(R.id.image));
        return images;
    }

    private static View mark(View image, int id) {
        // The tick and cross are siblings of the image inside card_item, so they are found through
        // the image's parent.
        return ((ViewGroup) image.getParent()).findViewById(id);
    }

    static ActivityController<CardGameActivity> game(CardTypes type) {
        return Robolectric.buildActivity(CardGameActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CardGameActivity.class).putExtra("cardType", type.ordinal())).setup();
    }

    private static RoundedImageView rightCard(Activity activity) {
        String question = ((TextView) activity.findViewById(R.id.textQuestion)).getText().toString();
        // Finds the card whose name fits the question text "Where is <name in lower case>?", so
        // the test needs English strings.
        return cards(activity).stream().filter(image -> question.equals("Where is "
                + activity.getString(((Card) image.getData()).getTextId()).toLowerCase() + "?")).findFirst().get();
    }

    @Test
    public void roundAsksForTheSelectedCardMarksTapsAndOpensTheCardScreen() {
        CardGameActivity activity = game(CardTypes.Animals).get();
        List<RoundedImageView> images = cards(activity);
        assertEquals(4, images.size());
        RoundedImageView right = rightCard(activity);
        // Takes the first or second cell, whichever is not the right card.
        RoundedImageView wrong = images.get(images.get(0) == right ? 1 : 0);

        // The test expects a tap before the one-second question has finished to leave no cross.
        touch(wrong);
        assertEquals(View.INVISIBLE, mark(wrong, R.id.imageWrong).getVisibility());
        wait(2000);
        touch(wrong);
        assertEquals(View.VISIBLE, mark(wrong, R.id.imageWrong).getVisibility());
        // The cross is hidden by hand, and the card tapped again; no cross should come back, so an
        // answered card is not marked a second time.
        mark(wrong, R.id.imageWrong).setVisibility(View.INVISIBLE);
        touch(wrong);
        assertEquals(View.INVISIBLE, mark(wrong, R.id.imageWrong).getVisibility());

        // The tick must show at once, and the card screen must open between 900 and 1900 ms after
        // the tap.
        touch(right);
        assertEquals(View.VISIBLE, mark(right, R.id.imageRight).getVisibility());
        wait(900);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        wait(1000);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(right.getData(), opened.getSerializableExtra("card"));

        // Coming back from the card screen should start a new round with the grid at half alpha
        // and all marks hidden. After two seconds the grid should be at full alpha and at least
        // two more players should have been created.
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, null);
        GridView grid = activity.findViewById(R.id.cardGameGrid);
        assertEquals(0.5f, grid.getAlpha(), 0);
        for (RoundedImageView image : cards(activity)) {
            assertEquals(View.INVISIBLE, mark(image, R.id.imageRight).getVisibility());
            assertEquals(View.INVISIBLE, mark(image, R.id.imageWrong).getVisibility());
        }
        int played = _players.size();
        wait(2000);
        assertEquals(1f, grid.getAlpha(), 0);
        assertTrue(_players.size() >= played + 2);
    }

    @Test
    public void rightCardStillOpensTheCardScreenAfterTheAppWasLeftAndResumed() {
        // The right card is tapped, then the app is left and resumed. A second tap on the same
        // card must still open the card screen.
        ActivityController<CardGameActivity> game = game(CardTypes.Animals);
        wait(2000);
        RoundedImageView right = rightCard(game.get());
        touch(right);
        game.pause().stop();
        wait(2000);
        game.restart().start().resume();
        touch(right);
        wait(2000);
        assertEquals(CardActivity.class.getName(),
                shadowOf(game.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void destroyingTheGameStopsTheQuestion() {
        ActivityController<CardGameActivity> game = game(CardTypes.Animals);
        wait(500);
        // Destroying the game half a second in, while the question plays, must leave the last
        // player released, in state END.
        game.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, _players.get(_players.size() - 1).getState());
    }

    @Test
    public void cardScreenShowsItsCardAndSpeaksItAfterTheDelay() {
        // Picks the cat card by its text id from the shuffled Animals groups.
        Card cat = CardGroupsRepository.getInstance().getCardGroups(CardTypes.Animals.ordinal(), 4).stream()
                .map(group -> group.getCardList().get(0))
                .filter(card -> card.getTextId() == R.string.animal_cat).findFirst().get();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CardActivity.class)
                .putExtra("card", cat).putExtra("delay", 500);
        CardActivity activity = Robolectric.buildActivity(CardActivity.class, start).setup().get();
        // "Cat" assumes the English resources are in use.
        assertEquals("Cat", ((TextView) activity.findViewById(R.id.cardName)).getText().toString());

        // With delay 500, no player exists at 400 ms and the name is playing by 600 ms. The name
        // ends at 1500 ms, and with no pause the cat's own sound is playing by 1600 ms.
        wait(400);
        assertTrue(_players.isEmpty());
        wait(200);
        assertEquals(R.raw.animal_cat, _players.get(0).getSourceResId());
        assertTrue(_players.get(0).isReallyPlaying());
        wait(1000);
        assertEquals(R.raw.animal_cat_sound, _players.get(1).getSourceResId());
        assertTrue(_players.get(1).isReallyPlaying());

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
