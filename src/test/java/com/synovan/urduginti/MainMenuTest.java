/*
 * Drives MainMenu through each of its taps. The list, games and information buttons start their
 * screens, and the song button shows an unavailable notice. Rate and share send store and share
 * intents. The sound button toggles the stored music flag, which a GameMenu opened afterwards
 * reads. The back key finishes the activity.
 */
package com.synovan.urduginti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void tapsOpenTheListTheGamesAndTheInformation() {
        MainMenu menu = Host.open(MainMenu.class);
        menu.urduginti.performClick();
        assertEquals(showginti.class.getName(), Host.startedActivity(menu));
        // A new menu per tap, so each startedActivity check reads only the intent of that tap.
        menu = Host.open(MainMenu.class);
        menu.game.performClick();
        assertEquals(GameMenu.class.getName(), Host.startedActivity(menu));
        menu = Host.open(MainMenu.class);
        menu.infotap.performClick();
        assertEquals(InformationScreen.class.getName(), Host.startedActivity(menu));
    }

    @Test
    public void songShowsThatItIsUnavailable() {
        MainMenu menu = Host.open(MainMenu.class);
        menu.jinglesong.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Urdu Ginti", shadowOf(dialog).getTitle().toString());
        assertEquals("This Feature is Currently Unavailable.", shadowOf(dialog).getMessage().toString());
        // Pressing the positive button and letting the looper run must dismiss the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateOpensTheStoreAndShareOffersTheLink() {
        MainMenu menu = Host.open(MainMenu.class);
        menu.ratetap.performClick();
        // Without checkActivities, the market link is started whether or not anything resolves it.
        Intent rate = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.synovan.urduginti", rate.getDataString());

        menu.sharetap.performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Urdu Ginti App for Kids", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text must contain menu.link somewhere in its body.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(menu.link));
    }

    @Test
    public void soundButtonFlipsTheMusicAndTheNextScreenFollows() {
        // With nothing stored, both the music flag and the counting-sound flag read true.
        SaveSoundState fresh = new SaveSoundState(RuntimeEnvironment.getApplication());
        assertTrue(fresh.GetSoundBackgroundState());
        assertTrue(fresh.GetSoundCountingState());
        MainMenu menu = Host.open(MainMenu.class);
        assertTrue(SplashScreenBranding.mainMediaPlayerBack.isPlaying());
        assertEquals(R.mipmap.music_on_new, Host.resourceOf(menu.soundbtn.getDrawable()));

        menu.soundbtn.performClick();
        assertFalse(new SaveSoundState(menu).GetSoundBackgroundState());
        assertFalse(SplashScreenBranding.mainMediaPlayerBack.isPlaying());
        assertEquals(R.mipmap.music_off_new, Host.resourceOf(menu.soundbtn.getDrawable()));

        // A GameMenu opened next must show the mute icon and leave the music stopped, so it reads
        // the same flag.
        GameMenu next = Host.open(GameMenu.class);
        assertEquals(R.mipmap.ico_mute, Host.resourceOf(next.soundbtn.getDrawable()));
        assertFalse(SplashScreenBranding.mainMediaPlayerBack.isPlaying());

        // Clicking the first menu again turns the flag, the player and the icon back on.
        menu.soundbtn.performClick();
        assertTrue(new SaveSoundState(menu).GetSoundBackgroundState());
        assertTrue(SplashScreenBranding.mainMediaPlayerBack.isPlaying());
        assertEquals(R.mipmap.music_on_new, Host.resourceOf(menu.soundbtn.getDrawable()));
    }

    @Test
    public void backKeyClosesTheMenu() {
        MainMenu menu = Host.open(MainMenu.class);
        // The back key must be reported as handled and must finish the activity.
        assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(menu.isFinishing());
    }
}
