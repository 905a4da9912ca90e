package com.calrizo.calrizo.ui.module.filepreview.videopreview;

/**
 * Module of VideoPreviewComponent; it adds no bindings yet.
 */
public class VideoPreviewModule {
}
