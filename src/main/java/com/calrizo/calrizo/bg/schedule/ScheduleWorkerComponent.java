package com.calrizo.calrizo.bg.schedule;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ScheduleWorkerComponent {
}
