// Stand-in for the ads SDK, which is not served here: no network, no real ads.
// An ad counts as loaded once loadAd has been called, and no longer once it has been shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // The ad is ready at once if a unit id was set; the real ad loads asynchronously over the
        // network.
        loaded = adUnitId != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows nothing: the stand-in uses the ad up, and it closes on the main thread's next turn. */
    public void show() {
        loaded = false;
        if (adListener != null) {
            final AdListener listener = adListener;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdClosed();
                }
            });
        }
    }
}
