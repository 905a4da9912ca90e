/*
 * Reports whether an active, connected network exists, using a ConnectivityManager fetched once at
 * construction.
 */
package com.calrizo.calrizo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    private final ConnectivityManager connectivityManager;

    public NetworkUtils(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, so the method returns false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
