package com.calrizo.calrizo.ui.module.tabs.overview;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface OverviewTabComponent {
}
