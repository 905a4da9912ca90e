package com.calrizo.calrizo.ui.module.elearning.coursewebview.activity;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface CourseWebViewComponent {
}
