package com.calrizo.calrizo.ui.module.tabs.members;

/**
 * Module of MembersTabComponent; it adds no bindings yet.
 */
public class MembersTabModule {
}
