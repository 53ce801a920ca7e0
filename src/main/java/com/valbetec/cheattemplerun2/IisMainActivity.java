/*
 * Runs the launcher screen of a guide app. It loads a banner and one interstitial ad, sends seven
 * buttons to seven page activities, and asks for confirmation before closing on back. onCreate
 * must run first, because it builds the static interstitial that offerload and showinterer read.
 * Each button press starts its page activity and then calls showinterer, which shows the
 * interstitial only if one has finished loading. When that ad closes, its listener calls offerload
 * to request the next one.
 */
package com.valbetec.cheattemplerun2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class IisMainActivity extends AppCompatActivity implements View.OnClickListener {

    private AdView adView;
    /**
     * Static so the static offerload and showinterer can reach it; each onCreate replaces it with
     * a new ad built on the newest activity instance.
     */
    private static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iis_activity_default);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Interstitial
        interstitialAd=new InterstitialAd(this);
        // The ad unit id comes from a string resource and has to be set before loadAd, which is
        // why it comes ahead of the initial load below.
        interstitialAd.setAdUnitId(getString(R.string.is_inters));
        // Any exception while attaching the listener is swallowed, so the activity carries on
        // without the reload-on-close step.
        try{
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                public void onAdOpened(){
                    super.onAdOpened();
                }
                public void onAdLeftApplication(){
                    super.onAdLeftApplication();
                }
                // Reloading on close refills the ad after each display; without it showinterer
                // would find nothing loaded after the first show.
                public void onAdClosed() {
                    super.onAdClosed();
                    offerload();
                }
                // A failed load is only logged; the only other load call is offerload, reached
                // after an ad closes, so nothing here requests again before then.
                public void onAdFailedToLoad(int errorCode) {
                    Log.e("INTERS", "onAdFailedToLoad - code:"+errorCode);
                    super.onAdFailedToLoad(errorCode);
                }
            });
        }catch (Exception ignore){

        }

        //Banner
        adView = findViewById(R.id.adView0);
        // Banner callbacks only log their status and defer to the base listener.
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

        // One default request serves the initial loads of both the interstitial and the banner.
        AdRequest adRequest = new AdRequest.Builder().build();

        //Initial load Ad
        interstitialAd.loadAd(adRequest);
        adView.loadAd(adRequest);

        // All seven buttons share this activity as their listener; onClick tells them apart by
        // view id.
        findViewById(R.id.btn).setOnClickListener(this);
        findViewById(R.id.btn2).setOnClickListener(this);
        findViewById(R.id.btn3).setOnClickListener(this);
        findViewById(R.id.btn4).setOnClickListener(this);
        findViewById(R.id.btn5).setOnClickListener(this);
        findViewById(R.id.btn6).setOnClickListener(this);
        findViewById(R.id.btn7).setOnClickListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_scrolling, menu);
        return true;
    }

    @Override
    public void onClick(View v) {
        // One intent is reused, and each case sets only its target class; an id not listed matches
        // no case and starts nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn:
                intent.setClass( this, IisMainwv_one.class);
                startActivity(intent);
                // The ad is tried after startActivity; if none has loaded yet the call does
                // nothing and only the page opens.
                showinterer();
                break;
            case R.id.btn2:
                intent.setClass( this, IisMainwv_two.class);
                startActivity(intent);
                showinterer();
                break;
            case R.id.btn3:
                intent.setClass( this, IisMainwv_three.class);
                startActivity(intent);
                showinterer();
                break;
            case R.id.btn4:
                intent.setClass( this, IisMainwv_four.class);
                startActivity(intent);
                showinterer();
                break;
            case R.id.btn5:
                intent.setClass( this, IisMainwv_five.class);
                startActivity(intent);
                showinterer();
                break;
            case R.id.btn6:
                intent.setClass( this, IisMainwv_six.class);
                startActivity(intent);
                showinterer();
                break;
            case R.id.btn7:
                intent.setClass( this, IisMainwv_seven.class);
                startActivity(intent);
                showinterer();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: Yes finishes the activity, while No has no listener and only
        // dismisses the dialog.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.app_name))
                .setMessage("Are you sure want to Exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }

                })
                .setNegativeButton("No", null)
                .show();
    }

    //------Interstitial------start
    public static void offerload() {
        // Requests a new ad only when none is loaded, leaving a ready ad in place for showinterer.
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            Log.d("INTERS", "LOADED & SHOW");
        }
    }
    public static void showinterer() {
        // Does nothing when no ad has loaded yet, for example when a button is pressed right after
        // launch before the first load completes.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    //------Interstitial------end
}
