/*
 * Injects the presenter by assigning it directly to the fragment's package-visible presenter
 * field.
 */
package com.calrizo.calrizo.modulelist.di;

public final class ModuleListPresenterInjector {

  public static void injectPresenter(final ModuleListFragment fragment, final ModulePresenter presenter) {
    fragment.presenter = presenter;
  }
}
