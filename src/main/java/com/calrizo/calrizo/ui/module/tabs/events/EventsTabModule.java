/*
 * An empty class that ScheduleFragment instantiates when it asks for the events component.
 */
package com.calrizo.calrizo.ui.module.tabs.events;

public class EventsTabModule {
}
