/*
 * Returns the module's presenter as the LoginPresenter interface, throwing through
 * checkNotNullFromProvides if the module returned null.
 */
package com.calrizo.calrizo.ui.loginapp;

import dagger.internal.Preconditions;

public final class LoginPresenterProvider {
  public static LoginPresenter providePresenter(
      LoginAppModule module, LoginPresenterImpl presenterImpl) {
    LoginPresenter presenter = module.providePresenter(presenterImpl);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
