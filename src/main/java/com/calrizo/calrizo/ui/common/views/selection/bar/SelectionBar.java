package com.calrizo.calrizo.ui.common.views.selection.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrizo.digicomp.R;

/**
 * A row of actions on the selected files, in place of the bottom navigation while files are
 * selected. Rename and details need exactly one file; open and share need files only.
 */
public class SelectionBar extends LinearLayout {
    private static final int[] LABELS = {R.string.open, R.string.rename, R.string.details, R.string.download,
            R.string.share, R.string.copy, R.string.move, R.string.delete, R.string.unblock};
    private final TextView[] actions = new TextView[LABELS.length];
    private SelectionBarListener listener;

    public SelectionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < LABELS.length; i++) {
            int action = i;
            actions[i] = new TextView(context);
            actions[i].setText(LABELS[i]);
            actions[i].setPadding(16, 16, 16, 16);
            actions[i].setOnClickListener(v -> onAction(action));
            addView(actions[i]);
        }
    }

    public void setListener(SelectionBarListener listener) {
        this.listener = listener;
    }

    public void updateState(boolean single, boolean onlyFiles, boolean showUnblock) {
        boolean[] shown = {onlyFiles, single, single, true, onlyFiles, true, true, true, showUnblock};
        for (int i = 0; i < actions.length; i++) {
            actions[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
        }
    }

    public void release() {
        listener = null;
    }

    private void onAction(int action) {
        if (listener == null) {
            return;
        }
        switch (action) {
            case 0: listener.openSelected(); break;
            case 1: listener.renameSelected(); break;
            case 2: listener.showSelectedDetails(); break;
            case 3: listener.downloadSelected(); break;
            case 4: listener.shareSelected(); break;
            case 5: listener.copySelected(); break;
            case 6: listener.moveSelected(); break;
            case 7: listener.deleteSelected(); break;
            default: listener.unblockSelected();
        }
    }
}
