/*
 * Sets the fragment's package-visible presenter field during injection.
 */
package com.calrizo.calrizo.ui.loginapp;

public final class LoginWebFragmentInjector {
    public static void injectPresenter(final LoginWebFragment fragment, final LoginPresenter presenter) {
        fragment.presenter = presenter;
    }
}
