/*
 * Wraps an inflated activity_alarm_clock_sounds layout so callers reach its back button, its two
 * ringing labels and its pager as typed fields. Both inflate overloads hand the new view tree to
 * bind. bind looks up the four children by id in a fixed order and builds the binding only after
 * all of them are found. A missing view ends in a NullPointerException rather than a half-filled
 * object.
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
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;

/**
 * Holds the views of R.layout.activity_alarm_clock_sounds. Every field is non-null once bind returns.
 */
public final class ActivityAlarmClockSoundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLocalRinging;

  @NonNull
  public final TextView tvSystemRinging;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to create one, and it does so only after every view has been
   * found.
   */
  private ActivityAlarmClockSoundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvLocalRinging,
      @NonNull TextView tvSystemRinging, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvLocalRinging = tvLocalRinging;
    this.tvSystemRinging = tvSystemRinging;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmClockSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmClockSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and passing parent only lets the inflater build layout params
    // for the root. attachToParent true needs a non-null parent, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.activity_alarm_clock_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmClockSoundsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    // Lookups run in this order, so when several views are missing the message names the first.
    // With both tvLocalRinging and viewPager absent, it reports tvLocalRinging.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvLocalRinging;
      TextView tvLocalRinging = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalRinging == null) {
        break missingId;
      }

      id = R.id.tvSystemRinging;
      TextView tvSystemRinging = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemRinging == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast comes only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityAlarmClockSoundsBinding((ConstraintLayout) rootView, ivBack,
          tvLocalRinging, tvSystemRinging, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
