/*
 * Serves as an abstract RelativeLayout base whose two constructors both call initViews. Because of
 * this, subclass initViews runs inside the superclass constructor, before any subclass field
 * initializers have run.
 */
package com.calrizo.calrizo.h.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

public abstract class BaseLayoutView extends RelativeLayout {
    public BaseLayoutView(Context context) {
        super(context);
        initViews();
    }

    public BaseLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    protected abstract void initViews();

    protected abstract int getLayoutId();

    /**
     * Resolves a drawable resource against this view's context through ContextCompat.
     */
    protected Drawable getDrawableCompat(int drawable) {
        return ContextCompat.getDrawable(getContext(), drawable);
    }
}
