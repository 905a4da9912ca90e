/*
 * Shows or removes a number badge on one item of a BottomNavigationView.
 */
package com.calrizo.calrizo.core.utils;

import android.content.Context;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** A number badge on a bottom navigation item. */
public final class BottomNavigationBadgeUtils {
    private BottomNavigationBadgeUtils() {
    }

    public static void showBadge(Context context, BottomNavigationView view, int itemId, int count) {
        // getOrCreateBadge reuses an item's existing badge, so a second call only changes its
        // number, for example from 3 to 5.
        view.getOrCreateBadge(itemId).setNumber(count);
    }

    public static void removeBadge(BottomNavigationView view, int itemId) {
        view.removeBadge(itemId);
    }
}
