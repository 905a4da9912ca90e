/*
 * Applies the shared search view settings, and must be called after the menu's SearchView exists.
 */
package com.calrizo.calrizo.h.base;

import androidx.appcompat.widget.SearchView;

/** Common set-up of a menu's search view. */
public final class SearchViewHelper {
    private SearchViewHelper() {
    }

    public static void setUp(SearchView searchView) {
        // Integer.MAX_VALUE removes the width cap, so the expanded field can fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconifiedByDefault(true);
    }
}
