package com.calrizo.calrizo.ui.module.content.toolbar;

/**
 * Told when the screen's search opens and closes. EMPTY does nothing.
 */
public interface ContentToolbarListener {
    void onSearchExpanded();

    void onSearchCollapsed();

    ContentToolbarListener EMPTY = new ContentToolbarListener() {
        @Override
        public void onSearchExpanded() {
        }

        @Override
        public void onSearchCollapsed() {
        }
    };
}
