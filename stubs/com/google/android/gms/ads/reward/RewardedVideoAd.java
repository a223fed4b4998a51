/*
 * Stand-in for the Google Mobile Ads SDK, which no registry reached here serves: no ad service is
 * reachable, so no ad fills unless a test sets MobileAds.testFillReward.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedVideoAd {

    /** The error code of a load that found no ad to fill it. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        loaded = MobileAds.fills();
        if (loaded) {
            listener.onRewardedVideoAdLoaded();
        } else {
            listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Plays a loaded video at once and through to its end: opened, rewarded, closed. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewarded(new RewardItem(MobileAds.testFillReward));
        listener.onRewardedVideoAdClosed();
    }
}
