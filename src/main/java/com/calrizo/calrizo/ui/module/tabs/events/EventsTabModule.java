package com.calrizo.calrizo.ui.module.tabs.events;

/**
 * Module of EventsTabComponent; it adds no bindings yet.
 */
public class EventsTabModule {
}
