/*
 * Two callbacks, one receiving the tapped ModuleDb and one the tapped ModuleTagsDb.
 */
package com.calrizo.calrizo.ui.modulelist.adapter;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;

/** Taps on the module list's rows: a module, or one of its tags. */
public interface ModuleItemListener {
    void openModule(ModuleDb module);

    void addTag(ModuleTagsDb moduleTag);
}
