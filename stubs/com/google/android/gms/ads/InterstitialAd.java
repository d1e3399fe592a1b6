/*
 * Stand-in for Google Mobile Ads (play-services-ads), an ad service that can not be reached here.
 * It never loads or shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Always false, unlike the real ad after a load, so show is never reached.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
