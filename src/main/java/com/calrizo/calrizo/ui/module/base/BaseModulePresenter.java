/*
 * Holds the module view and an id. refreshTitle writes a name into the view's path: the group name
 * when the presenter is a GroupOverviewPresenter, otherwise the module name, both looked up by
 * that id through GroupQueries.
 */
package com.calrizo.calrizo.ui.module.base;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewPresenter;

public class BaseModulePresenter implements ModulePresenter {

    protected final ModuleView view;

    /**
     * The same id serves as a group id for GroupOverviewPresenter and as a module id otherwise.
     */
    protected int moduleId = 0;

    protected BaseModulePresenter(ModuleView view, int moduleId) {
        this.view = view;
        this.moduleId = moduleId;
    }

    @Override
    public void cancel() {
        // Intentionally blank
    }

    @Override
    public void refreshTitle() {
        if(this instanceof GroupOverviewPresenter)
            view.setPath(loadGroup().getName());
        else
            view.setPath(loadModule().getModuleName());
    }

    private GroupDb loadGroup() {
        return GroupQueries.getGroup(moduleId);
    }

    @Override
    public int getModuleId() {
        return moduleId;
    }

    protected ModuleDb loadModule() {
        return GroupQueries.getModule(moduleId);
    }

}
