package com.calrizo.calrizo.ui.module.eventdetails;

/**
 * Module of EventDetailsComponent; it adds no bindings yet.
 */
public class EventDetailsModule {
}
