package com.calrizo.calrizo.ui.module.tabs.events;

public interface EventsTabComponent {
}
