package com.calrizo.calrizo.ui.common.views.selection.bar;

/** The actions of the selection bar, on the selected files. */
public interface SelectionBarListener {
    void openSelected();

    void renameSelected();

    void showSelectedDetails();

    void downloadSelected();

    void shareSelected();

    void copySelected();

    void moveSelected();

    void deleteSelected();

    void unblockSelected();
}
