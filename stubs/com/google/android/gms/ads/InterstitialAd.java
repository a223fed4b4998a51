/*
 * Stand-in for the Google Mobile Ads SDK, which no registry reached here serves: no ad service is
 * reachable, so no ad fills unless a test sets MobileAds.testFillReward.
 */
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

    public void loadAd(AdRequest adRequest) {
        loaded = MobileAds.fills() && adUnitId != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows a loaded ad; the user closes it on the main thread's next turn, after show returns. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
