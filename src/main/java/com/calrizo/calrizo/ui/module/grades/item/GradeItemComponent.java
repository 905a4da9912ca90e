package com.calrizo.calrizo.ui.module.grades.item;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface GradeItemComponent {
}
