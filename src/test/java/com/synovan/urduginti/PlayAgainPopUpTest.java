/*
 * Checks both buttons of the dialog that PlayAgainPopUp shows over a BricksActivity. Yes must
 * start BricksActivity again, and no must start GameMenu, and each must finish the current game
 * screen. ShadowDialog.getLatestDialog picks up the dialog that ShowPopUP just opened.
 */
package com.synovan.urduginti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import Model.PlayAgainPopUp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayAgainPopUpTest {

    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void yesRestartsTheSameGameAndNoOpensTheGameMenu() {
        BricksActivity game = Host.open(BricksActivity.class);
        new PlayAgainPopUp().ShowPopUP(game);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yespopup).performClick();
        assertEquals(BricksActivity.class.getName(), Host.startedActivity(game));
        assertTrue(game.isFinishing());
        assertFalse(dialog.isShowing());

        // A fresh game is opened for the no half, because the first one is already finishing after
        // yes.
        game = Host.open(BricksActivity.class);
        new PlayAgainPopUp().ShowPopUP(game);
        ShadowDialog.getLatestDialog().findViewById(R.id.nopopup).performClick();
        assertEquals(GameMenu.class.getName(), Host.startedActivity(game));
        assertTrue(game.isFinishing());
    }
}
