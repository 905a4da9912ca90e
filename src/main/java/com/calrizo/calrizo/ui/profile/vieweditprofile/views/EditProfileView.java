/*
 * A BaseLayoutView whose initViews inflates the view_edit_profile layout from getLayoutId, with
 * the view itself as root.
 */
package com.calrizo.calrizo.ui.profile.vieweditprofile.views;

import android.content.Context;
import android.util.AttributeSet;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.h.base.BaseLayoutView;

public class EditProfileView extends BaseLayoutView {
    public EditProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        // Using this as root attaches the inflated layout's views as children of this view.
        inflate(getContext(), getLayoutId(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_edit_profile;
    }
}
