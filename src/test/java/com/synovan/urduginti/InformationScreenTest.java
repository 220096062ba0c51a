/*
 * Drives InformationScreen. Three tabs swap the content of one text view and show only that tab's
 * underline. Each icon starts a view intent, a share chooser or a mail chooser. When only the web
 * store link resolves to an activity, rate opens that link, on this screen and on MainMenu. Back
 * and the back key return to MainMenu.
 */
package com.synovan.urduginti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InformationScreenTest {

    @Before
    public void setUp() {
        Host.setUp();
    }

    /**
     * The shown text must be the tab's string, with the given underline VISIBLE and the other two
     * INVISIBLE rather than GONE.
     */
    private static void assertTab(InformationScreen info, int text, View line) {
        assertEquals(info.getString(text), info.textview.getText().toString());
        for (View underline : new View[] { info.malomatline, info.hidayatline, info.hamarybaryline }) {
            assertEquals(underline == line ? View.VISIBLE : View.INVISIBLE, underline.getVisibility());
        }
    }

    @Test
    public void eachTabShowsItsTextAndOnlyItsUnderline() {
        InformationScreen info = Host.open(InformationScreen.class);
        // Before any tap, the first tab's text is already shown.
        assertEquals(info.getString(R.string.malomatsetails), info.textview.getText().toString());
        info.hamarybarytap.performClick();
        assertTab(info, R.string.hamrybarymdetails, info.hamarybaryline);
        info.hidayattap.performClick();
        assertTab(info, R.string.hidayatdetails, info.hidayatline);
        info.malomattap.performClick();
        assertTab(info, R.string.malomatsetails, info.malomatline);
    }

    /**
     * Clicks the icon and returns the intent it started, consuming it so the next tap reads its
     * own.
     */
    private static Intent tap(InformationScreen info, View icon) {
        icon.performClick();
        return shadowOf(info).getNextStartedActivity();
    }

    @Test
    public void iconsOpenTheirPagesShareAndMail() {
        InformationScreen info = Host.open(InformationScreen.class);
        assertEquals("http://studio.example", tap(info, info.littletreelogo).getDataString());
        assertEquals("https://play.google.com/store/search?q=ExampleStudioApps", tap(info, info.moreicon).getDataString());
        assertEquals("market://details?id=com.synovan.urduginti", tap(info, info.rateicon).getDataString());
        assertEquals("https://www.facebook.com/examplestudio/", tap(info, info.facebooktap).getDataString());
        assertEquals("https://plus.google.com/u/0/000000000000000000000", tap(info, info.gmailtap).getDataString());
        assertEquals("https://twitter.com/ExampleStudio", tap(info, info.twittertap).getDataString());

        // Share wraps its send intent in a chooser, so the subject is read from the wrapped
        // EXTRA_INTENT.
        Intent share = tap(info, info.shareicon).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Urdu Ginti App for Kids", share.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent chooser = tap(info, info.contacticon);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        // The mail intent has type message/rfc822 and a single recipient in EXTRA_EMAIL.
        assertEquals("info@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void rateOnThisScreenAndTheMenuOpensTheWebStorePageWhereNoAppTakesTheMarketLink() {
        InformationScreen info = Host.open(InformationScreen.class);
        // With checkActivities on, starting an intent that no activity resolves fails. The
        // unregistered market link therefore cannot be started, and the screen must fall back to
        // info.link.
        shadowOf(info.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web link is made resolvable, through a fake browser entry for a view intent on
        // it.
        shadowOf(info.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(info.link)), browser);
        assertEquals(info.link, tap(info, info.rateicon).getDataString());
        // MainMenu must apply the same fallback; checkActivities, set on the application, still
        // applies to it.
        MainMenu menu = Host.open(MainMenu.class);
        menu.ratetap.performClick();
        assertEquals(info.link, shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAndBackKeyOpenTheMainMenu() {
        InformationScreen info = Host.open(InformationScreen.class);
        info.ivBack.performClick();
        assertEquals(MainMenu.class.getName(), Host.startedActivity(info));
        info = Host.open(InformationScreen.class);
        assertTrue(info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(MainMenu.class.getName(), Host.startedActivity(info));
    }
}
