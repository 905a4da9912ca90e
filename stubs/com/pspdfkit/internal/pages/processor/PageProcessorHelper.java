// Stand-in for PSPDFKit (not served by the registry): plain code written from the project's calls.
package com.pspdfkit.internal.pages.processor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pspdfkit.document.processor.NewPage;
import com.pspdfkit.utils.Size;

import java.util.List;

/** Shows the page-creation dialog; confirming creates a page of the given size, dismissing cancels. */
public final class PageProcessorHelper {
    public static final String FRAGMENT_TAG = "PageCreationDialog";

    private PageProcessorHelper() {
    }

    public static void show(FragmentManager fragmentManager, Size pageSize, List<PageItem> pageItems,
                            boolean keepSource, ProcessingCallback callback) {
        PageCreationDialog dialog = new PageCreationDialog();
        dialog.pageSize = pageSize;
        dialog.callback = callback;
        dialog.show(fragmentManager, FRAGMENT_TAG);
    }

    public interface ProcessingCallback {
        void onCancelled();

        void onPageCreated(NewPage newPage);
    }

    public static class PageCreationDialog extends DialogFragment {
        Size pageSize;
        ProcessingCallback callback;
        private boolean reported;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext())
                    .setPositiveButton(android.R.string.ok, (d, which) -> report(new NewPage(pageSize)))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            report(null);
        }

        private void report(NewPage page) {
            if (reported || callback == null) {
                return;
            }
            reported = true;
            if (page != null) {
                callback.onPageCreated(page);
            } else {
                callback.onCancelled();
            }
        }
    }
}
