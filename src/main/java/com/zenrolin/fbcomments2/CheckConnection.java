package com.zenrolin.fbcomments2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public class CheckConnection {
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true if either of the two queried network types reports CONNECTED. A device
        // without one of them, such as a wifi-only tablet, gets null for it.
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED));
    }

    public boolean isOnline(Context context) {
        // A null active network means there is no default network, and that counts as offline.
        NetworkInfo netInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected()) {
            return false;
        }
        return true;
    }

    public boolean isNetworkOnline1(Context context) {
        boolean isNetworkOnline = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm.getActiveNetwork();
            NetworkCapabilities nc = cm.getNetworkCapabilities(network);
            // VALIDATED means the system confirmed internet access, which is stricter than being
            // connected. Any exception is logged and the method returns false.
            if (nc != null && (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))) {
                isNetworkOnline = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNetworkOnline;
    }
}
