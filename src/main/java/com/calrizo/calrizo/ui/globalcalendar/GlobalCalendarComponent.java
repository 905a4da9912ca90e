package com.calrizo.calrizo.ui.globalcalendar;

public interface GlobalCalendarComponent {
}
