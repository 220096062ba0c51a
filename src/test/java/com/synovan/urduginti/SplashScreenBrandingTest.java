package com.synovan.urduginti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenBrandingTest {

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @Test
    public void launcherShowsSplashThenMainMenu() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.synovan.urduginti");
        assertEquals(SplashScreenBranding.class.getName(), launch.getComponent().getClassName());
        SplashScreenBranding splash = Robolectric.buildActivity(SplashScreenBranding.class, launch).setup().get();

        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        String typed = splash.twtext.getText().toString();
        assertTrue(typed, !typed.isEmpty() && "Learning is a lot of fun.".startsWith(typed));

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("Learning is a lot of fun.", splash.twtext.getText().toString());
        assertEquals(MainMenu.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
