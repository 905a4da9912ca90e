/*
 * Shows a zoom session's topic, start time and join link in three text views that it inflates from
 * its own layout into itself. setZoom looks each view up by id on every call, so initViews must
 * have run first, and setZoom needs a non-null zoom.
 */
package com.calrizo.calrizo.ui.module.overview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.h.base.BaseLayoutView;

public class ZoomView extends BaseLayoutView {
    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        // The layout is attached to this view itself, so the ids used in setZoom resolve among its
        // children.
        inflate(getContext(), getLayoutId(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_zoom;
    }

    public void setZoom(OverviewZoom zoom) {
        ((TextView) findViewById(R.id.zoom_topic)).setText(zoom.getTopic());
        ((TextView) findViewById(R.id.zoom_time)).setText(zoom.getStartTime());
        ((TextView) findViewById(R.id.zoom_link)).setText(zoom.getJoinUrl());
    }
}
