// Stand-in for PSPDFKit (not served by the registry): plain code written from the project's calls.
package com.pspdfkit.internal.views.document;

import com.pspdfkit.ui.PopupToolbar;

/** The view of a document, holding its popup toolbar. */
public class DocumentView {
    private final PopupToolbar popupToolbar = new PopupToolbar();

    public PopupToolbar getPopupToolbar() {
        return popupToolbar;
    }
}
