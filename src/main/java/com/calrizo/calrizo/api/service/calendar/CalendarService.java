package com.calrizo.calrizo.api.service.calendar;

/** Bound in NetworkModule; it has no members. */
public interface CalendarService {
}
