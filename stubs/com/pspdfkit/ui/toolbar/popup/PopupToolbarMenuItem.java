// Stand-in for PSPDFKit (not served by the registry): plain code written from the project's calls.
package com.pspdfkit.ui.toolbar.popup;

/** One item of a popup toolbar. */
public class PopupToolbarMenuItem {
    private final int id;

    public PopupToolbarMenuItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
