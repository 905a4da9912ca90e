package com.calrizo.calrizo.presentation.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.calrizo.calrizo.core.utils.DrawableUtils;
import com.calrizo.digicomp.R;

public final class DrawableTintUtils {
    private DrawableTintUtils() {
    }

    /** The drawable tinted white, or in the accent colour with the count drawn over it when the count is above 0. */
    public static Drawable tintDrawable(Context context, int drawableRes, int count) {
        Drawable icon = DrawableUtils.getTintedDrawable(context, drawableRes, count > 0 ? R.color.accent : R.color.white);
        return count > 0 ? new LayerDrawable(new Drawable[] {icon, new CountBadge(count)}) : icon;
    }

    /** The count in the top right corner. */
    public static final class CountBadge extends Drawable {
        public final int count;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CountBadge(int count) {
            this.count = count;
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.RIGHT);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            paint.setTextSize(bounds.height() / 2f);
            canvas.drawText(String.valueOf(count), bounds.right, bounds.top + bounds.height() / 2f, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
