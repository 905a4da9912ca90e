/*
 * Holds the fragment as the list view and supplies it, together with ModulePresenterImpl exposed
 * as ModulePresenter, for injection.
 */
package com.calrizo.calrizo.modulelist.di;

public class ModuleListModule {

    private final ModuleListView view;

    ModuleListModule(ModuleListView view) {

        this.view = view;
    }

    public ModuleListView provideView() {
        return view;
    }

    /**
     * Returns its argument unchanged, narrowing the implementation to the interface.
     */
    public ModulePresenter providePresenter(ModulePresenterImpl presenter) {
        return presenter;
    }
}
