package com.calrizo.calrizo.ui.module.elearning.coursewebview.activity;

/**
 * Module of CourseWebViewComponent; it adds no bindings yet.
 */
public class CourseWebViewModule {
}
