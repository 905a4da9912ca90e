package com.calrizo.calrizo.ui.globalcalendar;

public class GlobalCalendarModule {
}
