package com.calrizo.calrizo.ui.module.overviewsection;

import e.a.d_2;

import f.a.a;

public final class ViewProviderFactory implements a {
  /** Proxies {@link ModuleFragmentModule#provideView()}. */
  public static ModuleOverviewView provideView(ModuleFragmentModule instance) {  
    // This is the fragment given to ModuleFragmentModule.
    ModuleOverviewView view = instance.provideView();
    d_2.d(view);
    return view;
  }
}
