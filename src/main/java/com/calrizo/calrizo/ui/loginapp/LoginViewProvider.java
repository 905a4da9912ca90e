/*
 * Supplies the module's view, which is the fragment, and throws if it is null.
 */
package com.calrizo.calrizo.ui.loginapp;

import dagger.internal.Preconditions;

public final class LoginViewProvider {
  public static LoginView provideView(LoginAppModule module) {
    LoginView view = module.provideView();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
