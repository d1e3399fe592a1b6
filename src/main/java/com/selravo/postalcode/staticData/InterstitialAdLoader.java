/*
 * The ad lives in a static field, so each new loader replaces the ad that runAd sees, and runAd
 * does nothing before any loader exists.
 */
package com.selravo.postalcode.staticData;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads one interstitial ad when created; runAd shows it later, and only once it has loaded.
 */
public class InterstitialAdLoader {

    // Google's published test unit for interstitial ads.
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    private static InterstitialAd mInterstitialAd;

    public InterstitialAdLoader(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(AD_UNIT_ID);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * May be called from any thread; the ad is shown on the main thread.
     */
    public static void runAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // isLoaded is false while the ad is still loading or after a failed load, so such
                // a call is dropped, not queued until the ad is ready.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }
}
