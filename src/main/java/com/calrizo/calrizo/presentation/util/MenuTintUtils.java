package com.calrizo.calrizo.presentation.util;

import android.content.Context;
import android.view.Menu;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class MenuTintUtils {
    private MenuTintUtils() {
    }

    /** Tints the icon of every item in the menu with the colour resource. */
    public static void tintMenu(Context context, Menu menu, int colorRes) {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getIcon() != null) {
                menu.getItem(i).setIcon(DrawableCompat.wrap(menu.getItem(i).getIcon().mutate()));
                DrawableCompat.setTint(menu.getItem(i).getIcon(), ContextCompat.getColor(context, colorRes));
            }
        }
    }
}
