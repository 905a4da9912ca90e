package com.calrizo.calrizo.ui.modulelist.filter;

import com.calrizo.calrizo.ui.modulelist.filter.data.ModuleFilter;

/**
 * Child component of AppComponent: hands the module filter screen the shared module filter.
 */
public interface ModuleListFilterComponent {
    ModuleFilter moduleFilter();
}
