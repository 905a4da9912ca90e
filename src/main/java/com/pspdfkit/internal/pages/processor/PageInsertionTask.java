/*
 * Opens a page-creation UI through PageProcessorHelper and passes its results to a
 * PageProcessor.Callback, mapping cancellation to onCancelled and each created page to
 * onNewPageReady. The fragment manager is held weakly. If it is cleared or its state is saved,
 * process skips the UI and cancels at once.
 */
package com.pspdfkit.internal.pages.processor;

import androidx.fragment.app.FragmentManager;

import com.pspdfkit.document.processor.NewPage;
import com.pspdfkit.internal.NullChecks;
import com.pspdfkit.utils.Size;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public final class PageInsertionTask implements PageProcessor {

    /**
     * Held weakly so this task does not keep the fragment manager alive, and process may find it
     * cleared.
     */
    private final WeakReference<FragmentManager> fragmentManagerRef;
    private Size pageSize;
    private final List<PageItem> pageItems;
    private final boolean keepSource;

    public PageInsertionTask(final FragmentManager fragmentManager, final Size pageSize) {
        this(fragmentManager, pageSize, null);
    }

    public PageInsertionTask(final FragmentManager fragmentManager, final Size pageSize, final List<PageItem> pageItems) {
        // Shorter constructors default to no page items and keepSource false.
        this(fragmentManager, pageSize, pageItems, false);
    }

    public PageInsertionTask(final FragmentManager fragmentManager, final Size pageSize, final List<PageItem> pageItems, final boolean keepSource) {
        NullChecks.requireNotNull(fragmentManager, "fragmentManager");
        this.fragmentManagerRef = new WeakReference<>(fragmentManager);
        this.pageSize = pageSize;
        // A null list becomes an empty immutable list, so process never hands null items to the
        // helper.
        if (pageItems == null) {
            this.pageItems = Collections.emptyList();
        } else {
            this.pageItems = pageItems;
        }
        this.keepSource = keepSource;
    }

    @Override
    public void process(final PageProcessor.Callback callback) {
        NullChecks.requireNotNullWithMessage(callback, "callback", null);
        final FragmentManager fragmentManager = this.fragmentManagerRef.get();
        // A manager whose state is already saved is treated like a cleared one, and nothing is
        // shown.
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            PageProcessorHelper.show(fragmentManager, this.pageSize, this.pageItems, this.keepSource, new PageProcessorHelper.ProcessingCallback() {
                @Override
                public void onCancelled() {
                    callback.onCancelled();
                }

                @Override
                public void onPageCreated(final NewPage newPage) {
                    callback.onNewPageReady(newPage);
                }
            });
            // Returning here means the cancellation below runs only when no UI was shown.
            return;
        }
        // The fragment manager is gone or no longer usable, so nothing can be shown.
        callback.onCancelled();
    }
}
