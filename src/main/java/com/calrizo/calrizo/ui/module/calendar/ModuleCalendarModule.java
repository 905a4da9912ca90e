package com.calrizo.calrizo.ui.module.calendar;

/**
 * Module of ModuleCalendarComponent; it adds no bindings yet.
 */
public class ModuleCalendarModule {
}
