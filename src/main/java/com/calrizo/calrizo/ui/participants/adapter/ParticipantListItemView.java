/*
 * A LinearLayout subclass with only the two-argument constructor that inflation from XML layouts
 * uses.
 */
package com.calrizo.calrizo.ui.participants.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ParticipantListItemView extends LinearLayout {
    public ParticipantListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
