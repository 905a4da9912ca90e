/*
 * A single callback, which ScheduleFragment calls with a date when a month header is tapped.
 */
package com.calrizo.calrizo.ui.module.schedule;

import java.util.Date;

/** Told when a date of the schedule is picked. */
public interface ScheduleListener {
    void onDateSelected(Date date);
}
