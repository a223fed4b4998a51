/*
 * Hosts the home, support and about tabs in one fragment container and receives the rewarded-video
 * callbacks. onCreate starts the rewarded ads and wires the three tab buttons to onClick, which
 * swaps the fragment through showTab. A reward is kept in Main.rewardItemCup and its amount stored
 * under KEY_AMOUNT, which PointManager.ReducePoint later spends one point at a time. Each closed
 * video asks AdmobRewardedAds for the next load.
 */
package com.zenrolin.fbcomments2;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zenrolin.fbcomments2.ui.AboutTap;
import com.zenrolin.fbcomments2.ui.Main;
import com.zenrolin.fbcomments2.ui.SupportTap;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The start: three tab buttons over one fragment container, opening on the home tab. It is also
 * the listener of the rewarded video (AdmobRewardedAds' second method).
 */
public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener, View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdmobRewardedAds.Initialized(this);
        findViewById(R.id.tabMain).setOnClickListener(this);
        findViewById(R.id.tabSupport).setOnClickListener(this);
        findViewById(R.id.tabAbout).setOnClickListener(this);
        // Only a fresh start adds the home tab; after recreation the fragment manager restores the
        // tab that was showing, and adding another would stack a second one.
        if (savedInstanceState == null) {
            showTab(new Main());
        }
    }

    @Override
    public void onClick(View tab) {
        if (tab.getId() == R.id.tabSupport) {
            showTab(new SupportTap());
        } else if (tab.getId() == R.id.tabAbout) {
            showTab(new AboutTap());
        } else {
            // Any other view, tabMain included, falls back to the home tab.
            showTab(new Main());
        }
    }

    private void showTab(Fragment fragment) {
        // replace removes whatever tab is showing, so the container holds one tab; commit applies
        // it later on the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.tab_container, fragment).commit();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Stored as showAd's reward is, so that cards three to five open again.
        Main.rewardItemCup = rewardItem;
        // This overwrites rather than adds: a reward of 3 sets KEY_AMOUNT to 3 whatever points
        // were left.
        SharedMemory.WritePrefernces(this, "KEY_AMOUNT", rewardItem.getAmount());
        Toast.makeText(this, getResources().getString(R.string.rewarded_toast), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        AdmobRewardedAds.LoadAdRequest();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.i(Main.Tag, "RewardedVideoAd Loaded");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Log.i(Main.Tag, "RewardedVideoAd Loaded Failed: " + errorCode);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.i(Main.Tag, "RewardedVideoAd Opened");
    }
}
