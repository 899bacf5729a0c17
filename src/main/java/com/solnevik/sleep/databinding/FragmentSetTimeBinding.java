/*
 * Holds typed references to the views of the fragment_set_time layout, so callers need no repeated
 * lookups. Either inflate overload builds the view tree from that layout and hands its root to
 * bind. bind looks up each required child by ID and, only when every one is found, passes them all
 * to the private constructor, which stores them in final fields. A caller that inflated the layout
 * itself can call bind directly, as long as the root is a ConstraintLayout. getRoot then returns
 * that same root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.ui.ImageCheckBox;
import me.simple.ui.WheelRecyclerView;

/**
 * Every view reference is final and set once by the constructor, so a binding stays tied to the
 * one view tree that was passed to bind.
 */
public final class FragmentSetTimeBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private so that callers reach it only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox cbAlarm;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivHourBottom1;

  @NonNull
  public final ImageView ivHourBottom2;

  @NonNull
  public final ImageView ivHourTop1;

  @NonNull
  public final ImageView ivHourTop2;

  @NonNull
  public final ImageView ivMinuteBottom1;

  @NonNull
  public final ImageView ivMinuteBottom2;

  @NonNull
  public final ImageView ivMinuteTop1;

  @NonNull
  public final ImageView ivMinuteTop2;

  @NonNull
  public final ImageView ivSandClock;

  @NonNull
  public final XLBottomLineTextView textAlarmTime;

  @NonNull
  public final XLBottomLineTextView textSetAlarm;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final XLTextView tvDurationHour;

  @NonNull
  public final XLTextView tvDurationMinute;

  @NonNull
  public final LinearLayoutCompat viewSleepDuration;

  @NonNull
  public final ConstraintLayout viewSleepTime;

  @NonNull
  public final LinearLayoutCompat viewTopSleepTime;

  @NonNull
  public final LinearLayoutCompat viewTopWakeUpTime;

  @NonNull
  public final ConstraintLayout viewWakeUpTime;

  @NonNull
  public final WheelRecyclerView wrvSleepHour;

  @NonNull
  public final WheelRecyclerView wrvSleepMinute;

  @NonNull
  public final WheelRecyclerView wrvWakeUpHour;

  @NonNull
  public final WheelRecyclerView wrvWakeUpMinute;

  private FragmentSetTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageCheckBox cbAlarm,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivHourBottom1,
      @NonNull ImageView ivHourBottom2, @NonNull ImageView ivHourTop1,
      @NonNull ImageView ivHourTop2, @NonNull ImageView ivMinuteBottom1,
      @NonNull ImageView ivMinuteBottom2, @NonNull ImageView ivMinuteTop1,
      @NonNull ImageView ivMinuteTop2, @NonNull ImageView ivSandClock,
      @NonNull XLBottomLineTextView textAlarmTime, @NonNull XLBottomLineTextView textSetAlarm,
      @NonNull TextView tvAlarmTime, @NonNull XLTextView tvDurationHour,
      @NonNull XLTextView tvDurationMinute, @NonNull LinearLayoutCompat viewSleepDuration,
      @NonNull ConstraintLayout viewSleepTime, @NonNull LinearLayoutCompat viewTopSleepTime,
      @NonNull LinearLayoutCompat viewTopWakeUpTime, @NonNull ConstraintLayout viewWakeUpTime,
      @NonNull WheelRecyclerView wrvSleepHour, @NonNull WheelRecyclerView wrvSleepMinute,
      @NonNull WheelRecyclerView wrvWakeUpHour, @NonNull WheelRecyclerView wrvWakeUpMinute) {
    this.rootView = rootView;
    this.cbAlarm = cbAlarm;
    this.contentLayout = contentLayout;
    this.ivHourBottom1 = ivHourBottom1;
    this.ivHourBottom2 = ivHourBottom2;
    this.ivHourTop1 = ivHourTop1;
    this.ivHourTop2 = ivHourTop2;
    this.ivMinuteBottom1 = ivMinuteBottom1;
    this.ivMinuteBottom2 = ivMinuteBottom2;
    this.ivMinuteTop1 = ivMinuteTop1;
    this.ivMinuteTop2 = ivMinuteTop2;
    this.ivSandClock = ivSandClock;
    this.textAlarmTime = textAlarmTime;
    this.textSetAlarm = textSetAlarm;
    this.tvAlarmTime = tvAlarmTime;
    this.tvDurationHour = tvDurationHour;
    this.tvDurationMinute = tvDurationMinute;
    this.viewSleepDuration = viewSleepDuration;
    this.viewSleepTime = viewSleepTime;
    this.viewTopSleepTime = viewTopSleepTime;
    this.viewTopWakeUpTime = viewTopWakeUpTime;
    this.viewWakeUpTime = viewWakeUpTime;
    this.wrvSleepHour = wrvSleepHour;
    this.wrvSleepMinute = wrvSleepMinute;
    this.wrvWakeUpHour = wrvWakeUpHour;
    this.wrvWakeUpMinute = wrvWakeUpMinute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, not a fresh inflation.
    return rootView;
  }

  @NonNull
  public static FragmentSetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params from the root's XML layout
    // attributes, and the returned tree is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit the
    // parent's type while still returning the inflated root itself; with true it would return
    // parent, which bind could not use as the layout root.
    View root = inflater.inflate(R.layout.fragment_set_time, parent, false);
    // Attachment is done here by hand instead; a true flag requires a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached, so the resulting binding is the
    // same in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentSetTimeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed, which the code after the block turns into the error message.
    int id;
    // Each lookup below sets id first and breaks out on a null result, so the block ends either at
    // the return at its end or at the first missing view. For example, if cbAlarm exists but
    // contentLayout does not, the break happens with id equal to R.id.contentLayout and no later
    // views are searched.
    missingId: {
      id = R.id.cbAlarm;
      // findChildViewById searches the children of rootView rather than matching rootView itself.
      // Its generic result is cast to the declared type at the assignment, so a view with this ID
      // but a different class fails with a ClassCastException instead of returning null.
      ImageCheckBox cbAlarm = ViewBindings.findChildViewById(rootView, id);
      if (cbAlarm == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivHourBottom1;
      ImageView ivHourBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHourBottom1 == null) {
        break missingId;
      }

      id = R.id.ivHourBottom2;
      ImageView ivHourBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHourBottom2 == null) {
        break missingId;
      }

      id = R.id.ivHourTop1;
      ImageView ivHourTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHourTop1 == null) {
        break missingId;
      }

      id = R.id.ivHourTop2;
      ImageView ivHourTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHourTop2 == null) {
        break missingId;
      }

      id = R.id.ivMinuteBottom1;
      ImageView ivMinuteBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMinuteBottom1 == null) {
        break missingId;
      }

      id = R.id.ivMinuteBottom2;
      ImageView ivMinuteBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMinuteBottom2 == null) {
        break missingId;
      }

      id = R.id.ivMinuteTop1;
      ImageView ivMinuteTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMinuteTop1 == null) {
        break missingId;
      }

      id = R.id.ivMinuteTop2;
      ImageView ivMinuteTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMinuteTop2 == null) {
        break missingId;
      }

      id = R.id.ivSandClock;
      ImageView ivSandClock = ViewBindings.findChildViewById(rootView, id);
      if (ivSandClock == null) {
        break missingId;
      }

      id = R.id.textAlarmTime;
      XLBottomLineTextView textAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (textAlarmTime == null) {
        break missingId;
      }

      id = R.id.textSetAlarm;
      XLBottomLineTextView textSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (textSetAlarm == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvDurationHour;
      XLTextView tvDurationHour = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationHour == null) {
        break missingId;
      }

      id = R.id.tvDurationMinute;
      XLTextView tvDurationMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationMinute == null) {
        break missingId;
      }

      id = R.id.viewSleepDuration;
      LinearLayoutCompat viewSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepDuration == null) {
        break missingId;
      }

      id = R.id.viewSleepTime;
      ConstraintLayout viewSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepTime == null) {
        break missingId;
      }

      id = R.id.viewTopSleepTime;
      LinearLayoutCompat viewTopSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSleepTime == null) {
        break missingId;
      }

      id = R.id.viewTopWakeUpTime;
      LinearLayoutCompat viewTopWakeUpTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTopWakeUpTime == null) {
        break missingId;
      }

      id = R.id.viewWakeUpTime;
      ConstraintLayout viewWakeUpTime = ViewBindings.findChildViewById(rootView, id);
      if (viewWakeUpTime == null) {
        break missingId;
      }

      id = R.id.wrvSleepHour;
      WheelRecyclerView wrvSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (wrvSleepHour == null) {
        break missingId;
      }

      id = R.id.wrvSleepMinute;
      WheelRecyclerView wrvSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (wrvSleepMinute == null) {
        break missingId;
      }

      id = R.id.wrvWakeUpHour;
      WheelRecyclerView wrvWakeUpHour = ViewBindings.findChildViewById(rootView, id);
      if (wrvWakeUpHour == null) {
        break missingId;
      }

      id = R.id.wrvWakeUpMinute;
      WheelRecyclerView wrvWakeUpMinute = ViewBindings.findChildViewById(rootView, id);
      if (wrvWakeUpMinute == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast requires the root to be a
      // ConstraintLayout; any other view type throws ClassCastException here, after every lookup
      // has already passed.
      return new FragmentSetTimeBinding((ConstraintLayout) rootView, cbAlarm, contentLayout,
          ivHourBottom1, ivHourBottom2, ivHourTop1, ivHourTop2, ivMinuteBottom1, ivMinuteBottom2,
          ivMinuteTop1, ivMinuteTop2, ivSandClock, textAlarmTime, textSetAlarm, tvAlarmTime,
          tvDurationHour, tvDurationMinute, viewSleepDuration, viewSleepTime, viewTopSleepTime,
          viewTopWakeUpTime, viewWakeUpTime, wrvSleepHour, wrvSleepMinute, wrvWakeUpHour,
          wrvWakeUpMinute);
    }
    // Runs only after a break, so id names the first view that was not found; getResourceName
    // turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at once with this exception instead of producing a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
