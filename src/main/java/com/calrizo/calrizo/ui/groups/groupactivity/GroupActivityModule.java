package com.calrizo.calrizo.ui.groups.groupactivity;

/**
 * Module of GroupActivityComponent; it adds no bindings yet.
 */
public class GroupActivityModule {
}
