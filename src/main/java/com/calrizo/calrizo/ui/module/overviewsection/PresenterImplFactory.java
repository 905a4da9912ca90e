/*
 * Builds a ModulePresenterImpl from its seven dependencies, passing each one through unchanged in
 * the same order. A moduleId of -1 reaches the presenter as is, and its queries then use that id.
 */
package com.calrizo.calrizo.ui.module.overviewsection;

import com.calrizo.calrizo.core.permissions.GroupPermissions;
import com.calrizo.calrizo.core.repository.elearning.MetricsRepository;
import com.calrizo.calrizo.core.repository.elearning.sync.ElearningSync;
import com.calrizo.calrizo.core.repository.zoom.ZoomRepository;

public final class PresenterImplFactory {
  public static ModulePresenterImpl newInstance(ModuleOverviewView view, ModuleInteractor interactor,
      MetricsRepository metricsSource, ZoomRepository zoomSource, ElearningSync syncSource,
      GroupPermissions preferences, int moduleId) {
    return new ModulePresenterImpl(view, interactor, metricsSource, zoomSource, syncSource, preferences, moduleId);
  }
}
