package com.calrizo.calrizo.ui.common.views.dialog;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface DialogViewComponent {
}
