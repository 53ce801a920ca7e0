/*
 * Robolectric tests of the guide activities. Each guide must load its own page with the expected
 * WebView settings, and IisMainwv_one's client is used to check the link, dialog and back-key
 * rules. The fields give every test a fresh IisMainwv_one, its WebView and the client it
 * registered, so tests can call the client's callbacks directly.
 */
package com.valbetec.cheattemplerun2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class IisMainwvTest {

    private final Activity guide = Robolectric.setupActivity(IisMainwv_one.class);
    private final WebView web = guide.findViewById(R.id.webView);
    /**
     * Taken from the shadow so the callbacks can be driven without a real page load.
     */
    private final WebViewClient client = shadowOf(web).getWebViewClient();

    @Test
    public void guidesLoadTheirPages() {
        Class<?>[] guides = {IisMainwv_one.class, IisMainwv_two.class, IisMainwv_three.class, IisMainwv_four.class,
                IisMainwv_five.class, IisMainwv_six.class};
        // The IDs differ for each guide, so each layout's WebView is looked up by its own ID.
        int[] webViews = {R.id.webView, R.id.webView2, R.id.webView3, R.id.webView4, R.id.webView5, R.id.webView6};
        for (int i = 0; i < guides.length; i++) {
            WebView page = Robolectric.setupActivity(guides[i].asSubclass(Activity.class)).findViewById(webViews[i]);
            assertEquals("http://apps.example/cheattemplerun2games/ctrg_" + (i + 1) + "/index.html",
                    shadowOf(page).getLastLoadedUrl());
            WebSettings settings = page.getSettings();
            assertTrue(settings.getJavaScriptEnabled() && settings.supportZoom() && settings.getBuiltInZoomControls());
            assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, settings.getCacheMode());
            // The count also includes the banner request from the guide field's setup, so after
            // guide i the total is i + 2; for i = 0 it is 2. This only holds if each guide logs
            // exactly one entry while being set up.
            assertEquals(i + 2, ShadowLog.getLogsForTag("Ads").size()); // this guide's banner request
        }
    }

    @Test
    public void storeGuideLoadsTheAppsStorePage() {
        WebView page = Robolectric.setupActivity(IisMainwv_seven.class).findViewById(R.id.webView7);
        assertEquals("https://play.google.com/store/apps/details?id=com.valbetec.cheattemplerun2",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void loadingDialogShowsWhilePageLoads() {
        client.onPageStarted(web, "http://apps.example/a", null);
        ProgressDialog first = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading ...", shadowOf(first).getMessage());
        client.onPageStarted(web, "http://apps.example/b", null);
        ProgressDialog second = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The second page start must dismiss the first dialog and show a new one.
        assertTrue(!first.isShowing() && second.isShowing());
        client.onPageFinished(web, "http://apps.example/b");
        assertFalse(second.isShowing());
    }

    @Test
    public void webLinksLoadInTheGuide() {
        for (String url : new String[] {"http://apps.example/a", "https://apps.example/b", "file:///android_asset/c"}) {
            assertTrue(client.shouldOverrideUrlLoading(web, url));
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
        }
        // Other schemes and null return false, and none of these links may start another activity.
        assertFalse(client.shouldOverrideUrlLoading(web, "market://details?id=x"));
        assertFalse(client.shouldOverrideUrlLoading(web, (String) null));
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void blankLinksOpenOutside() {
        assertTrue(client.shouldOverrideUrlLoading(web, "https://apps.example/more/blank"));
        Intent intent = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://apps.example/more", intent.getDataString());

        // With activity checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, which exercises the client's catch path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "https://apps.example/more/blank"));
        // The swallowed exception must leave the guide running.
        assertFalse(guide.isFinishing());
    }

    @Test
    public void backGoesBackInThePageThenCloses() {
        ShadowWebView shadow = shadowOf(web);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        shadow.setCanGoBack(true);
        assertTrue(guide.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        // With history available, back calls goBack exactly once and must not finish the activity.
        assertTrue(shadow.getGoBackInvocations() == 1 && !guide.isFinishing());
        shadow.setCanGoBack(false);
        assertTrue(guide.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(guide.isFinishing());
    }
}
