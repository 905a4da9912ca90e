package com.calrizo.calrizo.ui.modulelist.filter;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ModuleListFilterComponent {
}
