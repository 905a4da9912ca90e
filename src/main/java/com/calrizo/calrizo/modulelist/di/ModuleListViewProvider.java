package com.calrizo.calrizo.modulelist.di;

import e.a.d_2;

import f.a.a;

public final class ModuleListViewProvider implements a {
  /**
   * Static entry that returns the fragment-backed view held by the module.
   */
  public static ModuleListView provideView(ModuleListModule instance) {
    return d_2.d(instance.provideView());
  }
}
