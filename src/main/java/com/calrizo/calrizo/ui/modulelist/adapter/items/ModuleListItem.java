/*
 * Holds either a module or a header string for one list row, and derives the view type from which
 * of the two is set.
 */
package com.calrizo.calrizo.ui.modulelist.adapter.items;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;

/** One row of the module list: a module (view type 1) or a header spanning the row (view type 2). */
public class ModuleListItem {
    public static final int TYPE_MODULE = 1;
    public static final int TYPE_HEADER = 2;

    private final ModuleDb module;
    private final String header;

    public ModuleListItem(ModuleDb module) {
        this.module = module;
        this.header = null;
    }

    public ModuleListItem(String header) {
        this.module = null;
        this.header = header;
    }

    public int getViewType() {
        // The type depends only on module, so an item built with a null module counts as a header
        // with null text.
        return module != null ? TYPE_MODULE : TYPE_HEADER;
    }

    public ModuleDb getModule() {
        return module;
    }

    public String getHeader() {
        return header;
    }
}
