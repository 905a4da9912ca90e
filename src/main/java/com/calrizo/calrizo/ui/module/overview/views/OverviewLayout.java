/*
 * Displays one module's details and its responsibles. initViews inflates the layout and fills the
 * protected view fields, which a subclass may rebind to another layout. bind copies a ModuleDb and
 * a responsible list into those views, replacing any tag and responsible rows from an earlier
 * call. attachHost adds a title header to a host frame, while setZoom, setMetrics and
 * setElearningButtonListener update the zoom and metrics sections on their own.
 */
package com.calrizo.calrizo.ui.module.overview.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrizo.calrizo.binding.ModuleDescriptionImageBinding;
import com.calrizo.calrizo.binding.ModuleTagNewBinding;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.Responsible;
import com.calrizo.calrizo.h.base.BaseLayoutView;
import com.calrizo.calrizo.presentation.views.HeaderView;
import com.calrizo.calrizo.ui.module.elearning.views.ElearningMetrics;
import com.calrizo.calrizo.ui.module.elearning.views.MetricsView;
import com.calrizo.digicomp.R;

import java.util.List;

/**
 * The module overview (view_module_description_image): title, status, dates, durations,
 * description, tags, responsibles, zoom and e-learning metrics.
 */
public class OverviewLayout extends BaseLayoutView {
    /**
     * Receives taps on responsible rows; each row passes the Responsible it was built from.
     */
    public interface ResponsibleListener {
        void onResponsibleClick(Responsible responsible);
    }

    /**
     * These fields are protected so that a subclass such as LegacyOverviewLayout can assign them
     * from its own binding in initViews.
     */
    protected TextView title, status, startDate, endDate, duration, expectedDuration, emptyResponsibles;
    protected WebView description;
    protected ViewGroup tags;
    protected LinearLayout responsibles;
    protected MetricsView metrics;
    protected ZoomView zoom;
    /**
     * Holds the header that attachHost added last, kept so that the next call can remove it first.
     */
    private HeaderView header;

    public OverviewLayout(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        ModuleDescriptionImageBinding binding = ModuleDescriptionImageBinding.inflate(LayoutInflater.from(getContext()), this, true);
        title = binding.moduleTitle;
        status = binding.moduleStatus;
        startDate = binding.moduleStartDate;
        endDate = binding.moduleEndDate;
        duration = binding.moduleDuration;
        expectedDuration = binding.moduleExpectedDuration;
        emptyResponsibles = binding.emptyResponsibles;
        description = binding.moduleDescriptionDescription;
        tags = binding.tagsPlaceholder;
        responsibles = binding.responsiblesPlaceholder;
        metrics = binding.moduleMetricsView;
        zoom = binding.zoomView;
        // The zoom section starts hidden until setZoom receives a non-null zoom.
        zoom.setVisibility(GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_module_description_image;
    }

    /**
     * bind can be called repeatedly: tags and responsible rows are rebuilt from scratch each time.
     * moduleResponsibles must not be null, since it is iterated and checked with isEmpty.
     */
    public void bind(ModuleDb module, List<Responsible> moduleResponsibles, ResponsibleListener listener) {
        title.setText(module.getModuleName());
        status.setText(module.getStatus());
        startDate.setText(module.getStartDate());
        endDate.setText(module.getEndDate());
        duration.setText(module.getDuration());
        expectedDuration.setText(module.getExpectedDuration());
        // A null description loads an empty string instead. The text is shown as HTML in UTF-8.
        description.loadData(module.getDescription() == null ? "" : module.getDescription(), "text/html", "UTF-8");
        // Old tag views are removed first so that repeated bind calls don't append duplicates.
        tags.removeAllViews();
        if (module.getTags() != null && !module.getTags().isEmpty()) {
            // Tags arrive as one comma-joined string, so "a,b" yields two tag views, "a" and "b".
            // Spaces around commas are kept, and "a,,b" also yields an empty middle tag.
            for (String tag : module.getTags().split(",")) {
                ModuleTagNewBinding.inflate(LayoutInflater.from(getContext()), tags, true).tagName.setText(tag);
            }
        }
        // Old rows are removed for the same reason as the tags.
        responsibles.removeAllViews();
        for (Responsible responsible : moduleResponsibles) {
            TextView row = new TextView(getContext());
            row.setText(responsible.getName());
            // Each row captures its own Responsible, so a tap reports the person on that row.
            row.setOnClickListener(view -> listener.onResponsibleClick(responsible));
            responsibles.addView(row);
        }
        // The empty-list text shows only when there are no responsibles.
        emptyResponsibles.setVisibility(moduleResponsibles.isEmpty() ? VISIBLE : GONE);
        // Metrics appear only for e-learning modules; their content comes separately through
        // setMetrics.
        metrics.setVisibility(module.isELearning() ? VISIBLE : GONE);
    }

    /** Shows the module's title as a header in the host's frame, when the host gives one. */
    public void attachHost(FrameLayout frame, HeaderView.Listener listener) {
        // A host without a frame gets no header, and any header added earlier stays where it is.
        if (frame == null) {
            return;
        }
        // Removing the previous header keeps just one header in the frame across repeated calls.
        frame.removeView(header);
        // The header copies the title text at this moment, so bind must run first for it to show
        // the module name.
        header = new HeaderView(getContext(), title.getText(), listener);
        frame.addView(header);
    }

    /** A null zoom hides the zoom view. */
    public void setZoom(OverviewZoom overviewZoom) {
        // Hiding leaves the old zoom texts in place; only a non-null zoom refreshes them.
        zoom.setVisibility(overviewZoom == null ? GONE : VISIBLE);
        if (overviewZoom != null) {
            zoom.setZoom(overviewZoom);
        }
    }

    /**
     * Metrics are filled whatever their visibility; only bind decides whether they show.
     */
    public void setMetrics(ElearningMetrics elearningMetrics) {
        metrics.setMetrics(elearningMetrics);
    }

    public void setElearningButtonListener(View.OnClickListener listener) {
        metrics.setButtonListener(listener);
    }
}
