/*
 * Binds an ItemMonthSchedule root to the TextView it contains for the month and year name. bind
 * looks the child up by id and returns a binding only when it is found; otherwise it throws,
 * naming the missing id.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.ui.module.schedule.views.ItemMonthSchedule;

public final class ItemMonthScheduleBinding implements ViewBinding {
  @NonNull
  private final ItemMonthSchedule rootView;

  @NonNull
  public final TextView monthYearName;

  private ItemMonthScheduleBinding(@NonNull ItemMonthSchedule rootView,
      @NonNull TextView monthYearName) {
    this.rootView = rootView;
    this.monthYearName = monthYearName;
  }

  @Override
  @NonNull
  public ItemMonthSchedule getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.month_year_name;
      TextView monthYearName = rootView.findViewById(id);
      if (monthYearName == null) {
        break missingId;
      }

      // Unlike the child lookup, the root type is not checked: a root that is not an
      // ItemMonthSchedule throws ClassCastException here.
      return new ItemMonthScheduleBinding((ItemMonthSchedule) rootView, monthYearName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
