/*
 * Plays each drag game to its end with Host.drop, which feeds the activity a touch, a drop and a
 * drag end as a finger would. Each round, the test reads the layout the activity built and finds
 * the tile that belongs in each slot. On round 0 it first tries a wrong slot, checking the
 * wrong-drop sound and that nothing changed. It then drops the tile correctly and checks the round
 * counter. Between rounds the main looper runs two seconds, the length Host gives every sound, and
 * after the last round a dialog must be showing.
 */
package com.synovan.urduginti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import Model.HelperClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The three drag games: the missing tile (game 3), bricks (game 4) and ordering (game 5). */
@RunWith(RobolectricTestRunner.class)
public class DragGamesTest {

    @Before
    public void setUp() {
        Host.setUp();
    }

    /**
     * Text of a slot or tile for a word index. Index 0 gives "1", a newline, then listtitlesm[0].
     */
    private static String label(int index) {
        return (index + 1) + "\n" + HelperClass.listtitlesm[index];
    }

    private static void assertDialogShown() {
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gameThreeTakesTheTileThatFillsTheGap() throws Exception {
        DragActivity1 game = Host.open(DragActivity1.class);
        for (int round = 0; round < 10; round++) {
            // randomNew is the word index of the first of the four consecutive numbers shown this
            // round.
            int first = game.randomNew;
            TextView gap = null;
            for (int j = 0; j < 4; j++) {
                TextView slot = game.tv_list.get(j);
                assertEquals(label(first + j), slot.getText().toString());
                // The gap is the one slot drawn with background s8, and its text already holds the
                // number expected there.
                if (Host.resourceOf(slot.getBackground()) == R.mipmap.s8) {
                    assertNull("one gap", gap);
                    gap = slot;
                }
            }
            TextView right = null;
            for (TextView tile : game.tv_listAnswer) {
                // The correct tile is matched by its text against the gap's text.
                if (tile.getText().toString().equals(gap.getText().toString())) {
                    right = tile;
                }
            }
            if (round == 0) {
                // The slot after the gap, wrapping from 3 to 0, is already filled. Dropping there
                // must play 108.mp3, keep that slot's text and leave currentindex at 0.
                TextView other = game.tv_list.get((game.tv_list.indexOf(gap) + 1) % 4);
                Host.drop(game, right, (View) other.getParent());
                assertTrue(Host.plays(game.mPlayer, 108));
                assertEquals(label(first + game.tv_list.indexOf(other)), other.getText().toString());
                assertEquals(0, game.currentindex);
            }
            Host.drop(game, right, (View) gap.getParent());
            assertEquals(round + 1, game.currentindex);
            if (round == 0) {
                // Dropping the same tile on the filled gap again must not advance the counter a
                // second time.
                Host.drop(game, right, (View) gap.getParent());
                assertEquals(1, game.currentindex);
            }
            if (round < 9) {
                assertTrue(Host.plays(game.mPlayer, 107));
                // Two seconds covers the sound length set in Host.setUp. After it, the slot just
                // filled must show s8 again.
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                assertEquals(R.mipmap.s8, Host.resourceOf(gap.getBackground()));
            }
        }
        // No idle after round 9: the finishing dialog is expected straight after the last drop.
        assertDialogShown();
    }

    @Test
    public void gameFourFillsEachBrickOnlyOnItsOwnSlot() throws Exception {
        BricksActivity game = Host.open(BricksActivity.class);
        for (int round = 0; round < 10; round++) {
            int prefilled = -1;
            for (int i = 0; i < 6; i++) {
                // Slot i stands for word randomNew+i. There are six slots and exactly one is
                // prefilled.
                String word = HelperClass.listtitlesm[game.randomNew + i];
                String text = game.questionViewslist.get(i).getText().toString();
                if (!text.isEmpty()) {
                    assertEquals(-1, prefilled);
                    prefilled = i;
                    // The prefilled slot shows the Urdu word first and its number, randomNew+i+1,
                    // last.
                    assertTrue(text.startsWith(word) && text.endsWith(String.valueOf(game.randomNew + i + 1)));
                }
            }
            assertTrue(prefilled >= 0);
            for (int j = 0; j < 5; j++) {
                TextView brick = game.answerViewslist.get(j);
                String text = brick.getText().toString();
                // Each brick ends in its number after the last space, so its slot is that number
                // minus randomNew minus 1. With randomNew 20 and text ending "23", the slot is 2.
                int slot = Integer.parseInt(text.substring(text.lastIndexOf(' ') + 1)) - game.randomNew - 1;
                if (round == 0 && j == 0) {
                    int wrongSlot = 0;
                    // Starts from 0 and skips the brick's own slot and the prefilled one, so the
                    // wrong drop lands on an empty slot.
                    while (wrongSlot == slot || wrongSlot == prefilled) {
                        wrongSlot++;
                    }
                    Host.drop(game, brick, (View) game.questionViewslist.get(wrongSlot).getParent());
                    assertTrue(Host.plays(game.mPlayer, 108));
                    // A wrong drop must play 108.mp3 and leave the target slot empty.
                    assertEquals("", game.questionViewslist.get(wrongSlot).getText().toString());
                }
                Host.drop(game, brick, (View) game.questionViewslist.get(slot).getParent());
                assertEquals(brick.getText().toString(), game.questionViewslist.get(slot).getText().toString());
                // A correct drop copies the brick's text into its slot and sets the brick2
                // background.
                assertEquals(R.mipmap.brick2, Host.resourceOf(game.questionViewslist.get(slot).getBackground()));
                if (round == 0 && j == 0) {
                    // Dropping the same brick again must keep questioncount at 1.
                    Host.drop(game, brick, (View) game.questionViewslist.get(slot).getParent());
                    assertEquals(1, game.questioncount);
                }
            }
            // After all five bricks are placed, the round counter equals round+1.
            assertEquals(round + 1, game.currentindex);
            if (round < 9) {
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            }
        }
        assertDialogShown();
    }

    @Test
    public void gameFiveSwapsEachLabelIntoItsSlot() throws Exception {
        ReplaceDrag game = Host.open(ReplaceDrag.class);
        // Expected deal of the twelve labels: label i sits in container i but carries the text
        // that container scramble[i] wants. For example, label 0 carries container 3's tag.
        int[] scramble = { 3, 10, 4, 9, 11, 0, 7, 1, 5, 2, 6, 8 };
        for (int i = 0; i < 12; i++) {
            // Each container's tag is the label for word randomnumberslist[i], found by its
            // position in wordList.
            assertEquals(label(HelperClass.wordList.indexOf(game.randomnumberslist.get(i))), game.containerViewsList.get(i).getTag());
            assertEquals(game.containerViewsList.get(scramble[i]).getTag(), game.textViewsList.get(i).getText().toString());
        }
        ViewGroup wrongSlot = game.containerViewsList.get(1);
        // Label 5 carries container 0's tag (scramble[5] is 0), so container 1 is wrong for it.
        // The drop must play 108.mp3 and leave label 1 in place.
        Host.drop(game, game.textViewsList.get(5), wrongSlot);
        assertTrue(Host.plays(game.mPlayer, 108));
        assertSame(game.textViewsList.get(1), wrongSlot.getChildAt(0));

        // Fills containers 0 to 11 in order, each time finding the label whose text equals the
        // container's tag, wherever that label now sits.
        for (int k = 0; k < 12; k++) {
            ViewGroup slot = game.containerViewsList.get(k);
            TextView label = null;
            for (TextView candidate : game.textViewsList) {
                if (candidate.getText().toString().equals(slot.getTag())) {
                    label = candidate;
                }
            }
            // The game's animatedCurrent must be the label the test is about to move.
            assertSame(label, game.animatedCurrent);
            ViewGroup from = (ViewGroup) label.getParent();
            View replaced = slot.getChildAt(0);
            Host.drop(game, label, slot);
            assertSame(label, slot.getChildAt(0));
            if (from != slot) {
                // A correct drop swaps: the view that was in the target moves into the label's old
                // container.
                assertSame(replaced, from.getChildAt(0));
            }
            // Before the last slot: no dialog yet, 107.mp3 plays, and animatedCurrent moves on to
            // another label.
            if (k < 11) {
                assertNull(ShadowDialog.getLatestDialog());
                assertTrue(Host.plays(game.mPlayer, 107));
                assertNotEquals(label, game.animatedCurrent);
            }
        }
        assertDialogShown();
    }
}
