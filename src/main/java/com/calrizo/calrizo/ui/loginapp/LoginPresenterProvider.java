package com.calrizo.calrizo.ui.loginapp;

import e.a.d_2;

import f.a.a;

/**
 * Static provider that returns the LoginPresenterImpl passed to the module unchanged.
 */
public final class LoginPresenterProvider implements a {
  public static LoginPresenter providePresenter(
      LoginAppModule module, LoginPresenterImpl presenterImpl) {
    LoginPresenter presenter = module.providePresenter(presenterImpl);
    d_2.d(presenter);
    return presenter;
  }
}
