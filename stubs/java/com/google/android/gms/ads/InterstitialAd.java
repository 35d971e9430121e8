package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad SDK's interstitial: no ad is ever loaded, so it never shows. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * The listener is dropped, so onAdClosed never fires here.
     */
    public void setAdListener(AdListener listener) {
    }

    public void show() {
    }
}
