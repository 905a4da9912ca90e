package com.calrizo.calrizo.ui.module.overviewsection;

import com.calrizo.calrizo.presentation.base.mvp.BaseLoadView;

/**
 * The LoadView type. Receives the loading state of the module.
 */

public interface ModuleLoadView extends BaseLoadView {

    /**
     * Called when the loading initiates
     */
    void onLoading();

    /**
     * Called when the loading ends successfully
     */
    void onLoaded();

    /**
     * Called when the loading ends with an error
     *
     * @param error the error that occurred during loading
     */
    void onLoadError(Throwable error);
}
