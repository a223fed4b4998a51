/*
 * Base for the Robolectric tests: each test gets the running Application, starts with no ad fills
 * and interstitials switched on, and can turn the network on or off and read the latest toast and
 * the next started activity.
 */
package com.zenrolin.fbcomments2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** What the app's tests share: a fresh ad state, the network switch, the latest toast. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noAdFills() {
        // These statics outlive a test, so both are reset before each one; a fill or a
        // switched-off interstitial set by one test would otherwise carry into the next.
        MobileAds.testFillReward = 0;
        MyConstants.SHOW_INTERSTITIAL = true;
    }

    /** Online: the active network is validated; offline: there is no active network. */
    protected void online(boolean online) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        if (online) {
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            // Marks the current active network validated, which the connection checks read as
            // online.
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        } else {
            // With no active network info, the checks find no connection.
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected Intent nextStarted() {
        // Robolectric removes the intent it returns, so each call gives the next started activity,
        // or null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }
}
