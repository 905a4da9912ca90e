package com.calrizo.calrizo.ui.module.filepreview;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface FilePreviewComponent {
}
