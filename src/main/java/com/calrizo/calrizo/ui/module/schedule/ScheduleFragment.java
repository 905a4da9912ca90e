/*
 * Shows a module's events grouped under month headers inside a scroll view. onCreateView has the
 * app component inject the fragment and builds the empty month list. The host calls onPageShown to
 * fetch the events on an IO thread, and show renders them on the main thread, starting a new
 * section whenever an event's month differs from the previous one. A tap on a month header reports
 * a date to the host as a ScheduleListener, and showDate scrolls to a month that is already
 * rendered.
 */
package com.calrizo.calrizo.ui.module.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.api.CalriZoApi;
import com.calrizo.calrizo.binding.ItemMonthScheduleBinding;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.network.models.ScheduleEventResponse;
import com.calrizo.calrizo.ui.module.ModuleChromeListener;
import com.calrizo.calrizo.ui.module.tabs.events.EventsTabModule;
import com.calrizo.digicomp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/** The schedule page: the module's events under a header per month, loaded when the page shows. */
public class ScheduleFragment extends Fragment {
    /**
     * Holds in-flight loads so that onDestroy can stop them before they touch this fragment.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Gives the full month name and four-digit year in the device locale. Both header creation and
     * showDate compare header text against this format.
     */
    private final SimpleDateFormat month = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    private CalriZoApi api;
    private UserSession session;
    /**
     * This stays null until onCreateView runs, and onPageShown uses that to skip loading before
     * the view exists.
     */
    private LinearLayout months;

    public static ScheduleFragment newInstance(int moduleId) {
        Bundle args = new Bundle();
        args.putInt("arg_module", moduleId);
        ScheduleFragment fragment = new ScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This is the only code here that sets api and session, and onPageShown needs both.
     */
    public void setServices(CalriZoApi api, UserSession session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ((ModuleChromeListener) requireActivity()).setTitle(getString(R.string.schedule));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before the view exists, ahead of any fetch that onPageShown allows.
        CalriZoEduApp.getInstance().getAppComponent().eventsTabComponent(new EventsTabModule()).inject(this);
        months = new LinearLayout(inflater.getContext());
        months.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(months);
        return scroll;
    }

    @Override
    public void onDestroy() {
        // clear disposes the current loads but leaves the container able to take new ones.
        disposables.clear();
        super.onDestroy();
    }

    public void onPageShown() {
        if (months != null) {
            // Each call starts a new fetch, and show clears the old rows every time. A null body,
            // as on a failed response, makes fromCallable signal an error, which is only logged.
            disposables.add(Single.fromCallable(() -> api.getModuleEvents(session.getToken(), getArguments().getInt("arg_module")).execute().body())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::show, e -> timber.log.Timber.e(e, "Events")));
        }
    }

    /**
     * Events are expected sorted by start. A month that reappears after another month gets a
     * second header.
     */
    private void show(List<ScheduleEventResponse> events) throws Exception {
        months.removeAllViews();
        ItemMonthScheduleBinding current = null;
        for (ScheduleEventResponse event : events) {
            // parse reads only the leading year-month-day, so any time text after it is ignored.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(event.getStart());
            // A section starts on the first event and whenever the formatted month differs from
            // the current header text. For example, events in months A, A, B, A give three
            // sections.
            if (current == null || !month.format(date).contentEquals(current.monthYearName.getText())) {
                // The section is inflated with attachToRoot false and added below, so
                // current.getRoot() is the container for this month's event rows.
                current = ItemMonthScheduleBinding.bind(getLayoutInflater().inflate(R.layout.item_month_schedule, months, false));
                current.monthYearName.setText(month.format(date));
                // The captured date belongs to the event that opened the section. The host
                // activity must implement ScheduleListener.
                current.monthYearName.setOnClickListener(v -> ((ScheduleListener) getActivity()).onDateSelected(date));
                months.addView(current.getRoot());
            }
            TextView row = new TextView(getContext());
            row.setText(event.getStart() + "  " + event.getTitle());
            current.getRoot().addView(row);
        }
    }

    /** Scrolls to the date's month. */
    public void showDate(Date date) {
        // Sections are matched by header text, and scrollTo runs on every match, so with duplicate
        // headers the last match wins. months must already exist when this runs.
        for (int i = 0; i < months.getChildCount(); i++) {
            if (month.format(date).contentEquals(ItemMonthScheduleBinding.bind(months.getChildAt(i)).monthYearName.getText())) {
                ((ScrollView) months.getParent()).scrollTo(0, months.getChildAt(i).getTop());
            }
        }
    }
}
