package com.calrizo.calrizo.ui.module.overviewsection;

import com.calrizo.calrizo.h.base.BaseView;
import com.calrizo.calrizo.ui.module.elearning.views.ElearningMetrics;
import com.calrizo.calrizo.ui.module.overview.views.OverviewZoom;

/**
 * The ModuleOverviewView type. The contract for view that presents the overview for the module
 *
 */

public interface ModuleOverviewView extends BaseView {

    void showOverview();

    void setZoom(OverviewZoom zoom);

    /**
     * Takes a boxed Boolean so it can receive values straight from the presenter's loading stream.
     */
    void setRefreshing(Boolean refreshing);

    void showLoading();

    void setMetrics(ElearningMetrics metrics);

    void hideLoading();
}
