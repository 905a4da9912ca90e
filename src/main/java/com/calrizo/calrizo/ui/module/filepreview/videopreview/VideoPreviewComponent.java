package com.calrizo.calrizo.ui.module.filepreview.videopreview;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface VideoPreviewComponent {
}
