package com.calrizo.calrizo.ui.module.tabs.events;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface EventsTabComponent {
}
