/*
 * Contract for the module screen's presenter: the module id, the folder and section to open, the
 * current page index, and flags read from the stored module. Per its own comment, initialize must
 * run before the module-backed getters.
 */
package com.calrizo.calrizo.ui.module;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.h.base.BasePresenter;

/** The module screen's data: the module from the store and the page shown. */
public interface ModuleOverviewPresenter extends BasePresenter {
    /** Reads the stored module; call before the getters below. */
    void initialize();

    /** Syncs the module's files and groups, then recounts the pending items. */
    void refresh();

    int getModuleId();

    FileModel getFolder();

    int getSectionId();

    ModuleDb getModule();

    String getModuleName();

    boolean isELearning();

    boolean hasGroups();

    boolean isSectionCompletionEnabled();

    /**
     * In ModuleOverviewPresenterImpl this starts at 1 when a folder was passed in and at 0
     * otherwise; after that only setPageIndex changes it.
     */
    int getPageIndex();

    void setPageIndex(int pageIndex);
}
