package com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck;

/**
 * A row of a title-check bottom sheet.
 */
public class TitleCheckItem {
    private final String title;
    private final boolean disabled;

    public TitleCheckItem(String title, boolean disabled) {
        this.title = title;
        this.disabled = disabled;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
