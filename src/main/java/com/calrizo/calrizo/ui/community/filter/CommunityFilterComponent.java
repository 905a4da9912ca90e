package com.calrizo.calrizo.ui.community.filter;

public interface CommunityFilterComponent {
}
