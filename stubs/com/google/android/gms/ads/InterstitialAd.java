// Stand-in for the ads SDK, which is not served here: no network, no real ads.
// An ad counts as loaded once loadAd has been called, and no longer once it has been shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = adUnitId != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows nothing: the stand-in only uses the ad up. */
    public void show() {
        loaded = false;
    }
}
