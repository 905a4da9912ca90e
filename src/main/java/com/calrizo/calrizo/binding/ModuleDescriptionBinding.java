/*
 * Gives typed access to the children of the view_module_description layout, whose root is a
 * ConstraintLayout. inflate creates the tree from that layout, optionally adds it to a parent, and
 * hands it to bind. bind looks up each required child by id and, only when all are found, builds
 * the binding whose public fields expose the views callers work with. A failed lookup stops the
 * process and raises a NullPointerException carrying the resource name of the missing id.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.ui.module.content.textcontent.views.CustomWebView;
import com.calrizo.calrizo.ui.module.elearning.views.MetricsView;
import com.calrizo.calrizo.ui.module.overview.views.ZoomView;

public final class ModuleDescriptionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyResponsibles;

  @NonNull
  public final ConstraintLayout layoutExpectedDuration;

  @NonNull
  public final ConstraintLayout layoutModuleDuration;

  /**
   * Typed as CustomWebView, so the view under this id must be that class or a subclass, or bind
   * fails with ClassCastException at the lookup.
   */
  @NonNull
  public final CustomWebView moduleDescription;

  @NonNull
  public final TextView moduleDuration;

  @NonNull
  public final TextView moduleEndDate;

  @NonNull
  public final TextView moduleExpectedDuration;

  @NonNull
  public final MetricsView moduleMetricsView;

  @NonNull
  public final TextView moduleStartDate;

  @NonNull
  public final TextView moduleStatus;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final LinearLayout responsiblesPlaceholder;

  @NonNull
  public final TextView tagHeader;

  @NonNull
  public final LinearLayout tagsPlaceholder;

  @NonNull
  public final ZoomView zoomView;

  /**
   * Called only from bind, after every argument has been checked non-null; the assignments below
   * copy the views that callers reach through the public fields.
   */
  private ModuleDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerDescription, @NonNull View dividerDuration, @NonNull View dividerTitle,
      @NonNull TextView durationLabel, @NonNull TextView emptyResponsibles,
      @NonNull TextView endDateLabel, @NonNull TextView expectedDurationLabel,
      @NonNull ConstraintLayout layoutDuration, @NonNull ConstraintLayout layoutExpectedDuration,
      @NonNull RelativeLayout layoutMetrics, @NonNull ConstraintLayout layoutModuleDuration,
      @NonNull RelativeLayout layoutZoom, @NonNull ConstraintLayout linearLayout2,
      @NonNull ConstraintLayout moduleDescriptionContainer,
      @NonNull CustomWebView moduleDescription, @NonNull TextView moduleDuration,
      @NonNull TextView moduleEndDate, @NonNull TextView moduleExpectedDuration,
      @NonNull MetricsView moduleMetricsView, @NonNull TextView moduleStartDate,
      @NonNull TextView moduleStatus, @NonNull TextView moduleTitle,
      @NonNull TextView responsibleLabel, @NonNull ConstraintLayout responsiblesLayout,
      @NonNull LinearLayout responsiblesPlaceholder, @NonNull TextView startDateLabel,
      @NonNull TextView tagHeader, @NonNull LinearLayout tagsPlaceholder,
      @NonNull ConstraintLayout titleLayout, @NonNull ZoomView zoomView) {
    this.rootView = rootView;
    this.emptyResponsibles = emptyResponsibles;
    this.layoutExpectedDuration = layoutExpectedDuration;
    this.layoutModuleDuration = layoutModuleDuration;
    this.moduleDescription = moduleDescription;
    this.moduleDuration = moduleDuration;
    this.moduleEndDate = moduleEndDate;
    this.moduleExpectedDuration = moduleExpectedDuration;
    this.moduleMetricsView = moduleMetricsView;
    this.moduleStartDate = moduleStartDate;
    this.moduleStatus = moduleStatus;
    this.moduleTitle = moduleTitle;
    this.responsiblesPlaceholder = responsiblesPlaceholder;
    this.tagHeader = tagHeader;
    this.tagsPlaceholder = tagsPlaceholder;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's own root rather than the
   * parent, then adds that root to the parent by hand when asked. Passing attachToParent true with
   * a null parent fails at addView, so a parent is required in that case.
   */
  @NonNull
  public static ModuleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_module_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always goes through bind, so a freshly inflated tree gets the same missing-view
    // checks as one inflated elsewhere.
    return bind(root);
  }

  /**
   * Accepts a root that must already be a ConstraintLayout containing all 29 looked-up ids. Each
   * step records the id in id before calling findViewById, so when the result is null the break
   * leaves id pointing at exactly the view that was absent.
   */
  @NonNull
  public static ModuleDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order written and stop at the first null. If, for example, both
    // divider_title and tag_header are missing, only divider_title is reported, because its lookup
    // runs first.
    missingId: {
      id = R.id.divider_description;
      // findViewById searches the root and its descendants, so null means no view in the tree
      // carries this id.
      View dividerDescription = rootView.findViewById(R.id.divider_description);
      if (dividerDescription == null) {
        break missingId;
      }

      id = R.id.divider_duration;
      View dividerDuration = rootView.findViewById(R.id.divider_duration);
      if (dividerDuration == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = rootView.findViewById(R.id.divider_title);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.duration_label;
      TextView durationLabel = rootView.findViewById(R.id.duration_label);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.empty_responsibles;
      TextView emptyResponsibles = rootView.findViewById(R.id.empty_responsibles);
      if (emptyResponsibles == null) {
        break missingId;
      }

      id = R.id.end_date_label;
      TextView endDateLabel = rootView.findViewById(R.id.end_date_label);
      if (endDateLabel == null) {
        break missingId;
      }

      id = R.id.expected_duration_label;
      TextView expectedDurationLabel = rootView.findViewById(R.id.expected_duration_label);
      if (expectedDurationLabel == null) {
        break missingId;
      }

      id = R.id.layout_duration;
      ConstraintLayout layoutDuration = rootView.findViewById(R.id.layout_duration);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.layout_expected_duration;
      ConstraintLayout layoutExpectedDuration = rootView.findViewById(R.id.layout_expected_duration);
      if (layoutExpectedDuration == null) {
        break missingId;
      }

      id = R.id.layout_metrics;
      RelativeLayout layoutMetrics = rootView.findViewById(R.id.layout_metrics);
      if (layoutMetrics == null) {
        break missingId;
      }

      id = R.id.layout_module_duration;
      ConstraintLayout layoutModuleDuration = rootView.findViewById(R.id.layout_module_duration);
      if (layoutModuleDuration == null) {
        break missingId;
      }

      id = R.id.layout_zoom;
      RelativeLayout layoutZoom = rootView.findViewById(R.id.layout_zoom);
      if (layoutZoom == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      // Like every lookup, the generic findViewById result is cast to the variable's declared
      // type. A view of a different class under this id therefore throws ClassCastException rather
      // than breaking to the error path.
      ConstraintLayout linearLayout2 = rootView.findViewById(R.id.linearLayout2);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root itself serves as this container, so no lookup is made and id is left unchanged. A
      // root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // checks run.
      ConstraintLayout moduleDescriptionContainer = (ConstraintLayout) rootView;

      id = R.id.module_description_description;
      CustomWebView moduleDescription = rootView.findViewById(R.id.module_description_description);
      if (moduleDescription == null) {
        break missingId;
      }

      id = R.id.module_duration;
      TextView moduleDuration = rootView.findViewById(R.id.module_duration);
      if (moduleDuration == null) {
        break missingId;
      }

      id = R.id.module_end_date;
      TextView moduleEndDate = rootView.findViewById(R.id.module_end_date);
      if (moduleEndDate == null) {
        break missingId;
      }

      id = R.id.module_expected_duration;
      TextView moduleExpectedDuration = rootView.findViewById(R.id.module_expected_duration);
      if (moduleExpectedDuration == null) {
        break missingId;
      }

      id = R.id.module_metrics_view;
      MetricsView moduleMetricsView = rootView.findViewById(R.id.module_metrics_view);
      if (moduleMetricsView == null) {
        break missingId;
      }

      id = R.id.module_start_date;
      TextView moduleStartDate = rootView.findViewById(R.id.module_start_date);
      if (moduleStartDate == null) {
        break missingId;
      }

      id = R.id.module_status;
      TextView moduleStatus = rootView.findViewById(R.id.module_status);
      if (moduleStatus == null) {
        break missingId;
      }

      id = R.id.module_title;
      TextView moduleTitle = rootView.findViewById(R.id.module_title);
      if (moduleTitle == null) {
        break missingId;
      }

      id = R.id.responsible_label;
      TextView responsibleLabel = rootView.findViewById(R.id.responsible_label);
      if (responsibleLabel == null) {
        break missingId;
      }

      id = R.id.responsibles_layout;
      ConstraintLayout responsiblesLayout = rootView.findViewById(R.id.responsibles_layout);
      if (responsiblesLayout == null) {
        break missingId;
      }

      id = R.id.responsibles_placeholder;
      LinearLayout responsiblesPlaceholder = rootView.findViewById(R.id.responsibles_placeholder);
      if (responsiblesPlaceholder == null) {
        break missingId;
      }

      id = R.id.start_date_label;
      TextView startDateLabel = rootView.findViewById(R.id.start_date_label);
      if (startDateLabel == null) {
        break missingId;
      }

      id = R.id.tag_header;
      TextView tagHeader = rootView.findViewById(R.id.tag_header);
      if (tagHeader == null) {
        break missingId;
      }

      id = R.id.tags_placeholder;
      LinearLayout tagsPlaceholder = rootView.findViewById(R.id.tags_placeholder);
      if (tagsPlaceholder == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.zoom_view;
      // This is the last required lookup. Once it succeeds, every variable above is non-null,
      // which the @NonNull constructor parameters rely on.
      ZoomView zoomView = rootView.findViewById(R.id.zoom_view);
      if (zoomView == null) {
        break missingId;
      }

      // The root is cast again here; the cast at the container step already guaranteed it
      // succeeds.
      return new ModuleDescriptionBinding((ConstraintLayout) rootView, dividerDescription,
          dividerDuration, dividerTitle, durationLabel, emptyResponsibles, endDateLabel,
          expectedDurationLabel, layoutDuration, layoutExpectedDuration, layoutMetrics,
          layoutModuleDuration, layoutZoom, linearLayout2, moduleDescriptionContainer,
          moduleDescription, moduleDuration, moduleEndDate, moduleExpectedDuration,
          moduleMetricsView, moduleStartDate, moduleStatus, moduleTitle, responsibleLabel,
          responsiblesLayout, responsiblesPlaceholder, startDateLabel, tagHeader, tagsPlaceholder,
          titleLayout, zoomView);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable name in
    // package:type/entry form, so the message names the missing entry. getResourceName itself
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure callers see for an incomplete layout, for example a
    // layout variant that omits module_status.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
