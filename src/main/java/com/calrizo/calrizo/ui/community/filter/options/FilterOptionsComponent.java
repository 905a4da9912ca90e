package com.calrizo.calrizo.ui.community.filter.options;

public interface FilterOptionsComponent {
}
