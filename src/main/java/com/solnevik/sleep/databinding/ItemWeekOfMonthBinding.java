/*
 * Binds the item_week_of_month layout, whose root is itself a CalendarWeekView; bind only
 * null-checks and casts the root, so rootView and calendarWeekView refer to the same object.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.calendar.CalendarWeekView;

public final class ItemWeekOfMonthBinding implements ViewBinding {
  @NonNull
  private final CalendarWeekView rootView;

  @NonNull
  public final CalendarWeekView calendarWeekView;

  private ItemWeekOfMonthBinding(@NonNull CalendarWeekView rootView,
      @NonNull CalendarWeekView calendarWeekView) {
    this.rootView = rootView;
    this.calendarWeekView = calendarWeekView;
  }

  @Override
  @NonNull
  public CalendarWeekView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekOfMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container LayoutParams, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekOfMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_week_of_month, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekOfMonthBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root view is the calendar view, and the cast throws ClassCastException
    // if the layout root is another type.
    CalendarWeekView calendarWeekView = (CalendarWeekView) rootView;

    return new ItemWeekOfMonthBinding((CalendarWeekView) rootView, calendarWeekView);
  }
}
