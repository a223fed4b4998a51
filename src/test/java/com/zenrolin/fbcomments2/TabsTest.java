/*
 * Checks the support and about tabs, the in-app web page and CheckConnection. show builds a
 * MainActivity and puts the given tab in its container at once, so the tab's buttons can be
 * clicked right away. storeTakes registers an activity in the package manager that handles one URL
 * scheme. This lets the rating test step from no handler, to the web only, to the store app, and
 * see which target each case picks.
 */
package com.zenrolin.fbcomments2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zenrolin.fbcomments2.ui.AboutTap;
import com.zenrolin.fbcomments2.ui.SupportTap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

/** The support and about tabs, the in-app web page and the connection checks. */
public class TabsTest extends AppTestCase {

    private Fragment show(Fragment tab) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow runs the transaction at once, so the tab's view exists without idling the
        // looper.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.tab_container, tab).commitNow();
        return tab;
    }

    private void click(Fragment tab, int button) {
        tab.getView().findViewById(button).performClick();
    }

    /** Lets an app of the store take the links of one scheme. */
    private void storeTakes(String scheme) {
        // The filter needs the view action, the scheme and the default category, or startActivity
        // does not resolve to it.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(scheme);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName store = new ComponentName("store.app", "store.app." + scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
    }

    @Test
    public void supportSharesTheAppAndRatesItInTheStoreOrOnTheWeb() {
        Fragment support = show(new SupportTap());
        click(support, R.id.sharing);
        // The share goes through a chooser, and its plain-text send intent names the app's store
        // page by package.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.zenrolin.fbcomments2"));

        // From here, starting an intent that nothing handles throws ActivityNotFoundException, as
        // it does on a device.
        shadowOf(app).checkActivities(true);
        click(support, R.id.rating);
        // With neither handler, rating starts nothing and only shows its toast.
        assertEquals(null, nextStarted());
        assertEquals("الرجاء تحميل سوق جوجل", toast());
        // With only an http handler, rating opens the app's page on the web.
        storeTakes("http");
        click(support, R.id.rating);
        assertEquals("http://play.google.com/store/apps/details?id=com.zenrolin.fbcomments2", nextStarted().getDataString());
        // Once the market scheme is handled too, it is chosen over the web page.
        storeTakes("market");
        click(support, R.id.rating);
        assertEquals("market://details?id=com.zenrolin.fbcomments2", nextStarted().getDataString());
    }

    @Test
    public void aboutOpensItsPagesInTheAppAndThePublisherInTheStore() {
        Fragment about = show(new AboutTap());
        click(about, R.id.moreonweb);
        Intent page = nextStarted();
        assertEquals(viewWeb.class.getName(), page.getComponent().getClassName());
        // The about links open viewWeb with the page in its url extra rather than an outside
        // browser.
        assertEquals("https://appmaker.example/blog", page.getStringExtra("url"));
        click(about, R.id.onfb);
        assertEquals("https://social.example/pages/app-maker", nextStarted().getStringExtra("url"));
        click(about, R.id.moreapps);
        // More apps goes to the store search for the developer name.
        assertEquals("market://search?q=pub:" + app.getString(R.string.dev_name), nextStarted().getDataString());
    }

    @Test
    public void webPageLoadsItsUrlAndTheErrorPageOnAFailure() {
        Intent intent = new Intent(app, viewWeb.class).putExtra("url", "https://appmaker.example/blog");
        viewWeb page = Robolectric.buildActivity(viewWeb.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://appmaker.example/blog", shadow.getLastLoadedUrl());
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; after this error the view loads the bundled
        // errorpage asset.
        shadow.getWebViewClient().onReceivedError(web, -2, "host lookup", "https://appmaker.example/blog");
        assertEquals("file:///android_asset/errorpage.html", shadow.getLastLoadedUrl());
    }

    @Test
    public void connectionChecksFollowTheNetwork() {
        CheckConnection check = new CheckConnection();
        // On a validated active network all three checks report online.
        online(true);
        assertTrue(check.isNetworkAvailable(app));
        assertTrue(check.isOnline(app));
        assertTrue(check.isNetworkOnline1(app));

        online(false);
        // Offline, with mobile and wifi both disconnected, each check reports false.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            NetworkInfo none = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED);
            shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(type, none);
        }
        assertFalse(check.isNetworkAvailable(app));
        assertFalse(check.isOnline(app));
        assertFalse(check.isNetworkOnline1(app));

        // A wifi-only tablet has no mobile network at all.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // A null mobile entry does not stop isNetworkAvailable: a connected wifi alone makes it
        // true.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(check.isNetworkAvailable(app));
    }
}
