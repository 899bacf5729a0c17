/*
 * Binds R.layout.pop_estimate_reward, collecting its ConstraintLayout root and fifteen
 * descendants: ConstraintLayout helpers, images, a RecyclerView, text views and a nested content
 * layout. The inflate overloads build the tree and pass it to bind, and bind also accepts an
 * existing tree. bind runs one lookup per descendant in declaration order and stops at the first
 * missing id with a NullPointerException naming it. A returned binding therefore has every field
 * non-null, and the private constructor assigns them once.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

public final class PopEstimateRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views; they are found by id like any other view,
   * so the layout must declare them with these ids or bind fails.
   */
  @NonNull
  public final Barrier barrier1;

  /**
   * Setting visibility on this Group applies it to every view the Group references in the layout.
   */
  @NonNull
  public final Group groupSleeping;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final ImageView ivSleepDay;

  @NonNull
  public final ImageView ivSleepDay2;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView textAlarmTime;

  @NonNull
  public final TextView textSleepTime;

  @NonNull
  public final BottomLineTextView textTitle;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvState;

  /**
   * A nested ConstraintLayout, separate from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * Arguments come positionally from bind; several share the type TextView, so swapping two still
   * compiles but binds the wrong views to the fields.
   */
  private PopEstimateRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull Group groupSleeping, @NonNull ImageView ivCat,
      @NonNull ImageView ivSleepDay, @NonNull ImageView ivSleepDay2, @NonNull ImageView ivTips,
      @NonNull RecyclerView rvReward, @NonNull TextView textAlarmTime,
      @NonNull TextView textSleepTime, @NonNull BottomLineTextView textTitle,
      @NonNull TextView tvAlarmTime, @NonNull TextView tvRewardDesc, @NonNull TextView tvSleepTime,
      @NonNull TextView tvState, @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.groupSleeping = groupSleeping;
    this.ivCat = ivCat;
    this.ivSleepDay = ivSleepDay;
    this.ivSleepDay2 = ivSleepDay2;
    this.ivTips = ivTips;
    this.rvReward = rvReward;
    this.textAlarmTime = textAlarmTime;
    this.textSleepTime = textSleepTime;
    this.textTitle = textTitle;
    this.tvAlarmTime = tvAlarmTime;
    this.tvRewardDesc = tvRewardDesc;
    this.tvSleepTime = tvSleepTime;
    this.tvState = tvState;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEstimateRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEstimateRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, reaches bind; parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.pop_estimate_reward, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEstimateRewardBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a break leaves the block it holds the id of the view
    // just missed.
    int id;
    missingId: {
      // Checks run in field order; if both ivTips and tvState are absent, ivTips is reported
      // because it comes first.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.groupSleeping;
      Group groupSleeping = ViewBindings.findChildViewById(rootView, id);
      if (groupSleeping == null) {
        break missingId;
      }

      id = R.id.ivCat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.ivSleepDay;
      ImageView ivSleepDay = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepDay == null) {
        break missingId;
      }

      id = R.id.ivSleepDay2;
      ImageView ivSleepDay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepDay2 == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rvReward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.textAlarmTime;
      TextView textAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (textAlarmTime == null) {
        break missingId;
      }

      id = R.id.textSleepTime;
      TextView textSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (textSleepTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than returning null.
      BottomLineTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvRewardDesc;
      TextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PopEstimateRewardBinding((ConstraintLayout) rootView, barrier1, groupSleeping,
          ivCat, ivSleepDay, ivSleepDay2, ivTips, rvReward, textAlarmTime, textSleepTime, textTitle,
          tvAlarmTime, tvRewardDesc, tvSleepTime, tvState, viewContent);
    }
    // Builds a readable resource name from the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
