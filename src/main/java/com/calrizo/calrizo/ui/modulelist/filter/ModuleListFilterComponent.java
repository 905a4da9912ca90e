/*
 * Exposes one accessor for the ModuleFilter that the filter screen adds tags to.
 */
package com.calrizo.calrizo.ui.modulelist.filter;

import com.calrizo.calrizo.ui.modulelist.filter.data.ModuleFilter;

public interface ModuleListFilterComponent {
    ModuleFilter moduleFilter();
}
