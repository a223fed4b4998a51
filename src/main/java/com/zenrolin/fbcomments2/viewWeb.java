/*
 * Opens, inside an embedded WebView, the address passed in the launching Intent's url extra.
 * onCreate turns on JavaScript, DOM storage, zoom and fit-to-width layout, then starts the load.
 * It then installs a client that replaces a failed page with a bundled error page. A banner ad is
 * added when MyConstants.SHOW_BANNER is set.
 */
package com.zenrolin.fbcomments2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class viewWeb extends Activity {

    private WebView myWebView = null;
    private CheckConnection chkconecction = new CheckConnection();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewweb);
        Intent i = getIntent();
        String url = i.getStringExtra("url");
        TextView noInternet = findViewById(R.id.noInternet);
        myWebView = findViewById(R.id.webview);
        WebSettings settings = myWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with the wide viewport below, this scales a wide page to fit the screen width
        // instead of showing it at full size.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays on, but no on-screen zoom buttons are drawn.
        settings.setDisplayZoomControls(false);
        // Remote debugging of page content is enabled only for debuggable builds on API 19 or
        // later, where this static method exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        settings.setSupportZoom(true);
        settings.setDefaultTextEncodingName("utf-8");
        myWebView.setWebViewClient(new WebViewClient());// image will load inside app
        myWebView.loadUrl(url);
        // This client replaces the plain one set before loadUrl. Load callbacks arrive later on
        // the UI thread, so this client handles errors from the first load.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error swaps the view to the local asset page rather than the WebView's
                // default error screen.
                myWebView.loadUrl("file:///android_asset/errorpage.html");
            }
        });
        if (MyConstants.SHOW_BANNER) {
            AdView bannerView = new AdView(this);
            AdmobAds.AdmobBanner(bannerView, findViewById(R.id.ad_layout));
        }
    }
}
