/*
 * Declares the callbacks a module screen exposes for hiding or showing its toolbar, setting titles
 * and toggling the home button, plus a shared no-op instance.
 */
package com.calrizo.calrizo.ui.module;

public interface ModuleChromeListener {
    void hideToolbar();

    void showToolbar();

    void setTitle(String title);
    void setToolbarTitle(String title);

    void setHomeButtonVisible(boolean isVisible);

    /**
     * Null-object default: every callback does nothing, so holders can call it without null
     * checks.
     */
    ModuleChromeListener EMPTY = new ModuleChromeListener() {
        @Override
        public void hideToolbar() {

        }

        @Override
        public void showToolbar() {

        }

        @Override
        public void setTitle(String title) {

        }

        @Override
        public void setToolbarTitle(String title) {

        }

        @Override
        public void setHomeButtonVisible(boolean isVisible) {

        }
    };
}
