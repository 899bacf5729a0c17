/*
 * Holds references to the seven required views of the dialog_choice_week layout, a
 * ConstraintLayout tree that mixes stock image and text views with project widgets such as
 * CalendarViewPager and WeekHeaderView. The inflate overloads inflate the layout without
 * attaching, optionally add it to a parent, then call bind. bind looks the children up one by one
 * and throws NullPointerException naming the first id it cannot find. Otherwise it passes them all
 * to the private constructor.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SuYuanTextView;
import com.solnevik.sleep.widgets.calendar.CalendarViewPager;
import com.solnevik.sleep.widgets.calendar.WeekHeaderView;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

public final class DialogChoiceWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * Declared with its exact widget class, so if the layout holds a plain view under this id, bind
   * fails with ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final CalendarViewPager calendarViewPager;

  /**
   * These two image views get no listeners from this class, and neither does any other view here;
   * all wiring is left to the code holding the binding.
   */
  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreMonth;

  @NonNull
  public final BottomLineTextView tvMonthOfYear;

  /**
   * tvTitle here is a SuYuanTextView, unlike the XLTextView or TextView titles of the other dialog
   * bindings, so code shared across dialogs cannot assume one title type.
   */
  @NonNull
  public final SuYuanTextView tvTitle;

  @NonNull
  public final WeekHeaderView weekHeaderView;

  private DialogChoiceWeekBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
      @NonNull CalendarViewPager calendarViewPager, @NonNull ImageView ivNextMonth,
      @NonNull ImageView ivPreMonth, @NonNull BottomLineTextView tvMonthOfYear,
      @NonNull SuYuanTextView tvTitle, @NonNull WeekHeaderView weekHeaderView) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.calendarViewPager = calendarViewPager;
    this.ivNextMonth = ivNextMonth;
    this.ivPreMonth = ivPreMonth;
    this.tvMonthOfYear = tvMonthOfYear;
    this.tvTitle = tvTitle;
    this.weekHeaderView = weekHeaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attachToRoot stays false, so the result
    // is the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_choice_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceWeekBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // If btnOk is present but calendarViewPager is absent, control breaks out here and the
      // message names calendarViewPager, leaving the later ids unchecked.
      id = R.id.calendarViewPager;
      CalendarViewPager calendarViewPager = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewPager == null) {
        break missingId;
      }

      id = R.id.ivNextMonth;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.ivPreMonth;
      ImageView ivPreMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPreMonth == null) {
        break missingId;
      }

      id = R.id.tvMonthOfYear;
      BottomLineTextView tvMonthOfYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthOfYear == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.weekHeaderView;
      WeekHeaderView weekHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (weekHeaderView == null) {
        break missingId;
      }

      return new DialogChoiceWeekBinding((ConstraintLayout) rootView, btnOk, calendarViewPager,
          ivNextMonth, ivPreMonth, tvMonthOfYear, tvTitle, weekHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
