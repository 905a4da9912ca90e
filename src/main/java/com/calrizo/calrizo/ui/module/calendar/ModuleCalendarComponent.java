/*
 * Component interface for the module calendar that declares no members.
 */
package com.calrizo.calrizo.ui.module.calendar;

public interface ModuleCalendarComponent {
}
