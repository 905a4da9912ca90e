/*
 * Holds the overview fragment in two roles: as the view the presenter talks to and as the source
 * of the module id.
 */
package com.calrizo.calrizo.ui.module.overviewsection;

/**
 * The ModuleFragmentModule type. Provides dependencies for the overview fragment and its
 * presenter
 */

public class ModuleFragmentModule {

    private ModuleOverviewView view;
    private ModuleOverviewFragment fragment;

    ModuleFragmentModule(ModuleOverviewFragment fragment) {
        this.view = fragment;
        this.fragment = fragment;
    }

    int getModuleId() {
        // Returns -1 when there is no fragment, no arguments or no arg_module key, so
        // newInstance(7) gives 7 and a bare fragment gives -1.
        if (fragment == null || fragment.getArguments() == null) {
            return -1;
        }
        return fragment.getArguments().getInt("arg_module", -1);
    }

    ModuleOverviewView provideView() {
        return view;
    }

    ModulePresenter providePresenter(ModulePresenterImpl impl) {
        return impl;
    }
}
