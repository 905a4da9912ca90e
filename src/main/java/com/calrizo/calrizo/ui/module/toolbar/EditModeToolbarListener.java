/*
 * Five callbacks, one per EditModeBottomToolbar button, called only while a listener is set.
 */
package com.calrizo.calrizo.ui.module.toolbar;

/** The actions of the edit-mode toolbar, on the selected items. */
public interface EditModeToolbarListener {
    void onShowSelectedDetails();

    void onOpenSelected();

    void onDownloadSelected();

    void onShareSelected();

    void onDeleteSelected();
}
