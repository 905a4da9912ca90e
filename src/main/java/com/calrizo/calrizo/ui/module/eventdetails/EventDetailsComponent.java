package com.calrizo.calrizo.ui.module.eventdetails;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface EventDetailsComponent {
}
