package com.calrizo.calrizo.ui.recentfiles;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface RecentFilesComponent {
}
