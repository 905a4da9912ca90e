/*
 * Component interface declaring the activity as an injection target for its fields.
 */
package com.calrizo.calrizo.ui.module;

public interface ModuleOverviewInjectorComponent {
    void inject(ModuleOverviewActivity moduleOverviewActivity);
}
