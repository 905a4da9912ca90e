/*
 * Renders the same module overview as OverviewLayout, but inflates the older description layout.
 * It assigns every protected view field from that layout's binding, so the inherited bind,
 * attachHost, setZoom and setMetrics work unchanged. The view ids differ from the parent's binding
 * only for the description, which here is moduleDescription.
 */
package com.calrizo.calrizo.ui.module.overview.views;

import android.content.Context;
import android.view.LayoutInflater;

import com.calrizo.calrizo.binding.ModuleDescriptionBinding;
import com.calrizo.digicomp.R;

/** The overview in the older layout (view_module_description), without the module image. */
public class LegacyOverviewLayout extends OverviewLayout {
    public LegacyOverviewLayout(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        // Inflating with attachToRoot true makes the layout's views children of this view instead
        // of returning a detached tree.
        ModuleDescriptionBinding binding = ModuleDescriptionBinding.inflate(LayoutInflater.from(getContext()), this, true);
        title = binding.moduleTitle;
        status = binding.moduleStatus;
        startDate = binding.moduleStartDate;
        endDate = binding.moduleEndDate;
        duration = binding.moduleDuration;
        expectedDuration = binding.moduleExpectedDuration;
        emptyResponsibles = binding.emptyResponsibles;
        description = binding.moduleDescription;
        tags = binding.tagsPlaceholder;
        responsibles = binding.responsiblesPlaceholder;
        metrics = binding.moduleMetricsView;
        zoom = binding.zoomView;
        // The zoom view starts hidden and only appears once setZoom receives a non-null zoom.
        zoom.setVisibility(GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_module_description;
    }
}
