/*
 * Builds five equal-width buttons in code, each forwarding a tap to the current
 * EditModeToolbarListener. The host sets the listener and calls updateOptions as the selection
 * changes, to hide buttons that don't apply. release drops the listener, after which every tap
 * does nothing.
 */
package com.calrizo.calrizo.ui.module.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calrizo.digicomp.R;

/** Bottom bar shown while items are selected; each button calls the listener. */
public class EditModeBottomToolbar extends LinearLayout {
    /**
     * The listener is read at tap time, not when buttons are built, so setListener can be called
     * at any point.
     */
    private EditModeToolbarListener listener;
    private final View details;
    private final View open;
    private final View download;
    private final View delete;

    public EditModeBottomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The share button is always shown, so unlike the others it is not kept in a field.
        details = add(R.string.details, () -> listener.onShowSelectedDetails());
        open = add(R.string.open, () -> listener.onOpenSelected());
        download = add(R.string.download, () -> listener.onDownloadSelected());
        add(R.string.share, () -> listener.onShareSelected());
        delete = add(R.string.delete, () -> listener.onDeleteSelected());
    }

    private View add(int text, Runnable action) {
        Button button = new Button(getContext());
        button.setText(text);
        // Taps made while no listener is set are ignored rather than throwing.
        button.setOnClickListener(v -> {
            if (listener != null) {
                action.run();
            }
        });
        // Zero width with weight 1 splits the bar equally among visible buttons, and hidden ones
        // take no space.
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void setListener(EditModeToolbarListener listener) {
        this.listener = listener;
    }

    /** Details need one item; open and download need files only. */
    public void updateOptions(boolean single, boolean onlyFiles, boolean hideDelete) {
        details.setVisibility(single ? VISIBLE : GONE);
        open.setVisibility(onlyFiles ? VISIBLE : GONE);
        download.setVisibility(onlyFiles ? VISIBLE : GONE);
        // Unlike the other flags, hideDelete hides its button when true.
        delete.setVisibility(hideDelete ? GONE : VISIBLE);
    }

    public void release() {
        listener = null;
    }
}
