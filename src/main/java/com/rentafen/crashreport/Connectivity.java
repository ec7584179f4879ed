package com.rentafen.crashreport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection; an unknown state counts as connected.
 */
public class Connectivity {
    private final ConnectivityManager cm;

    public Connectivity(Context context) {
        cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean hasNetworkConnection() {
        try {
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return cm == null || (info != null && info.isConnectedOrConnecting());
        } catch (Exception e) {
            return true;
        }
    }
}
