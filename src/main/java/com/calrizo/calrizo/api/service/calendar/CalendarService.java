package com.calrizo.calrizo.api.service.calendar;

/** Bound in NetworkModule; its members come with the screens that call them. */
public interface CalendarService {
}
