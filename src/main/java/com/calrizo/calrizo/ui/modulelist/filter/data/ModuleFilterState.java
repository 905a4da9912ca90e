/*
 * Wraps a list of tags. The filter count is the list's size, and matches checks a module against
 * every tag by name.
 */
package com.calrizo.calrizo.ui.modulelist.filter.data;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;

import java.util.List;

/** The tags the module list is narrowed to. */
public class ModuleFilterState {
    private final List<ModuleTagsDb> tags;

    public ModuleFilterState(List<ModuleTagsDb> tags) {
        this.tags = tags;
    }

    public List<ModuleTagsDb> getTags() {
        return tags;
    }

    public int getFilterCount() {
        return tags.size();
    }

    /** Whether the module holds every selected tag. */
    public boolean matches(ModuleDb module) {
        // With no tags the loop never runs, so every module matches.
        for (ModuleTagsDb tag : tags) {
            if (!module.getTagNames().contains(tag.getName())) {
                return false;
            }
        }
        return true;
    }
}
