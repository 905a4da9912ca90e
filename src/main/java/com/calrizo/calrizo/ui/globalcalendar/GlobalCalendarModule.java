package com.calrizo.calrizo.ui.globalcalendar;

/**
 * Module of GlobalCalendarComponent; it adds no bindings yet.
 */
public class GlobalCalendarModule {
}
