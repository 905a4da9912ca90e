package com.calrizo.calrizo.ui.module;

public interface ModuleComponent {
}
