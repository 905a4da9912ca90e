/*
 * Tints an icon by a pending count through DrawableUtils: a count of 3 gives the accent colour,
 * while 0 or any negative count gives white.
 */
package com.calrizo.calrizo.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.calrizo.digicomp.R;

/** An icon that shows pending items: accent-tinted while the count is above zero. */
public final class IconBadgeUtils {
    private IconBadgeUtils() {
    }

    public static Drawable createBadgedIcon(Context context, int iconRes, int count) {
        return DrawableUtils.getTintedDrawable(context, iconRes, count > 0 ? R.color.accent : android.R.color.white);
    }
}
