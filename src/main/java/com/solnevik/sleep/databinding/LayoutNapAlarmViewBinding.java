/*
 * Holds typed references to the views of the layout_nap_alarm_view resource, whose root is an
 * AlarmClockView. Both inflate overloads create the view tree and pass its root to bind. bind
 * finds each child by ID and hands them all to the private constructor, so bind is the only way an
 * instance is made. The root is kept twice, as the private rootView returned by getRoot and as the
 * public alarmClockView field, and both point at the same object.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.AlarmClockView;
import com.solnevik.sleep.widgets.CancelNapProgressBar;
import com.solnevik.sleep.widgets.SuYuanTextView;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

/**
 * 午睡&闹钟
 */
public final class LayoutNapAlarmViewBinding implements ViewBinding {
  /**
   * Same object as alarmClockView; callers reach it through getRoot.
   */
  @NonNull
  private final AlarmClockView rootView;

  /**
   * The layout's root view itself, obtained by a cast rather than by an ID lookup.
   */
  @NonNull
  public final AlarmClockView alarmClockView;

  @NonNull
  public final ImageView ivCancelNap;

  @NonNull
  public final CancelNapProgressBar progressBar;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final BottomLineTextView tvIntervalTime;

  @NonNull
  public final TextView tvStopAlarm;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final SuYuanTextView tvTitle;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final LinearLayoutCompat viewCancelAlarm;

  @NonNull
  public final LinearLayoutCompat viewCancelNap;

  /**
   * Private, so every instance comes from bind after each required child has been found, and none
   * of the stored references is null.
   */
  private LayoutNapAlarmViewBinding(@NonNull AlarmClockView rootView,
      @NonNull AlarmClockView alarmClockView, @NonNull ImageView ivCancelNap,
      @NonNull CancelNapProgressBar progressBar, @NonNull TextView textBottom,
      @NonNull TextView tvAlarmTime, @NonNull TextView tvDate, @NonNull TextView tvHello,
      @NonNull BottomLineTextView tvIntervalTime, @NonNull TextView tvStopAlarm,
      @NonNull TextView tvTime, @NonNull SuYuanTextView tvTitle, @NonNull TextView tvWeather,
      @NonNull LinearLayoutCompat viewCancelAlarm, @NonNull LinearLayoutCompat viewCancelNap) {
    this.rootView = rootView;
    this.alarmClockView = alarmClockView;
    this.ivCancelNap = ivCancelNap;
    this.progressBar = progressBar;
    this.textBottom = textBottom;
    this.tvAlarmTime = tvAlarmTime;
    this.tvDate = tvDate;
    this.tvHello = tvHello;
    this.tvIntervalTime = tvIntervalTime;
    this.tvStopAlarm = tvStopAlarm;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWeather = tvWeather;
    this.viewCancelAlarm = viewCancelAlarm;
    this.viewCancelNap = viewCancelNap;
  }

  @Override
  @NonNull
  public AlarmClockView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static LayoutNapAlarmViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNapAlarmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, yet parent is still passed so the inflater can build
    // layout parameters for the root from the parent's type. With false, the returned view is the
    // layout's own root rather than the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.layout_nap_alarm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNapAlarmViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID being searched, and
    // the code after the block turns that ID into a readable name.
    missingId: {
      // findChildViewById searches only beneath the root, so the root is taken by casting; a root
      // of another type throws ClassCastException here, before any child is looked up.
      AlarmClockView alarmClockView = (AlarmClockView) rootView;

      // IDs are checked one at a time in this order, and the first missing one ends the search. If
      // both tvDate and tvTitle were absent, only tvDate would be reported.
      id = R.id.ivCancelNap;
      ImageView ivCancelNap = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelNap == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CancelNapProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textBottom;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tvIntervalTime;
      BottomLineTextView tvIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalTime == null) {
        break missingId;
      }

      id = R.id.tvStopAlarm;
      TextView tvStopAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvStopAlarm == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.viewCancelAlarm;
      LinearLayoutCompat viewCancelAlarm = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelAlarm == null) {
        break missingId;
      }

      id = R.id.viewCancelNap;
      LinearLayoutCompat viewCancelNap = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelNap == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object as alarmClockView, so the two fields
      // share one reference.
      return new LayoutNapAlarmViewBinding((AlarmClockView) rootView, alarmClockView, ivCancelNap,
          progressBar, textBottom, tvAlarmTime, tvDate, tvHello, tvIntervalTime, tvStopAlarm,
          tvTime, tvTitle, tvWeather, viewCancelAlarm, viewCancelNap);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
