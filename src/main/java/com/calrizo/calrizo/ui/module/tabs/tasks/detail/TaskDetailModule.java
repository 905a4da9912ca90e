package com.calrizo.calrizo.ui.module.tabs.tasks.detail;

/**
 * Module of TaskDetailComponent; it adds no bindings yet.
 */
public class TaskDetailModule {
}
