/*
 * View contract letting presenters set the path text and request a sync refresh.
 */
package com.calrizo.calrizo.ui.module.base;

import com.calrizo.calrizo.h.base.BaseView;

public interface ModuleView extends BaseView {

    void refreshSyncState();

    void setPath(String path);
}
