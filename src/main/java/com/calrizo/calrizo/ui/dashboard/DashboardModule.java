package com.calrizo.calrizo.ui.dashboard;

public class DashboardModule {
}
