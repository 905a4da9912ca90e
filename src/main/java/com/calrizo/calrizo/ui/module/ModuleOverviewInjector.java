/*
 * Assigns the presenter to the activity's package-private field during injection.
 */
package com.calrizo.calrizo.ui.module;

public final class ModuleOverviewInjector {
    public static void injectPresenter(ModuleOverviewActivity moduleOverviewActivity, ModuleOverviewPresenter presenter) {
        moduleOverviewActivity.presenter = presenter;
    }
}
