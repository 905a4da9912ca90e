package com.calrizo.calrizo.ui.module.overviewsection;

/**
 * The OverviewVisibilityListener type. Informs about the visibility of the overview section page
 *
 */

public interface OverviewVisibilityListener {

    boolean isOverviewVisible();

    /**
     * Set when the fragment detaches, so the activity keeps no detached fragment. It always
     * reports not visible.
     */
    OverviewVisibilityListener NONE = new OverviewVisibilityListener() {
        @Override
        public boolean isOverviewVisible() {
            return false;
        }
    };
}
