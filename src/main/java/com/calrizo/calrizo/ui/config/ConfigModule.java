package com.calrizo.calrizo.ui.config;

public class ConfigModule {
}
