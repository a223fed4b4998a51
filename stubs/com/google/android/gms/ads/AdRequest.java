/*
 * Stand-in for the Google Mobile Ads SDK, which no registry reached here serves: no ad service is
 * reachable, so no ad fills unless a test sets MobileAds.testFillReward.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
