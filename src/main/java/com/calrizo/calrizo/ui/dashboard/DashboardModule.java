package com.calrizo.calrizo.ui.dashboard;

/**
 * Module of DashboardComponent; it adds no bindings yet.
 */
public class DashboardModule {
}
