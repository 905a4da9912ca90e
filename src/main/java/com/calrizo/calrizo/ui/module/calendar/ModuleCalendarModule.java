/*
 * Module class for the module calendar with no members.
 */
package com.calrizo.calrizo.ui.module.calendar;

public class ModuleCalendarModule {
}
