package com.calrizo.calrizo.ui.pspdfkit;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface PspdfkitComponent {
}
