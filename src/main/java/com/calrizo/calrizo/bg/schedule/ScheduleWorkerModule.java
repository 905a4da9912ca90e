package com.calrizo.calrizo.bg.schedule;

/**
 * Module of ScheduleWorkerComponent; it adds no bindings yet.
 */
public class ScheduleWorkerModule {
}
