/*
 * Returns the view held by ModuleListModule; Dagger's null check throws if that view is null.
 */
package com.calrizo.calrizo.modulelist.di;

import dagger.internal.Preconditions;

public final class ModuleListViewProvider {
  public static ModuleListView provideView(ModuleListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
