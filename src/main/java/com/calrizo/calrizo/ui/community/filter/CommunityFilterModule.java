package com.calrizo.calrizo.ui.community.filter;

public class CommunityFilterModule {
}
