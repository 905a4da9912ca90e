/*
 * Builds a LoginPresenterImpl from tenant, auth repository and view, calling its package-private
 * constructor.
 */
package com.calrizo.calrizo.ui.loginapp;

import com.calrizo.calrizo.domain.repository.auth.AuthRepository;

public final class LoginPresenterFactory {
  public static LoginPresenterImpl newInstance(
      String tenant,
      AuthRepository authRepository,
      LoginView view) {
    return new LoginPresenterImpl(tenant, authRepository, view);
  }
}
