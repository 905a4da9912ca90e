package com.calrizo.calrizo.ui.groups.groupactivity;

public class GroupActivityModule {
}
