package com.calrizo.calrizo.ui.dashboard;

import com.calrizo.calrizo.data.local.prefs.UserSession;

public interface DashboardComponent {
    UserSession userSession();
}
