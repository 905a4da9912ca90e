package com.calrizo.calrizo.ui.module.grades;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface GradesComponent {
}
