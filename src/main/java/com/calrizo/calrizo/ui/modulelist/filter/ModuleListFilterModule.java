/*
 * An empty class. The filter screen passes an instance when it requests its component.
 */
package com.calrizo.calrizo.ui.modulelist.filter;

public class ModuleListFilterModule {
}
