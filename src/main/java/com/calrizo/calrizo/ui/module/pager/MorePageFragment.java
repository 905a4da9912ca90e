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

import com.calrizo.calrizo.ui.module.ModuleOverviewView;
import com.calrizo.calrizo.ui.module.ModuleChromeListener;
import com.calrizo.digicomp.R;

/**
 * The more page: participants, collaboration and grades of the module.
 */
public class MorePageFragment extends Fragment {
    /** Only the shown page has a menu, so this names the shown page. */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ((ModuleChromeListener) requireActivity()).setTitle(getString(R.string.more));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout entries = new LinearLayout(inflater.getContext());
        entries.setOrientation(LinearLayout.VERTICAL);
        ModuleOverviewView host = (ModuleOverviewView) getActivity();
        addEntry(entries, R.string.participants, v -> host.showParticipants());
        addEntry(entries, R.string.collaboration, v -> host.showCollaboration());
        addEntry(entries, R.string.grades, v -> host.showGrades());
        return entries;
    }

    private static void addEntry(LinearLayout entries, int title, View.OnClickListener listener) {
        TextView entry = new TextView(entries.getContext());
        entry.setText(title);
        entry.setPadding(32, 32, 32, 32);
        entry.setOnClickListener(listener);
        entries.addView(entry);
    }
}
