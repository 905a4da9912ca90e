// Stand-in for PSPDFKit (not served by the registry): plain code written from the project's calls.
package com.pspdfkit.document.processor;

import com.pspdfkit.utils.Size;

/** A blank page to insert into a document. */
public final class NewPage {
    private final Size pageSize;

    public NewPage(Size pageSize) {
        this.pageSize = pageSize;
    }

    public Size getPageSize() {
        return pageSize;
    }
}
