/*
 * Declares the injection method that ScheduleFragment.onCreateView calls on itself.
 */
package com.calrizo.calrizo.ui.module.tabs.events;

import com.calrizo.calrizo.ui.module.schedule.ScheduleFragment;

public interface EventsTabComponent {
    void inject(ScheduleFragment fragment);
}
