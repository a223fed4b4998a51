/*
 * Drives MainActivity through Robolectric to check the home screen: tab switching, the banner, the
 * interstitial before card one, the free opens and point gate of cards three to five, and both
 * rewarded-ad methods. MobileAds.testFillReward decides whether ads fill and what a reward pays.
 * SharedMemory's KEY_AMOUNT and KEY_INT_REWARDED carry points and open counts between taps.
 * Started activities are read in order through nextStarted.
 */
package com.zenrolin.fbcomments2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.zenrolin.fbcomments2.group.GroupOne;
import com.zenrolin.fbcomments2.group.GroupThree;
import com.zenrolin.fbcomments2.group.GroupTwo;
import com.zenrolin.fbcomments2.ui.AboutTap;
import com.zenrolin.fbcomments2.ui.Main;
import com.zenrolin.fbcomments2.ui.SupportTap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The start, the home cards with their ad and point gates, and both rewarded methods. */
public class HomeTest extends AppTestCase {

    private MainActivity start() {
        // setup runs create, start, resume and visible, so the home tab and the banner exist when
        // this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment tab(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.tab_container);
    }

    private void tapCard(MainActivity activity, int card) {
        activity.findViewById(card).performClick();
    }

    private Intent opens(Class<?> screen) {
        Intent intent = nextStarted();
        // The intent is consumed here, so the next call sees the one started after it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Also the README's start command: prints what the home screen shows. */
    @Test
    public void startsOnHomeWithTabs() {
        MainActivity activity = start();
        assertTrue(tab(activity) instanceof Main);
        StringBuilder screen = new StringBuilder(activity.getTitle() + "\n");
        for (int id : new int[] {R.id.tabMain, R.id.tabSupport, R.id.tabAbout}) {
            screen.append("[").append(((TextView) activity.findViewById(id)).getText()).append("] ");
        }
        int[] cards = {R.id.groupOneCard, R.id.groupTwoCard, R.id.groupThreeCard, R.id.groupFourCard, R.id.groupFiveCard};
        for (int card : cards) {
            CardView view = activity.findViewById(card);
            screen.append("\n  ").append(((TextView) view.getChildAt(0)).getText());
        }
        // Prints the title, the three tab labels in brackets, then one card title per line.
        System.out.println(screen);
        ViewGroup adLayout = activity.findViewById(R.id.ad_layout);
        // The banner's view is added to ad_layout even though no ad fills in this test.
        assertTrue(adLayout.getChildAt(0) instanceof AdView);

        activity.findViewById(R.id.tabSupport).performClick();
        // The tab change is committed later, so the main looper must run before the new fragment
        // can be found.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(activity) instanceof SupportTap);
        activity.findViewById(R.id.tabAbout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(activity) instanceof AboutTap);
    }

    @Test
    public void cardOneShowsALoadedInterstitialFirstAndCardTwoOpensDirectly() {
        online(true);
        MainActivity activity = start();
        // With no fill the interstitial is not loaded, so card one opens its group at once.
        tapCard(activity, R.id.groupOneCard);
        opens(GroupOne.class);
        tapCard(activity, R.id.groupTwoCard);
        opens(GroupTwo.class);

        MobileAds.testFillReward = 1;
        activity = start();
        tapCard(activity, R.id.groupOneCard);
        // With a fill the tap shows the interstitial and starts nothing yet.
        assertEquals(null, nextStarted());
        // The user closes the ad, and its close opens the group.
        shadowOf(Looper.getMainLooper()).idle();
        opens(GroupOne.class);
        // After the close has opened the group, isGroupOne is false again.
        assertFalse(((Main) tab(activity)).isGroupOne);

        // With interstitials switched off, card one opens directly even though ads fill.
        MyConstants.SHOW_INTERSTITIAL = false;
        tapCard(start(), R.id.groupOneCard);
        opens(GroupOne.class);
    }

    @Test
    public void cardsThreeToFiveAreFreeTwiceThenNeedAPoint() {
        MainActivity activity = start();
        // Offline, card five only shows the not-connected toast and starts nothing.
        online(false);
        tapCard(activity, R.id.groupFiveCard);
        assertEquals(activity.getString(R.string.not_connected), toast());
        assertEquals(null, nextStarted());

        online(true);
        // Building each opened GroupThree runs its create, which counts the open, so
        // KEY_INT_REWARDED goes 0 to 1 to 2.
        for (int open = 0; open < 2; open++) {
            tapCard(activity, R.id.groupThreeCard);
            Robolectric.buildActivity(GroupThree.class, opens(GroupThree.class)).setup();
        }
        tapCard(activity, R.id.groupFourCard);
        // After two opens and with KEY_AMOUNT at 0, card four starts nothing and shows the reward
        // dialog instead.
        assertEquals(null, nextStarted());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // One point lets card three open again, and the open spends it and counts once more:
        // KEY_AMOUNT 1 to 0, KEY_INT_REWARDED 2 to 3.
        SharedMemory.WritePrefernces(activity, "KEY_AMOUNT", 1);
        tapCard(activity, R.id.groupThreeCard);
        Robolectric.buildActivity(GroupThree.class, opens(GroupThree.class)).setup();
        assertEquals(0, SharedMemory.ReadIntPreferences(activity, "KEY_AMOUNT"));
        assertEquals(3, SharedMemory.ReadIntPreferences(activity, "KEY_INT_REWARDED"));
    }

    private Dialog rewardDialog(MainActivity activity) {
        online(true);
        // Two past opens with no points put the gate in front of card three.
        SharedMemory.WritePrefernces(activity, "KEY_INT_REWARDED", 2);
        tapCard(activity, R.id.groupThreeCard);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rewardDialogWithoutAnAdStaysOpen() {
        MainActivity activity = start();
        Dialog dialog = rewardDialog(activity);
        dialog.findViewById(R.id.btnOpenRewardedAd).performClick();
        // Without a fill the button only shows the adsnotload toast, and the dialog keeps showing.
        assertEquals(activity.getString(R.string.adsnotload), toast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void rewardDialogPlaysAFilledAdAndStoresTheReward() {
        MobileAds.testFillReward = 2;
        MainActivity activity = start();
        // The ad loaded at start is kept to check that a new one replaces it after the reward.
        RewardedAd played = AdmobRewardedAds.rewardedAd;
        Dialog dialog = rewardDialog(activity);
        dialog.findViewById(R.id.btnOpenRewardedAd).performClick();
        assertFalse(dialog.isShowing());
        // The filled ad pays testFillReward, here 2, into KEY_AMOUNT.
        assertEquals(2, SharedMemory.ReadIntPreferences(activity, "KEY_AMOUNT"));
        assertEquals(activity.getString(R.string.rewarded_toast), toast());
        assertNotSame(played, AdmobRewardedAds.rewardedAd);
        assertTrue(AdmobRewardedAds.isLoaded());
    }

    @Test
    public void secondMethodLoadsAgainOnAMissAndRewardsThroughMainActivity() {
        MainActivity activity = start();
        // With nothing loaded and no fill, showAd2 only shows the adsnotload toast.
        AdmobRewardedAds.showAd2(activity);
        assertEquals(activity.getString(R.string.adsnotload), toast());

        MobileAds.testFillReward = 3;
        // With a fill, a call that finds no video loaded loads one instead of showing anything.
        AdmobRewardedAds.showAd2(activity);
        assertTrue(AdmobRewardedAds.rewardedVideoAd.isLoaded());
        // This call plays the loaded video; MainActivity.onRewarded stores 3 and toasts, and its
        // close leaves a new video loaded.
        AdmobRewardedAds.showAd2(activity);
        assertEquals(3, SharedMemory.ReadIntPreferences(activity, "KEY_AMOUNT"));
        assertEquals(activity.getString(R.string.rewarded_toast), toast());
        assertTrue(AdmobRewardedAds.rewardedVideoAd.isLoaded());
    }
}
