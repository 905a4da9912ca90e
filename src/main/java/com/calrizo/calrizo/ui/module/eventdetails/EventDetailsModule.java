/*
 * Declares a class with no members beyond its default constructor.
 */
package com.calrizo.calrizo.ui.module.eventdetails;

public class EventDetailsModule {
}
