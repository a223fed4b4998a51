/*
 * Wraps two rewarded-ad paths held in static fields shared across the app: a RewardedAd built by
 * loadAd and shown by showAd, and a RewardedVideoAd set up by Initialized and shown by showAd2.
 * Each path needs its setup call first, because showAd and isLoaded read rewardedAd, and showAd2
 * and LoadAdRequest read rewardedVideoAd, and both stay null until then. When a reward arrives,
 * its amount goes into the preferences under KEY_AMOUNT and into Main.rewardItemCup. Closing a
 * RewardedAd loads a new one so the next showAd has an ad to show.
 */
package com.zenrolin.fbcomments2;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.zenrolin.fbcomments2.ui.Main;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdmobRewardedAds {

    /**
     * Replaced with a new instance on every loadAd call.
     */
    public static RewardedAd rewardedAd;
    public static RewardedVideoAd rewardedVideoAd;

    public static void Initialized(final Activity activity){
        MobileAds.initialize(activity, "ca-app-pub-0000000000000000~0000000000");
        AdmobRewardedAds.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        // The activity itself must implement RewardedVideoAdListener; otherwise this cast throws
        // ClassCastException.
        AdmobRewardedAds.rewardedVideoAd.setRewardedVideoAdListener((RewardedVideoAdListener) activity);
        // Skips the request when an ad is already loaded, so repeated calls do not start
        // overlapping loads.
        if (!rewardedVideoAd.isLoaded()){
            rewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
        }
    }

    public static void loadAd(final Activity activity){
        // Each call drops the previous object, and isLoaded and showAd then look only at this new
        // one.
        rewardedAd = new RewardedAd(activity, "ca-app-pub-0000000000000000/0000000000");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                super.onRewardedAdLoaded();
                Log.i(Main.Tag, "RewardedAd Loaded Successfully");
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                super.onRewardedAdFailedToLoad(loadAdError);
                Log.i(Main.Tag, "RewardedAd Loaded Failed");
                // The failure is shown to the user as well as logged.
                Toast.makeText(activity, activity.getResources().getString(R.string.adsnotload) , Toast.LENGTH_SHORT).show();
            }
        };

        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    public static void showAd(final Activity activity){
        // When no ad has loaded, the else branch only informs the user and does not start a new
        // load, unlike showAd2.
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.i(Main.Tag, "User Rewarded");
                    Main.rewardItemCup = rewardItem;
                    // The reward amount is stored so it outlives this callback, under the
                    // KEY_AMOUNT key.
                    SharedMemory.WritePrefernces(activity,"KEY_AMOUNT", Main.rewardItemCup.getAmount());
                    Toast.makeText(activity, activity.getResources().getString(R.string.rewarded_toast) , Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onRewardedAdOpened() {
                    super.onRewardedAdOpened();
                    Log.i(Main.Tag, "RewardedAd Opened");

                }

                @Override
                public void onRewardedAdClosed() {
                    super.onRewardedAdClosed();
                    Log.i(Main.Tag, "RewardedAd Closed");
                    // Loads a fresh ad right after closing, because a shown RewardedAd is not
                    // shown again and the next showAd would otherwise find it not loaded.
                    loadAd(activity);
                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError) {
                    super.onRewardedAdFailedToShow(adError);
                    Log.i(Main.Tag, "RewardedAd Failed To Show");
                    Toast.makeText(activity, activity.getResources().getString(R.string.rewarded_toast_error), Toast.LENGTH_SHORT).show();

                }
            };
            rewardedAd.show(activity, adCallback);
        }else
        {
            Log.i(Main.Tag, "RewardedAd Loaded Failed");
            Toast.makeText(activity, activity.getResources().getString(R.string.adsnotload) , Toast.LENGTH_SHORT).show();
        }
    }
    public static boolean isLoaded(){
       return rewardedAd.isLoaded();
    }
    //Second Method
    public static void showAd2(final Activity activity){
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }else
        {
            Toast.makeText(activity, activity.getResources().getString(R.string.adsnotload) , Toast.LENGTH_SHORT).show();
            // A miss here starts a new load, so a later tap can succeed.
            LoadAdRequest();
        }
    }
    public static void LoadAdRequest(){
        if (!rewardedVideoAd.isLoaded()){
            rewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
        }
    }
}
