package com.calrizo.calrizo.ui.module.grades;

/**
 * Module of GradesComponent; it adds no bindings yet.
 */
public class GradesModule {
}
