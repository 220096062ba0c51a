/*
 * Drives GameMenu. Each of the five game buttons must start its own game activity. Back, home and
 * the back key must all start MainMenu. The sound button must toggle the stored background-music
 * flag, the shared music player and its own icon together.
 */
package com.synovan.urduginti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameMenuTest {

    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void eachButtonStartsItsGame() {
        Class<?>[] games = { CountSelectGame1.class, CountSelectGame2.class, DragActivity1.class, BricksActivity.class, ReplaceDrag.class };
        for (int i = 0; i < games.length; i++) {
            // A fresh menu per button, so each check reads only the intent that one button
            // started.
            GameMenu menu = Host.open(GameMenu.class);
            // Buttons are listed in the same order as games, pairing button i with games[i].
            ImageView[] buttons = { menu.iv_gamebtn1, menu.iv_gamebtn2, menu.iv_gamebtn3, menu.iv_gamebtn4, menu.iv_gamebtn5 };
            buttons[i].performClick();
            assertEquals(games[i].getName(), Host.startedActivity(menu));
        }
    }

    @Test
    public void backHomeAndBackKeyOpenTheMainMenu() {
        GameMenu menu = Host.open(GameMenu.class);
        menu.backbtn.performClick();
        assertEquals(MainMenu.class.getName(), Host.startedActivity(menu));
        menu = Host.open(GameMenu.class);
        menu.homebtn.performClick();
        assertEquals(MainMenu.class.getName(), Host.startedActivity(menu));
        menu = Host.open(GameMenu.class);
        // onKeyDown must report the back key as handled, as well as starting the menu.
        assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(MainMenu.class.getName(), Host.startedActivity(menu));
    }

    @Test
    public void soundButtonFlipsTheMusicFlagAndIcon() {
        GameMenu menu = Host.open(GameMenu.class);
        assertEquals(R.mipmap.ico_sound, Host.resourceOf(menu.soundbtn.getDrawable()));
        menu.soundbtn.performClick();
        // The flag is read back through a new SaveSoundState, not from the menu's own fields.
        assertFalse(new SaveSoundState(menu).GetSoundBackgroundState());
        assertFalse(SplashScreenBranding.mainMediaPlayerBack.isPlaying());
        assertEquals(R.mipmap.ico_mute, Host.resourceOf(menu.soundbtn.getDrawable()));
        menu.soundbtn.performClick();
        assertTrue(new SaveSoundState(menu).GetSoundBackgroundState());
        // mainMediaPlayerBack is a static player on SplashScreenBranding, shared across screens,
        // and must resume when the flag turns back on.
        assertTrue(SplashScreenBranding.mainMediaPlayerBack.isPlaying());
        assertEquals(R.mipmap.ico_sound, Host.resourceOf(menu.soundbtn.getDrawable()));
    }
}
