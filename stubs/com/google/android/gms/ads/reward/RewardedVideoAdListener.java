/*
 * Stand-in for the Google Mobile Ads SDK, which no registry reached here serves: no ad service is
 * reachable, so no ad fills unless a test sets MobileAds.testFillReward.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface RewardedVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdOpened();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdClosed();
}
