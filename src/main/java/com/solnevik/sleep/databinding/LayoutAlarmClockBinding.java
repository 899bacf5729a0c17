/*
 * Binds the views of layout layout_alarm_clock, whose root is an AlarmClockView, to typed fields.
 * inflate builds the tree and hands the root to bind. bind takes the root itself as
 * alarmClockView, then looks up eight children by ID in a fixed order and throws a
 * NullPointerException naming the first one missing. Because the root is not looked up, getRoot
 * and alarmClockView return the same object, and every other field belongs to that tree.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.AlarmClockView;

public final class LayoutAlarmClockBinding implements ViewBinding {
  /**
   * bind casts the supplied view to AlarmClockView twice, so a root of any other class fails with
   * ClassCastException before any ID is checked.
   */
  @NonNull
  private final AlarmClockView rootView;

  /**
   * The same instance as rootView, not found by ID, so either reference changes one and the same
   * view.
   */
  @NonNull
  public final AlarmClockView alarmClockView;

  /**
   * Found by ID like the text views below. ViewBindings.findChildViewById searches only beneath
   * the root, so the root's own ID never matches here.
   */
  @NonNull
  public final ConstraintLayout centerContent;

  @NonNull
  public final View guideLine;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvStopAlarm;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeather;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private LayoutAlarmClockBinding(@NonNull AlarmClockView rootView,
      @NonNull AlarmClockView alarmClockView, @NonNull ConstraintLayout centerContent,
      @NonNull View guideLine, @NonNull TextView tvDate, @NonNull TextView tvHello,
      @NonNull TextView tvSleepTime, @NonNull TextView tvStopAlarm, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.alarmClockView = alarmClockView;
    this.centerContent = centerContent;
    this.guideLine = guideLine;
    this.tvDate = tvDate;
    this.tvHello = tvHello;
    this.tvSleepTime = tvSleepTime;
    this.tvStopAlarm = tvStopAlarm;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public AlarmClockView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_alarm_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarmClockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup, so this step cannot take the missing-ID path; only the cast can
      // fail here.
      AlarmClockView alarmClockView = (AlarmClockView) rootView;

      // Each ID is stored before its lookup so a break reports the right view; e.g. with
      // centerContent and guideLine present but tvDate absent, id holds R.id.tvDate when the block
      // exits.
      id = R.id.centerContent;
      ConstraintLayout centerContent = ViewBindings.findChildViewById(rootView, id);
      if (centerContent == null) {
        break missingId;
      }

      id = R.id.guideLine;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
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

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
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
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      return new LayoutAlarmClockBinding((AlarmClockView) rootView, alarmClockView, centerContent,
          guideLine, tvDate, tvHello, tvSleepTime, tvStopAlarm, tvTime, tvTitle, tvWeather);
    }
    // Turns the stored ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
