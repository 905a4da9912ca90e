/*
 * Stores the given presenter in the fragment's package-visible field, replacing any earlier value.
 */
package com.calrizo.calrizo.ui.module.overviewsection;

public final class ModulePresenterInjector {
  public static void injectPresenter(ModuleOverviewFragment instance, ModulePresenter presenter) {
     instance.presenter = presenter;
  }
}
