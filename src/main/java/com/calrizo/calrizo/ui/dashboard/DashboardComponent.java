package com.calrizo.calrizo.ui.dashboard;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface DashboardComponent {
}
