package com.calrizo.calrizo.ui.module.overviewsection;

import android.widget.FrameLayout;

/**
 * The FrameProvider type. Provides views with a frame layout
 *
 */

public interface FrameLayoutProvider {

    FrameLayout getFrameLayout();

    /**
     * Used while the host provides no frame. getFrameLayout then returns null.
     */
    FrameLayoutProvider NO_FRAME_PROVIDER = EmptyFrameProvider::nullFrame;
}
