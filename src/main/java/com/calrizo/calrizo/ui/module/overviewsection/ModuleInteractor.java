package com.calrizo.calrizo.ui.module.overviewsection;

import com.calrizo.calrizo.presentation.base.mvp.BaseInteractor;

/**
 * The Interactor type. Loads the module and reports to a {@link ModuleLoadView}
 */

public interface ModuleInteractor extends BaseInteractor<ModuleLoadView> {

    /**
     * Starts loading the module with this id. Progress and results go to the registered load
     * views.
     */
    void loadModule(int id);
}
