package com.calrizo.calrizo.ui.module.tabs.tasks.detail;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface TaskDetailComponent {
}
