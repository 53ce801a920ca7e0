/*
 * Shows one guide page in a WebView under a banner ad. onCreate requests the banner and loads the
 * start page. GuideWebViewClient then keeps web and file links in the same WebView, or hands links
 * ending in /blank to another app. prDialog is shared by the activity and its client and holds the
 * latest loading dialog. Back walks the WebView history before closing the activity.
 */
package com.valbetec.cheattemplerun2;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class IisMainwv_six extends AppCompatActivity {

    private AdView adView;
    private WebView webView;
    /**
     * Null until the first page starts. onPageFinished dismisses it but never clears it, so the
     * next page start dismisses the same dialog again before replacing it.
     */
    ProgressDialog prDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iis_ctrl_six);

        //Banner
        adView = findViewById(R.id.adView6);
        // Each callback only logs under "Admob BANNER" and then defers to the base listener; a
        // failed banner is not requested again.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("Admob BANNER", "Status: Banner onAdClosed");
                super.onAdClosed();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("Admob BANNER", "Status: Banner onAdFailedToLoad "+ i);
                super.onAdFailedToLoad(i);

            }
            @Override
            public void onAdOpened() {
                Log.d("Admob BANNER", "Status: Banner onAdOpened");
                super.onAdOpened();

            }

            @Override
            public void onAdLeftApplication() {
                Log.d("Admob BANNER", "Status: Banner onAdLeftApplication");
                super.onAdLeftApplication();

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        //Initial load Ad
        adView.loadAd(adRequest);

        // Must be assigned here, since onKeyDown and the client both dereference this field.
        webView = findViewById(R.id.webView6);
        webView.setWebViewClient(new GuideWebViewClient());
        webView.setClickable(false);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.getSettings().setJavaScriptEnabled(true);
        // A cached copy is used whenever one exists, even an expired one; the network is used only
        // when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.loadUrl("http://apps.example/cheattemplerun2games/ctrg_6/index.html");

    }

    //phone back button view
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down half is handled. Returning true consumes the back press so the
        // framework's default handling does not also finish the activity. Other keys fall through
        // to super.
        if (event.getAction() ==KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    //process web loading + jump 2 market + link sisipan
    private class GuideWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Any other scheme, such as market:, or a null url returns false, which leaves it to
            // the WebView's default handling.
            if (url != null&& (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:///"))) {
                String lastSegment = url.substring(url.lastIndexOf("/") + 1);
                if (lastSegment.equals("blank")) {
                    try {
                        // Removing "/blank" turns a url ending in .../more/blank into .../more for
                        // the outside app. String.replace removes every "/blank", not only the
                        // last one. If no app resolves the intent, the exception is ignored and
                        // the guide stays open.
                        Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("/"+lastSegment,"")));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        //stay on apps
                    }

                } else {
                    webView.loadUrl(url);
                }
                return true;
            }
            else
            {
                return false;
            }

        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            // Replacing rather than stacking dialogs keeps a fast second navigation from leaving
            // an earlier dialog on screen.
            if (prDialog != null)
            {
                prDialog.dismiss();
            }
            prDialog = new ProgressDialog(IisMainwv_six.this);
            prDialog.setMessage("Loading ...");
            prDialog.show();
        }
        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            if (prDialog != null)
            {
                prDialog.dismiss();
            }

        }

    }
}
