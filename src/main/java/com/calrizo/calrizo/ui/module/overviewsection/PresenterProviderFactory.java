/*
 * Returns the implementation as the ModulePresenter. The module method is called, but the value
 * returned is the impl passed in.
 */
package com.calrizo.calrizo.ui.module.overviewsection;

import dagger.internal.Preconditions;

public final class PresenterProviderFactory {
  /** Proxies {@link ModuleFragmentModule#providePresenter(ModulePresenterImpl)}. */
  public static ModulePresenter providePresenter(ModuleFragmentModule instance,
      ModulePresenterImpl impl) {  
    instance.providePresenter(impl);
    // Throws if impl is null, so this never returns a null presenter.
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
