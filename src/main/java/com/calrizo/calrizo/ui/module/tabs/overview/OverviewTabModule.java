package com.calrizo.calrizo.ui.module.tabs.overview;

/**
 * Module of OverviewTabComponent; it adds no bindings yet.
 */
public class OverviewTabModule {
}
