package com.calrizo.calrizo.ui.module.tabs.tasks;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface TasksTabComponent {
}
