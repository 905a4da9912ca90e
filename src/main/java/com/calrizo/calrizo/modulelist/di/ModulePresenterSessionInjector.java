/*
 * Sets the presenter's session field, the session that getAccessToken refreshes and reads the
 * token from.
 */
package com.calrizo.calrizo.modulelist.di;

import com.calrizo.calrizo.data.local.prefs.UserSession;

public final class ModulePresenterSessionInjector {

  public static void setSession(final ModulePresenterImpl presenter,
      final UserSession session) {
    presenter.session = session;
  }
}
