package com.calrizo.calrizo.ui.module.calendar;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ModuleCalendarComponent {
}
