/*
 * Interface the module activity uses to drive the content page. Every default does nothing or
 * answers false, so EMPTY stands for a page that is not attached.
 */
package com.calrizo.calrizo.ui.module.content.section;

import com.calrizo.calrizo.data.realmmodels.FileModel;

/** The content page as its host drives it: open a folder, go back through it. EMPTY does nothing. */
public interface SectionNavigator {
    default void openFolder(FileModel folder) {
    }

    default boolean isSectionOpen() {
        return false;
    }

    default boolean isSectionCompleted() {
        return false;
    }

    default boolean canGoBack() {
        return false;
    }

    default boolean goBack() {
        return false;
    }

    SectionNavigator EMPTY = new SectionNavigator() {
    };
}
