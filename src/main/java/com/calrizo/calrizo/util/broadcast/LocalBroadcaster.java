/*
 * Limits each intent to this app's package and then broadcasts it through the application context.
 */
package com.calrizo.calrizo.util.broadcast;

import android.content.Context;
import android.content.Intent;

/** Sends broadcasts that only receivers of this app get. */
public class LocalBroadcaster {
    private final Context context;

    public LocalBroadcaster(Context context) {
        // Keeping the application context means an Activity passed in is not held onto.
        this.context = context.getApplicationContext();
    }

    public void sendBroadcast(Intent intent) {
        // This changes the caller's intent in place.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
