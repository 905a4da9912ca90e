package com.calrizo.calrizo.ui.module.content.activity;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ContentActivityComponent {
}
