package com.calrizo.calrizo.ui.config;

public interface ConfigComponent {
}
