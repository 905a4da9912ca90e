package com.calrizo.calrizo.ui.module;

import com.calrizo.calrizo.ui.module.overviewsection.OverviewVisibilityListener;

/**
 * A host that keeps the overview section's state while the section is attached.
 */
public interface SectionStateHost {
    void setSectionState(OverviewVisibilityListener sectionState);
}
