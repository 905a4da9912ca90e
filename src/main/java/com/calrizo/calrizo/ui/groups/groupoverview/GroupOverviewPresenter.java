package com.calrizo.calrizo.ui.groups.groupoverview;

import com.calrizo.calrizo.ui.module.base.BaseModulePresenter;
import com.calrizo.calrizo.ui.module.base.ModuleView;

/** The group screen's presenter: its id is the group's, and its path is the group's name. */
public class GroupOverviewPresenter extends BaseModulePresenter {
    public GroupOverviewPresenter(ModuleView view, int groupId) {
        super(view, groupId);
    }
}
