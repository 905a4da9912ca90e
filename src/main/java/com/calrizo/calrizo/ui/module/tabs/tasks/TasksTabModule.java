package com.calrizo.calrizo.ui.module.tabs.tasks;

/**
 * Module of TasksTabComponent; it adds no bindings yet.
 */
public class TasksTabModule {
}
