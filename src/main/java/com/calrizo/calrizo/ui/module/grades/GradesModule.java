/*
 * An empty class that ModuleGradesActivity instantiates when it asks the app component for the
 * grades component.
 */
package com.calrizo.calrizo.ui.module.grades;

public class GradesModule {
}
