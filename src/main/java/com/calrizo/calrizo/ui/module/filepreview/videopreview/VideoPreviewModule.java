/*
 * An empty class with no fields or methods, only its implicit no-argument constructor.
 */
package com.calrizo.calrizo.ui.module.filepreview.videopreview;

public class VideoPreviewModule {
}
