package com.calrizo.calrizo.data.realmmodels;

/** A module tag the module list filters by; stored modules hold their tags' names. */
public class ModuleTagsDb {
    private final String name;

    public ModuleTagsDb(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
