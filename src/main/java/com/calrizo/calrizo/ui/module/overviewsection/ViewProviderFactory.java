/*
 * Gets the view from the module, which is the fragment it was built with, and rejects a null
 * value.
 */
package com.calrizo.calrizo.ui.module.overviewsection;

import dagger.internal.Preconditions;

public final class ViewProviderFactory {
  /** Proxies {@link ModuleFragmentModule#provideView()}. */
  public static ModuleOverviewView provideView(ModuleFragmentModule instance) {  
    ModuleOverviewView view = instance.provideView();
    // Dagger's check throws on null here, so consumers never receive a missing view.
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
