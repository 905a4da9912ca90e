package com.calrizo.calrizo.ui.globalcalendar;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface GlobalCalendarComponent {
}
