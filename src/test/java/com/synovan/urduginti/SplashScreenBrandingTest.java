/*
 * Checks the launcher entry. The package's launch intent must name SplashScreenBranding. That
 * screen types its line one character every 120 ms, starts looping background music, and at
 * exactly 5 s starts MainMenu and finishes. A second test saves the music flag as off and expects
 * no background player at all.
 */
package com.synovan.urduginti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenBrandingTest {

    @Before
    public void setUp() {
        Host.setUp();
        // The player is static, so it is reset here; otherwise a player left by another test could
        // satisfy the null check or the plays check.
        SplashScreenBranding.mainMediaPlayerBack = null;
        // Robolectric otherwise runs the splash's animation frames back to back as it starts the
        // screen, moving the clock past the 5 s; paused, the clock moves only as the test lets it.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void launcherShowsSplashThenMainMenu() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.synovan.urduginti");
        assertEquals(SplashScreenBranding.class.getName(), launch.getComponent().getClassName());
        SplashScreenBranding splash = Robolectric.buildActivity(SplashScreenBranding.class, launch).setup().get();

        String line = "Learning is a lot of fun.";
        // The loop runs length + 1 times, checking each prefix from the empty one up to all 25
        // characters, and moves the clock 120 ms after each check.
        for (int typed = 0; typed <= line.length(); typed++) {
            assertEquals(line.substring(0, typed), splash.twtext.getText().toString());
            ShadowLooper.idleMainLooper(120, TimeUnit.MILLISECONDS);
        }
        assertEquals(line, splash.twtext.getText().toString());
        assertTrue(Host.plays(SplashScreenBranding.mainMediaPlayerBack, 101));
        assertTrue(SplashScreenBranding.mainMediaPlayerBack.isLooping());

        // The 26 steps have already moved the clock 3120 ms, so 5000 − 3120 − 1 = 1879 ms leaves
        // it 1 ms short of 5 s, when the splash must not yet be finishing.
        ShadowLooper.idleMainLooper(5000 - 120 * (line.length() + 1) - 1, TimeUnit.MILLISECONDS);
        assertFalse(splash.isFinishing());
        // This last millisecond reaches 5000 ms, the moment the splash must start MainMenu.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(MainMenu.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noBackgroundMusicWhenTheMusicFlagIsOff() {
        // The flag is saved before the activity is built, so that the splash reads it as off when
        // it starts.
        new SaveSoundState(RuntimeEnvironment.getApplication()).SaveSoundBackgroundState(false);
        Robolectric.buildActivity(SplashScreenBranding.class).setup();
        assertNull(SplashScreenBranding.mainMediaPlayerBack);
    }
}
