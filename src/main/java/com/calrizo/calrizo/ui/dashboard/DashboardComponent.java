package com.calrizo.calrizo.ui.dashboard;

import com.calrizo.calrizo.data.local.prefs.UserSession;

/**
 * Child component of AppComponent: hands the launcher the session.
 */
public interface DashboardComponent {
    UserSession userSession();
}
