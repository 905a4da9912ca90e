/*
 * One page of module memberships. The constructor sets only the list, so pageCount stays 0 for
 * instances built here.
 */
package com.calrizo.calrizo.network.models;

import java.util.List;

public class ModuleUserWrapper {
    private List<ModuleUser> moduleUsers;
    private int pageCount;

    public ModuleUserWrapper(List<ModuleUser> moduleUsers) {
        this.moduleUsers = moduleUsers;
    }

    public List<ModuleUser> getModuleUsers() {
        return moduleUsers;
    }

    /**
     * Replaces the whole list, for example after a caller filters the page.
     */
    public void setModuleUsers(List<ModuleUser> moduleUsers) {
        this.moduleUsers = moduleUsers;
    }

    public int getPageCount() {
        return pageCount;
    }
}
