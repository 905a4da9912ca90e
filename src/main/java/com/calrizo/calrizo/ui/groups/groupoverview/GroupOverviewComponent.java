package com.calrizo.calrizo.ui.groups.groupoverview;

public interface GroupOverviewComponent {
}
