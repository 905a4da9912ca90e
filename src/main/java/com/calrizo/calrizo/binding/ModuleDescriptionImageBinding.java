/*
 * Holds typed references to the views of a module description layout with a ConstraintLayout root:
 * title, type and status, start and end dates, durations, a description in a CustomWebView,
 * metrics, responsibles, tags and a ZoomView. inflate builds the hierarchy from its layout
 * resource and passes the root to bind. bind looks up thirty-eight children by id in a fixed order
 * and breaks out at the first one absent so the exception can name it. Only when every lookup
 * succeeds does it call the constructor, which stores the references exposed as public fields.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calrizo.digicomp.R;
import com.calrizo.calrizo.ui.module.content.textcontent.views.CustomWebView;
import com.calrizo.calrizo.ui.module.elearning.views.MetricsView;
import com.calrizo.calrizo.ui.module.overview.views.ZoomView;

public final class ModuleDescriptionImageBinding implements ViewBinding {
  /**
   * This is the root as passed to bind. It is kept private and exposed through getRoot with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and set once by the constructor. They can be non-null because bind
   * returns only after finding each of them.
   */
  @NonNull
  public final View dividerDescription;

  @NonNull
  public final TextView emptyResponsibles;

  @NonNull
  public final TextView imageInfo;

  @NonNull
  public final View imageInfoDivider;

  @NonNull
  public final ImageView ivModuleImage;

  @NonNull
  public final ImageView ivModuleStatus;

  @NonNull
  public final ConstraintLayout layoutExpectedDuration;

  @NonNull
  public final ConstraintLayout layoutModuleDuration;

  @NonNull
  public final CustomWebView moduleDescriptionDescription;

  @NonNull
  public final TextView moduleDuration;

  @NonNull
  public final TextView moduleEndDate;

  @NonNull
  public final TextView moduleExpectedDuration;

  @NonNull
  public final ConstraintLayout moduleImageTile;

  @NonNull
  public final MetricsView moduleMetricsView;

  @NonNull
  public final TextView moduleStartDate;

  @NonNull
  public final TextView moduleStatus;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final TextView moduleType;

  @NonNull
  public final LinearLayout responsiblesPlaceholder;

  @NonNull
  public final TextView tagHeader;

  @NonNull
  public final FlexboxLayout tagsPlaceholder;

  @NonNull
  public final ZoomView zoomView;

  /**
   * Parameters follow the order of bind's lookups and include the root twice, as rootView and
   * rootLayout, which are the same object. Only the views assigned below become fields, but bind
   * still requires every parameter's view. Removing, say, duration_label from the layout makes
   * bind throw even though nothing here exposes it.
   */
  private ModuleDescriptionImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerDescription, @NonNull View dividerDuration,
      @NonNull TextView durationLabel, @NonNull TextView emptyResponsibles,
      @NonNull TextView endDateLabel, @NonNull TextView expectedDurationLabel,
      @NonNull FloatingActionButton fabModuleIcon, @NonNull View imageDivider,
      @NonNull TextView imageInfo, @NonNull View imageInfoDivider,
      @NonNull ConstraintLayout imageInfoLayout, @NonNull ImageView ivModuleImage,
      @NonNull ImageView ivModuleStatus, @NonNull ConstraintLayout layoutDuration,
      @NonNull ConstraintLayout layoutExpectedDuration, @NonNull RelativeLayout layoutMetrics,
      @NonNull ConstraintLayout layoutModuleDuration, @NonNull RelativeLayout layoutZoom,
      @NonNull ConstraintLayout linearLayout2, @NonNull ConstraintLayout rootLayout,
      @NonNull CustomWebView moduleDescriptionDescription, @NonNull TextView moduleDuration,
      @NonNull TextView moduleEndDate, @NonNull TextView moduleExpectedDuration,
      @NonNull ConstraintLayout moduleImageTile, @NonNull MetricsView moduleMetricsView,
      @NonNull TextView moduleStartDate, @NonNull TextView moduleStatus,
      @NonNull TextView moduleTitle, @NonNull TextView moduleType,
      @NonNull TextView responsibleLabel, @NonNull ConstraintLayout responsiblesLayout,
      @NonNull LinearLayout responsiblesPlaceholder, @NonNull TextView startDateLabel,
      @NonNull TextView tagHeader, @NonNull FlexboxLayout tagsPlaceholder,
      @NonNull View titleDivider, @NonNull ConstraintLayout titleLayout,
      @NonNull ZoomView zoomView) {
    // Adding a field needs three matching edits: a parameter here, a lookup in bind and an
    // argument in the constructor call at the end of bind.
    this.rootView = rootView;
    this.dividerDescription = dividerDescription;
    this.emptyResponsibles = emptyResponsibles;
    this.imageInfo = imageInfo;
    this.imageInfoDivider = imageInfoDivider;
    this.ivModuleImage = ivModuleImage;
    this.ivModuleStatus = ivModuleStatus;
    this.layoutExpectedDuration = layoutExpectedDuration;
    this.layoutModuleDuration = layoutModuleDuration;
    this.moduleDescriptionDescription = moduleDescriptionDescription;
    this.moduleDuration = moduleDuration;
    this.moduleEndDate = moduleEndDate;
    this.moduleExpectedDuration = moduleExpectedDuration;
    this.moduleImageTile = moduleImageTile;
    this.moduleMetricsView = moduleMetricsView;
    this.moduleStartDate = moduleStartDate;
    this.moduleStatus = moduleStatus;
    this.moduleTitle = moduleTitle;
    this.moduleType = moduleType;
    this.responsiblesPlaceholder = responsiblesPlaceholder;
    this.tagHeader = tagHeader;
    this.tagsPlaceholder = tagsPlaceholder;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the inflated layout root when
    // the binding was created through inflate.
    return rootView;
  }

  @NonNull
  public static ModuleDescriptionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. attachToRoot is
    // false so the returned view is the layout root, which bind expects, rather than parent.
    View root = inflater.inflate(R.layout.view_module_description_image, parent, false);
    // Attaching happens here instead of in the inflater. With attachToParent true, a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDescriptionImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id the exception names. With both image_info and
      // zoom_view absent, the break at image_info fires first and zoom_view is never looked up.
      id = R.id.divider_description;
      View dividerDescription = rootView.findViewById(id);
      if (dividerDescription == null) {
        // A break here leaves id at the first value set, so the message names divider_description.
        break missingId;
      }

      id = R.id.divider_duration;
      View dividerDuration = rootView.findViewById(id);
      if (dividerDuration == null) {
        break missingId;
      }

      id = R.id.duration_label;
      TextView durationLabel = rootView.findViewById(id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.empty_responsibles;
      TextView emptyResponsibles = rootView.findViewById(id);
      if (emptyResponsibles == null) {
        break missingId;
      }

      id = R.id.end_date_label;
      TextView endDateLabel = rootView.findViewById(id);
      if (endDateLabel == null) {
        break missingId;
      }

      id = R.id.expected_duration_label;
      TextView expectedDurationLabel = rootView.findViewById(id);
      if (expectedDurationLabel == null) {
        break missingId;
      }

      id = R.id.fab_module_icon;
      // findViewById is generic, so assigning its result to FloatingActionButton inserts a cast. A
      // view of another class under this id throws ClassCastException instead of taking the
      // missing-id path. The same holds for every typed lookup in this method.
      FloatingActionButton fabModuleIcon = rootView.findViewById(id);
      if (fabModuleIcon == null) {
        break missingId;
      }

      id = R.id.image_divider;
      View imageDivider = rootView.findViewById(id);
      if (imageDivider == null) {
        break missingId;
      }

      id = R.id.image_info;
      TextView imageInfo = rootView.findViewById(id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.image_info_divider;
      View imageInfoDivider = rootView.findViewById(id);
      if (imageInfoDivider == null) {
        break missingId;
      }

      id = R.id.image_info_layout;
      ConstraintLayout imageInfoLayout = rootView.findViewById(id);
      if (imageInfoLayout == null) {
        break missingId;
      }

      id = R.id.iv_module_image;
      ImageView ivModuleImage = rootView.findViewById(id);
      if (ivModuleImage == null) {
        break missingId;
      }

      id = R.id.iv_module_status;
      ImageView ivModuleStatus = rootView.findViewById(id);
      if (ivModuleStatus == null) {
        break missingId;
      }

      id = R.id.layout_duration;
      ConstraintLayout layoutDuration = rootView.findViewById(id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.layout_expected_duration;
      ConstraintLayout layoutExpectedDuration = rootView.findViewById(id);
      if (layoutExpectedDuration == null) {
        break missingId;
      }

      id = R.id.layout_metrics;
      // layoutMetrics and layoutZoom are declared RelativeLayout while most other containers here
      // are ConstraintLayout. The layout must therefore use those classes, or subclasses of them,
      // under these ids.
      RelativeLayout layoutMetrics = rootView.findViewById(id);
      if (layoutMetrics == null) {
        break missingId;
      }

      id = R.id.layout_module_duration;
      ConstraintLayout layoutModuleDuration = rootView.findViewById(id);
      if (layoutModuleDuration == null) {
        break missingId;
      }

      id = R.id.layout_zoom;
      RelativeLayout layoutZoom = rootView.findViewById(id);
      if (layoutZoom == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      // The view with id linearLayout2 must be a ConstraintLayout, as declared, for the cast to
      // succeed.
      ConstraintLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root is taken without a lookup, so this step cannot break out of the block. A root
      // that is not a ConstraintLayout throws ClassCastException here, before
      // module_description_description or any later id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.module_description_description;
      CustomWebView moduleDescriptionDescription = rootView.findViewById(id);
      if (moduleDescriptionDescription == null) {
        break missingId;
      }

      id = R.id.module_duration;
      TextView moduleDuration = rootView.findViewById(id);
      if (moduleDuration == null) {
        break missingId;
      }

      id = R.id.module_end_date;
      TextView moduleEndDate = rootView.findViewById(id);
      if (moduleEndDate == null) {
        break missingId;
      }

      id = R.id.module_expected_duration;
      TextView moduleExpectedDuration = rootView.findViewById(id);
      if (moduleExpectedDuration == null) {
        break missingId;
      }

      id = R.id.module_image_tile;
      ConstraintLayout moduleImageTile = rootView.findViewById(id);
      if (moduleImageTile == null) {
        break missingId;
      }

      id = R.id.module_metrics_view;
      MetricsView moduleMetricsView = rootView.findViewById(id);
      if (moduleMetricsView == null) {
        break missingId;
      }

      id = R.id.module_start_date;
      TextView moduleStartDate = rootView.findViewById(id);
      if (moduleStartDate == null) {
        break missingId;
      }

      id = R.id.module_status;
      TextView moduleStatus = rootView.findViewById(id);
      if (moduleStatus == null) {
        break missingId;
      }

      id = R.id.module_title;
      TextView moduleTitle = rootView.findViewById(id);
      if (moduleTitle == null) {
        break missingId;
      }

      id = R.id.module_type;
      TextView moduleType = rootView.findViewById(id);
      if (moduleType == null) {
        break missingId;
      }

      id = R.id.responsible_label;
      TextView responsibleLabel = rootView.findViewById(id);
      if (responsibleLabel == null) {
        break missingId;
      }

      id = R.id.responsibles_layout;
      ConstraintLayout responsiblesLayout = rootView.findViewById(id);
      if (responsiblesLayout == null) {
        break missingId;
      }

      id = R.id.responsibles_placeholder;
      LinearLayout responsiblesPlaceholder = rootView.findViewById(id);
      if (responsiblesPlaceholder == null) {
        break missingId;
      }

      id = R.id.start_date_label;
      TextView startDateLabel = rootView.findViewById(id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = R.id.tag_header;
      TextView tagHeader = rootView.findViewById(id);
      if (tagHeader == null) {
        break missingId;
      }

      id = R.id.tags_placeholder;
      FlexboxLayout tagsPlaceholder = rootView.findViewById(id);
      if (tagsPlaceholder == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // zoom_view is the last check; reaching the return means all thirty-eight lookups found a
      // view.
      id = R.id.zoom_view;
      ZoomView zoomView = rootView.findViewById(id);
      if (zoomView == null) {
        break missingId;
      }

      // Arguments match parameters by position only, and many neighbours share a type (TextView,
      // ConstraintLayout, View). Swapping two of them still compiles but attaches fields to the
      // wrong views, so keep this list in the constructor's order.
      return new ModuleDescriptionImageBinding((ConstraintLayout) rootView, dividerDescription,
          dividerDuration, durationLabel, emptyResponsibles, endDateLabel, expectedDurationLabel,
          fabModuleIcon, imageDivider, imageInfo, imageInfoDivider, imageInfoLayout, ivModuleImage,
          ivModuleStatus, layoutDuration, layoutExpectedDuration, layoutMetrics,
          layoutModuleDuration, layoutZoom, linearLayout2, rootLayout, moduleDescriptionDescription,
          moduleDuration, moduleEndDate, moduleExpectedDuration, moduleImageTile,
          moduleMetricsView, moduleStartDate, moduleStatus, moduleTitle, moduleType,
          responsibleLabel, responsiblesLayout, responsiblesPlaceholder, startDateLabel, tagHeader,
          tagsPlaceholder, titleDivider, titleLayout, zoomView);
    }
    // This line is reached only through a break, so id holds the last value assigned before the
    // failed check. getResourceName turns that integer into a package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
