package com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck;

public interface TitleCheckListener {
    default void onTitleChecked(TitleCheckItem item, int position) {
    }
}
