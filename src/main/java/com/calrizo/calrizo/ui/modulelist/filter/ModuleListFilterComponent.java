package com.calrizo.calrizo.ui.modulelist.filter;

public interface ModuleListFilterComponent {
}
