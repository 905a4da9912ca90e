package com.calrizo.calrizo.ui.dashboard;

public interface DashboardComponent {
}
