/*
 * Supplies the login screen's dependencies from one fragment: the fragment itself as the view, the
 * tenant subdomain from its arguments, and the concrete presenter as the interface.
 */
package com.calrizo.calrizo.ui.loginapp;

public class LoginAppModule {

    private final LoginWebFragment fragment;
    private final LoginView view;

    LoginAppModule(LoginWebFragment fragment) {
        this.fragment = fragment;
        this.view = fragment;
    }

    /**
     * Yields null without a fragment or arguments.
     */
    String getTenantSubdomain() {
        if (fragment != null && fragment.getArguments() != null)
            return fragment.getArguments().getString("tenantSubdomain", null);
        return null;
    }

    LoginView provideView() {
        return view;
    }

    LoginPresenter providePresenter(LoginPresenterImpl presenter) {
        return presenter;
    }
}
