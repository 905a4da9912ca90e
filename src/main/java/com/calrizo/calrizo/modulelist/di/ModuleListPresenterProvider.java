package com.calrizo.calrizo.modulelist.di;

import e.a.d_2;

import f.a.a;

public final class ModuleListPresenterProvider implements a {
  public static ModulePresenter providePresenter(final ModuleListModule instance,
      final ModulePresenterImpl presenter) {
    // Static entry that returns the module's presenter binding.
    return d_2.d(instance.providePresenter(presenter));
  }
}
