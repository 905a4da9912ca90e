/*
 * Declares the injection entry point that fills a ModuleListFragment's dependencies.
 */
package com.calrizo.calrizo.modulelist.di;

public interface ModuleListComponent {

    void inject(ModuleListFragment fragment);
}
