/*
 * Gives every screen the same theme, R.style.AppTheme, whatever context is passed.
 */
package com.calrizo.calrizo.core.util.theme;

import android.content.Context;

import com.calrizo.digicomp.R;

/** Picks the theme a screen is shown in. */
public final class ThemeResolver {
    private ThemeResolver() {
    }

    public static int resolveTheme(Context context) {
        return R.style.AppTheme;
    }
}
