/*
 * Links a membership id to its module and the manager flag. isManager defaults to false.
 */
package com.calrizo.calrizo.network.models;

public class ModuleUser {
    private Integer id;
    private ModuleResponse module;
    private boolean isManager;

    public Integer getId() {
        return id;
    }

    public ModuleResponse getModule() {
        return module;
    }

    public boolean isManager() {
        return isManager;
    }
}
