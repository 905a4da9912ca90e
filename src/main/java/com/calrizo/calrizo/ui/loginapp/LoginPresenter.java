/*
 * Builds the login URL, and recognizes and handles the post-login redirect.
 */
package com.calrizo.calrizo.ui.loginapp;

import com.calrizo.calrizo.h.base.BasePresenter;

public interface LoginPresenter extends BasePresenter
{
	String getLoginUrl();
	void handleRedirectUrl(String url);
	boolean isRedirectUrl(String url);
}
