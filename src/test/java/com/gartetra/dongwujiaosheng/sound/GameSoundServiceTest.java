/*
 * Checks GameSoundService through ISoundService. Sounds are loaded per GameSoundCategory ordinal,
 * and the init listener fires once for each batch of loads that finishes on the main looper.
 * playGroup plays the listed categories in order, calling onAfterSoundPlay with each sound's
 * position when it ends and onPlayComplete after the last one.
 */
package com.gartetra.dongwujiaosheng.sound;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.gartetra.dongwujiaosheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameSoundServiceTest {
    @Before
    public void everySoundLastsOneSecond() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void groupReportsEachSoundAfterItsEndAndInitListenerRunsOnceABatch() {
        ISoundService service = new GameSoundService(RuntimeEnvironment.getApplication());
        // An array cell lets the lambda increment the count.
        int[] inits = {0};
        service.setInitComplatedListener(() -> inits[0]++);
        service.load(GameSoundCategory.CardName.ordinal(), R.raw.animal_cat);
        service.load(GameSoundCategory.CardSound.ordinal(), R.raw.animal_cat_sound);
        shadowOf(getMainLooper()).idle();
        // Two loads queued before idling give one init call, not two.
        assertEquals(1, inits[0]);

        List<String> events = new ArrayList<>();
        service.playGroup(Arrays.asList(GameSoundCategory.Question.ordinal(),
                GameSoundCategory.CardName.ordinal(), GameSoundCategory.CardSound.ordinal()), 0, 0,
                new ISoundService.OnPlayCompleteListener() {
                    @Override
                    public void onPlayComplete() { events.add("complete"); }

                    @Override
                    public void onAfterSoundPlay(int position) { events.add("after " + position); }
                });
        // At 990 ms the first one-second sound has not ended, so nothing is reported.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(990));
        assertEquals(Arrays.asList(), events);
        // At 1010 ms the first sound has ended.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(Arrays.asList("after 0"), events);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Arrays.asList("after 0", "after 1"), events);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        // At 3010 ms the third sound has ended, and "complete" follows "after 2" in the same step.
        assertEquals(Arrays.asList("after 0", "after 1", "after 2", "complete"), events);

        // A later load starts a new batch, so the listener runs again.
        service.load(GameSoundCategory.CardName.ordinal(), R.raw.animal_dog);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, inits[0]);
    }
}
