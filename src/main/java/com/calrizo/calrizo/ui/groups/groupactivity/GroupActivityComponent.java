package com.calrizo.calrizo.ui.groups.groupactivity;

public interface GroupActivityComponent {
}
