package com.calrizo.calrizo.ui.community.filter.filteroverview;

/**
 * Module of FilterOverviewComponent; it adds no bindings yet.
 */
public class FilterOverviewModule {
}
