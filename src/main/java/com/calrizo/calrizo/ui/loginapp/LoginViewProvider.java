package com.calrizo.calrizo.ui.loginapp;

import e.a.d_2;

import f.a.a;

/**
 * Supplies the login fragment itself as the LoginView, through the module.
 */
public final class LoginViewProvider implements a {
  public static LoginView provideView(LoginAppModule module) {
    LoginView view = module.provideView();
    d_2.d(view);
    return view;
  }
}
