/*
 * Contract the overview fragment uses to read the module and its responsibles, start a sync,
 * reload and check the layout flag.
 */
package com.calrizo.calrizo.ui.module.overviewsection;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.Responsible;
import com.calrizo.calrizo.h.base.BasePresenter;

import java.util.List;

public interface ModulePresenter extends BasePresenter {

    List<Responsible> getResponsibles();

    void syncModule();

    void loadOverview();

    ModuleDb getModule();

    boolean isNewOverviewEnabled();
}
