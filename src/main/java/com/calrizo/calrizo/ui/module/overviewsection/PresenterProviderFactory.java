package com.calrizo.calrizo.ui.module.overviewsection;

import e.a.d_2;

import f.a.a;

public final class PresenterProviderFactory implements a {
  /** Proxies {@link ModuleFragmentModule#providePresenter(ModulePresenterImpl)}. */
  public static ModulePresenter providePresenter(ModuleFragmentModule instance,
      ModulePresenterImpl impl) {  
    // The module returns impl unchanged, so impl itself is returned.
    instance.providePresenter(impl);
    d_2.d(impl);
    return impl;
  }
}
