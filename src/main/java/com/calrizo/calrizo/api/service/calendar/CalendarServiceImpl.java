/*
 * An empty implementation of CalendarService, which has no members.
 */
package com.calrizo.calrizo.api.service.calendar;

public class CalendarServiceImpl implements CalendarService {
}
