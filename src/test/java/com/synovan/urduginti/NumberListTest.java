/*
 * Drives showginti, a grid of ten numbers per page over 1..100. It opens on the block holding the
 * zero-based index in the "data" extra, or on 1..10 when there is no extra. The arrows page by ten
 * and hide at either end. Tapping a cell waits about two seconds, then opens GintiPage with that
 * index. Stored favourites show a star, and back and the back key start MainMenu.
 */
package com.synovan.urduginti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import Database.DB_Queries;
import Model.HelperClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NumberListTest {

    @Before
    public void setUp() {
        Host.setUp();
    }

    /**
     * A null argument leaves the extra out entirely, to test the default block.
     */
    private static showginti open(Integer data) {
        Intent intent = new Intent();
        if (data != null) {
            intent.putExtra("data", data);
        }
        showginti list = Robolectric.buildActivity(showginti.class, intent).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list;
    }

    private static View cell(showginti list, int position) {
        // Asks the adapter for the cell at the position, with no view to reuse.
        return list.gridginti.getAdapter().getView(position, null, list.gridginti);
    }

    /** Checks that the list shows the ten numbers first..first+9, each with its Urdu word. */
    private static void assertBlock(showginti list, int first) {
        ListAdapter adapter = list.gridginti.getAdapter();
        assertEquals(10, adapter.getCount());
        for (int i = 0; i < 10; i++) {
            View cell = cell(list, i);
            assertEquals(String.valueOf(first + i), ((TextView) cell.findViewById(R.id.countingenglishtext)).getText().toString());
            // The Urdu word array is zero-based, so number n reads listtitlesm[n-1].
            assertEquals(HelperClass.listtitlesm[first + i - 1], ((TextView) cell.findViewById(R.id.countingurdutext)).getText().toString());
        }
    }

    @Test
    public void opensOnOneToTenAndPagesWithTheArrows() {
        showginti list = open(null);
        assertBlock(list, 1);
        assertEquals(View.INVISIBLE, list.backlist.getVisibility());
        assertEquals(View.VISIBLE, list.nextlist.getVisibility());

        list.nextlist.performClick();
        assertBlock(list, 11);
        assertEquals(View.VISIBLE, list.backlist.getVisibility());
        assertEquals(View.VISIBLE, list.nextlist.getVisibility());

        // Eight more pages from 11..20 reach 91..100, the last block, where next hides.
        for (int i = 0; i < 8; i++) {
            list.nextlist.performClick();
        }
        assertBlock(list, 91);
        assertEquals(View.INVISIBLE, list.nextlist.getVisibility());

        // Going back from the last block shows next again.
        list.backlist.performClick();
        assertBlock(list, 81);
        assertEquals(View.VISIBLE, list.nextlist.getVisibility());
    }

    @Test
    public void opensOnTheBlockOfTheNumberPassedIn() {
        // The extra is a zero-based index: 37 stands for number 38, which lies in block 31..40.
        assertBlock(open(37), 31);
    }

    @Test
    public void tappingACellSpinsItThenOpensItsPage() {
        showginti list = open(23);
        // Position 3 in block 21..30 is number 24, index 23, which is the value the page must
        // receive.
        list.gridginti.performItemClick(list.gridginti.getChildAt(3), 3, 3);
        // Nothing is started by 1.9 s, and the page is open by 2.1 s, so the delay lies between
        // those times.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(list).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(GintiPage.class.getName(), page.getComponent().getClassName());
        assertEquals(23, page.getIntExtra("data", -1));
    }

    @Test
    public void aStoredFavouriteShowsItsStar() {
        showginti list = open(23);
        // Favourites are keyed by the number itself: 24, at position 3, shows ico_star_2 while 25
        // beside it shows none.
        new DB_Queries(list).insertFavourtesinDb(24, 1);
        assertEquals(R.mipmap.ico_star_2, Host.resourceOf(cell(list, 3).findViewById(R.id.starsmark).getBackground()));
        assertEquals(0, Host.resourceOf(cell(list, 4).findViewById(R.id.starsmark).getBackground()));
        View reused = cell(list, 3);
        // Rebinding a starred view for an unstarred position must clear the star, not keep it from
        // the reused view.
        list.gridginti.getAdapter().getView(4, reused, list.gridginti);
        assertEquals(0, Host.resourceOf(reused.findViewById(R.id.starsmark).getBackground()));
    }

    @Test
    public void backButtonAndBackKeyOpenTheMainMenu() {
        showginti list = open(null);
        list.backbtn.performClick();
        assertEquals(MainMenu.class.getName(), Host.startedActivity(list));

        list = open(null);
        // The back key returns to MainMenu, the same as the back button.
        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainMenu.class.getName(), Host.startedActivity(list));
    }
}
