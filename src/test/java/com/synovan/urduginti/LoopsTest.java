/*
 * Builds each listed screen through its whole lifecycle to destroy, then runs the main looper on,
 * so that any loop that still posts itself again shows up as a task left queued.
 */
package com.synovan.urduginti;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** The screens whose buttons pulse or turn in a loop that posts itself again. */
@RunWith(RobolectricTestRunner.class)
public class LoopsTest {

    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void aClosedScreenLeavesNoLoopQueued() {
        Class<?>[] screens = { MainMenu.class, GameMenu.class, showginti.class, GintiPage.class, CountSelectGame1.class, CountSelectGame2.class };
        for (Class<?> screen : screens) {
            Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().pause().stop().destroy();
            // Ten seconds lets every run posted before destroy fire; a loop that reposts itself
            // would leave a new task scheduled.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            // Zero means nothing is queued; the screen's name labels which one failed.
            assertEquals(screen.getName(), Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        }
    }
}
