/*
 * Injection contract that fills a ModuleOverviewFragment's dependencies when bindFragment runs.
 */
package com.calrizo.calrizo.ui.module.overviewsection;

public interface ModuleFragmentBinder {

    void bindFragment(ModuleOverviewFragment fragment);
}
