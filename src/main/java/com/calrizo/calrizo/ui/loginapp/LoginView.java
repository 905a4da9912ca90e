/*
 * The view contract the presenter calls when a refresh-token login succeeds.
 */
package com.calrizo.calrizo.ui.loginapp;

import com.calrizo.calrizo.h.base.BaseView;

public interface LoginView extends BaseView
{
	void onLoginSuccess();
}
