package com.calrizo.calrizo.ui.community.filter.filteroverview;

public class FilterOverviewModule {
}
