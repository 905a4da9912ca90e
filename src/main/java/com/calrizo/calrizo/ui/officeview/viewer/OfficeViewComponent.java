package com.calrizo.calrizo.ui.officeview.viewer;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface OfficeViewComponent {
}
