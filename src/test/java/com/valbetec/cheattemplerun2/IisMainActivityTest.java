/*
 * Robolectric tests of the launcher menu activity, IisMainActivity. They cover its toolbar, the
 * banner and interstitial requests it logs, the guide each button opens, the interstitial gate and
 * the exit prompt on back. Ad behaviour is checked only through messages logged under the "Ads"
 * tag, which logged counts.
 */
package com.valbetec.cheattemplerun2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IisMainActivityTest {

    /**
     * JUnit builds a new instance for each test, so each test starts from a freshly created menu.
     */
    private final IisMainActivity menu = Robolectric.setupActivity(IisMainActivity.class);

    /**
     * Counts exact matches among this test's "Ads" log entries. Robolectric resets the log between
     * tests, so counts begin with the menu's own setup.
     */
    private static long logged(String message) {
        return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.equals(message)).count();
    }

    @Test
    public void startShowsMenuAndRequestsAds() {
        Toolbar toolbar = menu.findViewById(R.id.toolbar);
        assertEquals(menu.getString(R.string.app_name), toolbar.getTitle());
        assertEquals(menu.getString(R.string.app_name), menu.getSupportActionBar().getTitle());
        assertTrue(menu.onCreateOptionsMenu(toolbar.getMenu()));
        // One banner request comes from the menu's setup alone.
        assertEquals(1, logged("banner requested"));
        assertEquals(1, logged("interstitial requested: " + menu.getString(R.string.is_inters)));
    }

    @Test
    public void eachButtonOpensItsGuideThenTheInterstitial() {
        int[] buttons = {R.id.btn, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7};
        Class<?>[] guides = {IisMainwv_one.class, IisMainwv_two.class, IisMainwv_three.class, IisMainwv_four.class,
                IisMainwv_five.class, IisMainwv_six.class, IisMainwv_seven.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(guides[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            // The count grows by one per click, so the interstitial must be loaded again after
            // each showing; the seventh click expects seven shows in total.
            assertEquals(i + 1, logged("interstitial shown"));
        }
    }

    @Test
    public void closedInterstitialIsRequestedAgain() {
        menu.findViewById(R.id.btn).performClick();
        // Two requests are expected: one at setup and one after the interstitial shown by the
        // click closes.
        assertEquals(2, logged("interstitial requested: " + menu.getString(R.string.is_inters)));
    }

    @Test
    public void interstitialShowsOnlyOnceLoaded() throws Exception {
        int[] opened = {0};
        InterstitialAd ad = new InterstitialAd(menu);
        ad.setAdUnitId("unit");
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                opened[0]++;
            }
        });
        Field field = IisMainActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        // The target is null because the field is static. Every later showinterer and offerload
        // call in this test works on this unloaded ad.
        field.set(null, ad);
        IisMainActivity.showinterer();
        assertEquals(0, opened[0]);
        IisMainActivity.offerload();
        IisMainActivity.offerload();
        // The second offerload must not request again because the first already loaded the ad, so
        // exactly one request is logged.
        assertEquals(1, logged("interstitial requested: unit"));
        IisMainActivity.showinterer();
        assertEquals(1, opened[0]);
    }

    @Test
    public void backAsksBeforeExit() {
        menu.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to Exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText());
        assertEquals(menu.getString(R.string.app_name), ((TextView) dialog.findViewById(R.id.alertTitle)).getText());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper runs the dialog's posted work. After the negative button, the
        // dialog must be gone and the activity must keep running.
        assertFalse(dialog.isShowing() || menu.isFinishing());

        menu.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }
}
