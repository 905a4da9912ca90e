package com.calrizo.calrizo.core.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.core.content.ContextCompat;

/**
 * An icon with a count drawn in its corner (none at zero).
 */
public final class IconBadgeUtils {
    private IconBadgeUtils() {
    }

    public static Drawable createBadgedIcon(Context context, int iconRes, int count) {
        return new BadgedIcon(ContextCompat.getDrawable(context, iconRes).mutate(), count);
    }

    public static final class BadgedIcon extends LayerDrawable {
        public final int count;

        BadgedIcon(Drawable icon, int count) {
            super(new Drawable[]{icon});
            this.count = count;
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (count > 0) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.RED);
                paint.setTextSize(getBounds().height() / 2f);
                canvas.drawText(String.valueOf(count), getBounds().centerX(), getBounds().centerY(), paint);
            }
        }
    }
}
