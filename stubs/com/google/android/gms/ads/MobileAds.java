/*
 * Stand-in for the Google Mobile Ads SDK, which no registry reached here serves: no ad service is
 * reachable, so no ad fills unless a test sets MobileAds.testFillReward.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    /** 0, the default: no ad fills. Above 0, only set by a test: ads fill and a rewarded ad gives this amount. */
    public static int testFillReward = 0;

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    /** Whether a load that is asked for now is filled. */
    public static boolean fills() {
        return testFillReward > 0;
    }
}
