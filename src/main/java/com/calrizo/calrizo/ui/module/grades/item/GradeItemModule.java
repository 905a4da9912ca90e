package com.calrizo.calrizo.ui.module.grades.item;

/**
 * Module of GradeItemComponent; it adds no bindings yet.
 */
public class GradeItemModule {
}
