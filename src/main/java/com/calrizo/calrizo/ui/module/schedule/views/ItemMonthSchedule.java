/*
 * A LinearLayout subclass that adds only the constructor layout inflation calls with attributes.
 */
package com.calrizo.calrizo.ui.module.schedule.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ItemMonthSchedule extends LinearLayout {
    public ItemMonthSchedule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
