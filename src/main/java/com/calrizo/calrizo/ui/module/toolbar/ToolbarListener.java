/*
 * Lets pages reach the module toolbar's search view, learn when search expands or collapses, and
 * set the subtitle.
 */
package com.calrizo.calrizo.ui.module.toolbar;

import androidx.appcompat.widget.SearchView;

/** The module screen's toolbar as its pages use it. */
public interface ToolbarListener {
    SearchView getSearchView();

    void onSearchExpanded();

    void onSearchCollapsed();

    void setSubtitle(String title);
}
