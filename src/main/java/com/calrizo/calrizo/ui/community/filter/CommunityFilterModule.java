package com.calrizo.calrizo.ui.community.filter;

/**
 * Module of CommunityFilterComponent; it adds no bindings yet.
 */
public class CommunityFilterModule {
}
