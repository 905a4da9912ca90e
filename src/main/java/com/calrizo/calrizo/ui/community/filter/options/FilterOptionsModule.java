package com.calrizo.calrizo.ui.community.filter.options;

public class FilterOptionsModule {
}
