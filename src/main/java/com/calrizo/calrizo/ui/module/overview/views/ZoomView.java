package com.calrizo.calrizo.ui.module.overview.views;

import android.content.Context;
import android.util.AttributeSet;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.h.base.BaseLayoutView;

public class ZoomView extends BaseLayoutView {
    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        inflate(getContext(), getLayoutId(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_zoom;
    }
}
