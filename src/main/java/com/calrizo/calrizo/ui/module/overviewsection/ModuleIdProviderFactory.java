/*
 * Reads the module id from ModuleFragmentModule, which is -1 when the fragment has no arguments.
 */
package com.calrizo.calrizo.ui.module.overviewsection;

public final class ModuleIdProviderFactory {
  /** Proxies {@link ModuleFragmentModule#getModuleId()}. */
  public static int provideModuleId(ModuleFragmentModule instance) {  
    return instance.getModuleId();
  }
}
