package com.zenrolin.fbcomments2;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobAds
{
    /**
     * Puts the banner into the screen's ad_layout and starts loading it.
     */
    public static void AdmobBanner(AdView adView, LinearLayout layout)
    {
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.BANNER);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
