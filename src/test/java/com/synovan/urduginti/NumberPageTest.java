/*
 * Drives GintiPage, a pager of the hundred numbers opened at the zero-based index in the "data"
 * extra. Each page shows the number with its Urdu, English and roman words, and plays that
 * number's sound asset. Arrows and swipes move one page within 0..99. Play stops or replays the
 * sound, and the music button flips the stored counting-sound flag that later pages read. Back
 * returns to showginti with the same index, and the star adds or removes the number's favourite
 * row.
 */
package com.synovan.urduginti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import Model.HelperClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NumberPageTest {

    @Before
    public void setUp() {
        Host.setUp();
    }

    private static GintiPage open(int data) {
        GintiPage page = Robolectric.buildActivity(GintiPage.class, new Intent().putExtra("data", data)).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return page;
    }

    /** The pager's view of the page that shows the count. */
    private static View pageShowing(GintiPage page, int count) {
        // Searches every child, because the pager also keeps neighbouring pages as children, so
        // child order does not tell which number a child shows.
        for (int i = 0; i < page.pager.getChildCount(); i++) {
            View child = page.pager.getChildAt(i);
            if (((TextView) child.findViewById(R.id.countingtext)).getText().toString().equals(String.valueOf(count))) {
                return child;
            }
        }
        throw new AssertionError("no page shows " + count);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void swipe(GintiPage page, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // A down, a midway move and an up, 100 ms apart at one height, form a horizontal drag for
        // the pager to turn on.
        page.pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        page.pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        page.pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    @Test
    public void showsTheNumberItsWordsAndPlaysItsSound() throws Exception {
        GintiPage page = open(23);
        // Index 23 shows the number 24 and plays asset 24.mp3.
        assertEquals(23, page.pager.getCurrentItem());
        View shown = pageShowing(page, 24);
        assertEquals(HelperClass.listtitlesm[23], text(shown, R.id.urdutext));
        assertEquals(page.getResources().getStringArray(R.array.englishginti)[23], text(shown, R.id.englishtext));
        assertEquals(page.getResources().getStringArray(R.array.romanenglish)[23], text(shown, R.id.romantext));
        assertTrue(Host.plays(page.mPlayer, 24));
        // While the sound plays, the play button shows the pause icon.
        assertEquals(R.mipmap.ico_paus, shadowOf(page.play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void arrowsAndSwipesMoveBetweenPagesWithinTheRange() throws Exception {
        GintiPage page = open(23);
        page.nextpager.performClick();
        assertEquals(24, page.pager.getCurrentItem());
        assertTrue(Host.plays(page.mPlayer, 25));

        // A rightward finger move turns to the next number here: swipe(50, 300) takes index 24 to
        // 25.
        swipe(page, 50, 300);
        assertEquals(25, page.pager.getCurrentItem());
        assertTrue(Host.plays(page.mPlayer, 26));

        // The back arrow returns to 24, then a leftward swipe goes to 23.
        page.backpager.performClick();
        swipe(page, 300, 50);
        assertEquals(23, page.pager.getCurrentItem());

        page = open(0);
        assertEquals(View.INVISIBLE, page.backpager.getVisibility());
        // At index 0 the back arrow hides, and a swipe toward an earlier page leaves the index at
        // 0.
        swipe(page, 300, 50);
        assertEquals(0, page.pager.getCurrentItem());

        page = open(98);
        // The last index is 99: from 98, next reaches it and then hides.
        page.nextpager.performClick();
        assertEquals(99, page.pager.getCurrentItem());
        assertEquals(View.INVISIBLE, page.nextpager.getVisibility());
    }

    @Test
    public void playStopsOrReplaysAndMusicTurnsCountingSoundOffAndOn() throws Exception {
        GintiPage page = open(5);
        // Tapping play during playback stops it and shows the play icon; a second tap starts the
        // same sound again.
        page.play.performClick();
        assertFalse(page.mPlayer.isPlaying());
        assertEquals(R.mipmap.ico_play, Host.resourceOf(page.play.getDrawable()));
        page.play.performClick();
        assertTrue(Host.plays(page.mPlayer, 6));
        assertEquals(R.mipmap.ico_paus, Host.resourceOf(page.play.getDrawable()));

        page.music.performClick();
        assertFalse(new SaveSoundState(page).GetSoundCountingState());
        // With counting sound off, play is no longer clickable and the current sound stops.
        assertFalse(page.play.isClickable());
        assertFalse(page.mPlayer.isPlaying());
        assertEquals(R.mipmap.ico_music_off, Host.resourceOf(page.music.getDrawable()));

        // The flag holds for the next page opened.
        GintiPage next = open(6);
        assertFalse(next.play.isClickable());
        assertEquals(R.mipmap.ico_music_off, Host.resourceOf(next.music.getDrawable()));
        next.nextpager.performClick();
        // With counting sound off, moving to a page plays asset 102 rather than the number's own
        // sound.
        assertTrue(Host.plays(next.mPlayer, 102));
        assertFalse(next.play.isClickable());

        // page, opened earlier, still takes this click and turns the flag back on.
        page.music.performClick();
        assertTrue(new SaveSoundState(page).GetSoundCountingState());
        assertTrue(page.play.isClickable());
        assertEquals(R.mipmap.ico_music, Host.resourceOf(page.music.getDrawable()));
    }

    @Test
    public void backReturnsToTheListAtThisPageAndHomeToTheMenu() {
        GintiPage page = open(42);
        page.backbtn.performClick();
        Intent back = shadowOf(page).getNextStartedActivity();
        assertEquals(showginti.class.getName(), back.getComponent().getClassName());
        // The list is reopened with the same index 42, so it lands on the block holding number 43.
        assertEquals(42, back.getIntExtra("data", -1));

        page = open(42);
        // The back key returns to the list the same way, carrying the index.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(42, shadowOf(page).getNextStartedActivity().getIntExtra("data", -1));

        page = open(42);
        page.homebtn.performClick();
        assertEquals(MainMenu.class.getName(), Host.startedActivity(page));
    }

    @Test
    public void theStarTogglesTheStoredFavourite() {
        GintiPage page = open(23);
        View star = pageShowing(page, 24).findViewById(R.id.markedfavt);
        star.performClick();
        assertEquals(R.mipmap.ico_star_1, Host.resourceOf(star.getBackground()));
        // The star stores one favourite row with positionid 24, the number rather than the index
        // 23, and isfavourite 1.
        assertEquals(1, new Database.DB_Queries(page).getDatafromtable().size());
        assertEquals(24, new Database.DB_Queries(page).getDatafromtable().get(0).getPositionid());
        assertEquals(1, new Database.DB_Queries(page).getDatafromtable().get(0).getIsfavourite());

        GintiPage again = open(23);
        // A newly opened page reads the stored row: 24 shows the filled star and 25 the empty one.
        assertEquals(R.mipmap.ico_star_1, Host.resourceOf(pageShowing(again, 24).findViewById(R.id.markedfavt).getBackground()));
        assertEquals(R.mipmap.ico_star, Host.resourceOf(pageShowing(again, 25).findViewById(R.id.markedfavt).getBackground()));

        // A second tap on the same star removes the row rather than storing isfavourite 0.
        star.performClick();
        assertEquals(R.mipmap.ico_star, Host.resourceOf(star.getBackground()));
        assertEquals(0, new Database.DB_Queries(page).getDatafromtable().size());
    }
}
