/*
 * Lists three tappable entries, for participants, collaboration and grades, each calling the
 * matching show method on the host ModuleOverviewActivity. The host must be that activity, because
 * both onCreateOptionsMenu and onCreateView cast requireActivity to it.
 */
package com.calrizo.calrizo.ui.module.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.digicomp.R;

/** The more page: the module's participants, collaboration and grades. */
public class MorePageFragment extends Fragment {
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ((ModuleOverviewActivity) requireActivity()).setTitle(getString(R.string.more));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ModuleOverviewActivity host = (ModuleOverviewActivity) requireActivity();
        LinearLayout entries = new LinearLayout(host);
        entries.setOrientation(LinearLayout.VERTICAL);
        int[] titles = {R.string.participants, R.string.collaboration, R.string.grades};
        // targets keeps the same order as titles, so index i pairs a title with its action.
        Runnable[] targets = {host::showParticipants, host::showCollaboration, host::showGrades};
        for (int i = 0; i < titles.length; i++) {
            TextView entry = new TextView(host);
            entry.setText(titles[i]);
            // The padding is 32 raw pixels on each side.
            entry.setPadding(32, 32, 32, 32);
            // The tapped row's index among entries picks its action, which works because entries
            // holds only these rows in insertion order. For example, the third row has index 2 and
            // runs showGrades.
            entry.setOnClickListener(v -> targets[entries.indexOfChild(v)].run());
            entries.addView(entry);
        }
        return entries;
    }
}
