package com.calrizo.calrizo.ui.module.filepreview.office;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface OfficePreviewComponent {
}
