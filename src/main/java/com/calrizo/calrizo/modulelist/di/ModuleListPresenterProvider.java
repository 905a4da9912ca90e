/*
 * Gets the presenter from ModuleListModule; Dagger's null check throws if the module returns null.
 */
package com.calrizo.calrizo.modulelist.di;

import dagger.internal.Preconditions;

public final class ModuleListPresenterProvider {
  public static ModulePresenter providePresenter(final ModuleListModule instance,
      final ModulePresenterImpl presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
