package com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck;

/** A row of a title-check bottom sheet. */
public class TitleCheckItem {
    private final int id;
    private final String title;
    private final boolean disabled;

    public TitleCheckItem(int id, String title, boolean disabled) {
        this.id = id;
        this.title = title;
        this.disabled = disabled;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
