package com.calrizo.calrizo.ui.module.elearning.views;

import android.content.Context;
import android.util.AttributeSet;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.h.base.BaseLayoutView;

public class MetricsView extends BaseLayoutView {
    public MetricsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        inflate(getContext(), getLayoutId(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_metrics;
    }
}
