/*
 * Stand-in for Google Mobile Ads (play-services-ads), an ad service that can not be reached here.
 * It never loads or shows an ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
