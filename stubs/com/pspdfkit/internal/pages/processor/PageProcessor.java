// Stand-in for PSPDFKit (not served by the registry): plain code written from the project's calls.
package com.pspdfkit.internal.pages.processor;

import com.pspdfkit.document.processor.NewPage;

/** Produces a new page and reports it, or its cancellation, to a callback. */
public interface PageProcessor {
    void process(Callback callback);

    interface Callback {
        void onCancelled();

        void onNewPageReady(NewPage newPage);
    }
}
