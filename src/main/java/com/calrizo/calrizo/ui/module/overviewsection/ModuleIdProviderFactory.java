package com.calrizo.calrizo.ui.module.overviewsection;

import f.a.a;

public final class ModuleIdProviderFactory implements a {
  /** Proxies {@link ModuleFragmentModule#getModuleId()}. */
  public static int provideModuleId(ModuleFragmentModule instance) {  
    // Yields -1 when the fragment has no module argument.
    return instance.getModuleId();
  }
}
