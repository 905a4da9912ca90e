/*
 * Callbacks for search opening and closing; both default to doing nothing, which is all EMPTY
 * does.
 */
package com.calrizo.calrizo.ui.module.content.toolbar;

/** Told when the screen's search opens and closes. EMPTY does nothing. */
public interface ContentToolbarListener {
    default void onSearchExpanded() {
    }

    default void onSearchCollapsed() {
    }

    ContentToolbarListener EMPTY = new ContentToolbarListener() {
    };
}
