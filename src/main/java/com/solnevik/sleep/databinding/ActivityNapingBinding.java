/*
 * Turns the activity_naping layout into typed references to its root and thirteen children, among
 * them custom cancel, progress and clock widgets, text views, three LinearLayoutCompat groups and
 * a plain View. The inflate overloads inflate the layout and delegate to bind, which can also wrap
 * a root inflated elsewhere. bind resolves the children one by one in a fixed order and creates
 * the holder only when all thirteen are found, so every public field is non-null afterward. If any
 * child is absent, bind throws a NullPointerException naming the first missing id and returns
 * nothing.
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
import com.solnevik.sleep.widgets.ArcClockView;
import com.solnevik.sleep.widgets.CancelImageView;
import com.solnevik.sleep.widgets.CancelNapProgressBar;

/** Nap in progress. */
public final class ActivityNapingBinding implements ViewBinding {
  /**
   * Private; callers obtain it through getRoot, which returns this exact ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CancelImageView cancelImageView;

  @NonNull
  public final CancelNapProgressBar cancelProgressBar;

  @NonNull
  public final ArcClockView clockView;

  @NonNull
  public final ImageView ivFlipClockVip;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivMusicIndicator;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayoutCompat viewAlarmTime;

  @NonNull
  public final LinearLayoutCompat viewFlipClock;

  @NonNull
  public final LinearLayoutCompat viewMusic;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewMusicLine;

  /**
   * Private; the only caller is bind, once every lookup has succeeded.
   */
  private ActivityNapingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CancelImageView cancelImageView, @NonNull CancelNapProgressBar cancelProgressBar,
      @NonNull ArcClockView clockView, @NonNull ImageView ivFlipClockVip,
      @NonNull ImageView ivMusic, @NonNull ImageView ivMusicIndicator, @NonNull ImageView ivTitle,
      @NonNull TextView tvAlarmTime, @NonNull TextView tvTime,
      @NonNull LinearLayoutCompat viewAlarmTime, @NonNull LinearLayoutCompat viewFlipClock,
      @NonNull LinearLayoutCompat viewMusic, @NonNull View viewMusicLine) {
    this.rootView = rootView;
    this.cancelImageView = cancelImageView;
    this.cancelProgressBar = cancelProgressBar;
    this.clockView = clockView;
    this.ivFlipClockVip = ivFlipClockVip;
    this.ivMusic = ivMusic;
    this.ivMusicIndicator = ivMusicIndicator;
    this.ivTitle = ivTitle;
    this.tvAlarmTime = tvAlarmTime;
    this.tvTime = tvTime;
    this.viewAlarmTime = viewAlarmTime;
    this.viewFlipClock = viewFlipClock;
    this.viewMusic = viewMusic;
    this.viewMusicLine = viewMusicLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNapingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params until
    // it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNapingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false lets the inflater create layout params suited to parent without
    // attaching it. The check below does the attaching and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_naping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNapingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every failed lookup a single exit, with id holding the id set just
    // before the failing lookup. For example, if clockView is found but ivFlipClockVip is not, id
    // is R.id.ivFlipClockVip and the remaining nine lookups are skipped.
    missingId: {
      id = R.id.cancelImageView;
      CancelImageView cancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.cancelProgressBar;
      CancelNapProgressBar cancelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cancelProgressBar == null) {
        break missingId;
      }

      id = R.id.clockView;
      ArcClockView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = R.id.ivFlipClockVip;
      ImageView ivFlipClockVip = ViewBindings.findChildViewById(rootView, id);
      if (ivFlipClockVip == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ivMusicIndicator;
      ImageView ivMusicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicIndicator == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewAlarmTime;
      LinearLayoutCompat viewAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarmTime == null) {
        break missingId;
      }

      id = R.id.viewFlipClock;
      LinearLayoutCompat viewFlipClock = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipClock == null) {
        break missingId;
      }

      id = R.id.viewMusic;
      LinearLayoutCompat viewMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewMusic == null) {
        break missingId;
      }

      id = R.id.viewMusicLine;
      View viewMusicLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicLine == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ActivityNapingBinding((ConstraintLayout) rootView, cancelImageView,
          cancelProgressBar, clockView, ivFlipClockVip, ivMusic, ivMusicIndicator, ivTitle,
          tvAlarmTime, tvTime, viewAlarmTime, viewFlipClock, viewMusic, viewMusicLine);
    }
    // Reached only through a break, so id is the first missing view; getResourceName renders it as
    // package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
