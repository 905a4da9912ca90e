/*
 * Presenter contract adding module-id access and a title refresh.
 */
package com.calrizo.calrizo.ui.module.base;

import com.calrizo.calrizo.h.base.BasePresenter;

public interface ModulePresenter extends BasePresenter {

    int getModuleId();

    void refreshTitle();
}
