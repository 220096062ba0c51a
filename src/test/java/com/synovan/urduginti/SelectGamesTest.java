/*
 * Plays both select games for ten rounds each, through one shared routine. The routine reads each
 * round's expected question from helper.countSelectGameList and HelperClass.listtitlesm, then
 * finds the single option whose text is the answer. It checks the marks, the sounds, which options
 * still take taps, and the move to the next round. Game one shows a word over three numeral
 * options, and game two shows a numeral over four word options. Host.setUp runs before each test.
 */
package com.synovan.urduginti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import Model.CountSelectGame;
import Model.HelperClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The two select games: word to numeral (game 1) and numeral to word (game 2). */
@RunWith(RobolectricTestRunner.class)
public class SelectGamesTest {

    @Before
    public void setUp() {
        Host.setUp();
    }

    /**
     * Returns the index of the option whose text equals answer. It fails if no option matches, or
     * if a second one does, since right is then no longer -1.
     */
    private static int rightOption(TextView[] options, String answer) {
        int right = -1;
        for (int i = 0; i < options.length; i++) {
            if (options[i].getText().toString().equals(answer)) {
                assertEquals("one right option", -1, right);
                right = i;
            }
        }
        assertTrue(right >= 0);
        return right;
    }

    /**
     * Counts the ImageView siblings of an option, within its RelativeLayout parent, whose drawable
     * Host.resourceOf maps to shining_star. If the option's parent is not a RelativeLayout, the
     * cast throws.
     */
    private static int stars(TextView option) {
        RelativeLayout parent = (RelativeLayout) option.getParent();
        int stars = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ImageView
                    && Host.resourceOf(((ImageView) parent.getChildAt(i)).getDrawable()) == R.drawable.shining_star) {
                stars++;
            }
        }
        return stars;
    }

    /**
     * Plays ten rounds: in the first a wrong tap then the right one, then the right ones alone,
     * and checks the marks, the sounds, the next round and the play-again dialog.
     */
    private static void playTenRounds(BaseClass game, HelperClass helper, TextView question, TextView[] options, ImageView[] marks,
            boolean wordToNumeral) throws Exception {
        for (int round = 0; round < 10; round++) {
            CountSelectGame data = helper.countSelectGameList.get(round);
            String word = HelperClass.listtitlesm[data.question_index];
            // A numeral is one more than the index, so index 0 pairs listtitlesm[0] with "1", and
            // index 4 pairs it with "5".
            String numeral = String.valueOf(data.question_index + 1);
            assertEquals(wordToNumeral ? word : numeral, question.getText().toString());
            int right = rightOption(options, wordToNumeral ? numeral : word);
            // Every round must begin with all marks hidden, so the marks from the last round must
            // have been cleared during the one-second idle.
            for (ImageView mark : marks) {
                assertEquals(View.INVISIBLE, mark.getVisibility());
            }
            // Only round 0 checks the question tap and a wrong answer first; later rounds tap only
            // the right option.
            if (round == 0) {
                question.performClick();
                assertTrue(Host.plays(game.mPlayer, data.question_index + 1));

                // Picks the next option, wrapping around, so it always differs from the right one.
                // With three options and right = 2, wrong is 0.
                int wrong = (right + 1) % options.length;
                options[wrong].performClick();
                assertEquals(R.mipmap.wrong, Host.resourceOf(marks[wrong].getDrawable()));
                assertTrue(Host.plays(game.mPlayer, 108));
                // The wrong option must lose its listener while the right one keeps it, so that
                // only the right answer can still be tapped.
                assertFalse(options[wrong].hasOnClickListeners());
                assertTrue(options[right].hasOnClickListeners());
            }
            options[right].performClick();
            assertEquals(R.mipmap.right, Host.resourceOf(marks[right].getDrawable()));
            if (round == 0) {
                assertTrue(Host.plays(game.mPlayer, 107));
                assertEquals(5, stars(options[right]));
            }
            // Rounds 0 to 8 must lock the other options, and then one second of the main looper
            // lets the game move to its next round. Round 9 instead ends the game.
            if (round < 9) {
                assertFalse(options[(right + 1) % options.length].hasOnClickListeners());
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
        }
        // Once the tenth right answer is in, the player is checked against 200, and the play-again
        // dialog must be up with its yes button shown.
        assertTrue(Host.plays(game.mPlayer, 200));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.yespopup).isShown());
    }

    @Test
    public void gameOneAsksAWordAndTakesItsNumeral() throws Exception {
        CountSelectGame1 game = Host.open(CountSelectGame1.class);
        playTenRounds(game, game.helperClass, game.iv_question,
                new TextView[] { game.tv_answeroption1, game.tv_answeroption2, game.tv_answeroption3 },
                new ImageView[] { game.iv_answer1, game.iv_answer2, game.iv_answer3 }, true);
    }

    @Test
    public void gameTwoAsksANumeralAndTakesItsWord() throws Exception {
        CountSelectGame2 game = Host.open(CountSelectGame2.class);
        // Every question index is at least 4, so game two's numerals start at 5.
        for (CountSelectGame round : game.helperClass.countSelectGameList) {
            assertTrue(round.question_index >= 4);
        }
        playTenRounds(game, game.helperClass, game.tv_question,
                new TextView[] { game.tv_answeroption1, game.tv_answeroption2, game.tv_answeroption3, game.tv_answeroption4 },
                new ImageView[] { game.iv_answer1, game.iv_answer2, game.iv_answer3, game.iv_answer4 }, false);
    }
}
