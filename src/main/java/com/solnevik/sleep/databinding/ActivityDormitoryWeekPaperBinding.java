/*
 * Gives typed access to the ten child views of the activity_dormitory_week_paper layout, three of
 * them ConstraintLayouts. The inflate overloads inflate the layout and pass the root to bind. Bind
 * checks each id in turn and throws for the first one missing; otherwise it passes all ten views
 * with the root to the private constructor. The resulting instance never changes, and getRoot
 * returns the same root view on every call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.NoTouchBuildingRecyclerView;

import me.simple.nsv.view.NiceStateLayout;

public final class ActivityDormitoryWeekPaperBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, matching the cast in bind; callers reach it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChoiceWeek;

  @NonNull
  public final NoTouchBuildingRecyclerView progressBrv;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final NiceStateLayout stateView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewWeekPaper;

  /**
   * Takes the views in the same order bind finds them; only bind calls it, so every field is
   * non-null.
   */
  private ActivityDormitoryWeekPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivChoiceWeek,
      @NonNull NoTouchBuildingRecyclerView progressBrv, @NonNull ConstraintLayout progressLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvIndicator,
      @NonNull NiceStateLayout stateView, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout viewWeekPaper) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivChoiceWeek = ivChoiceWeek;
    this.progressBrv = progressBrv;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.rvIndicator = rvIndicator;
    this.stateView = stateView;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.viewWeekPaper = viewWeekPaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDormitoryWeekPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDormitoryWeekPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when parent is given; parent then
    // only informs the root's layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_dormitory_week_paper, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDormitoryWeekPaperBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run from ivBack to viewWeekPaper, so if both ivChoiceWeek and tvTitle were absent,
    // only ivChoiceWeek would be reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChoiceWeek;
      ImageView ivChoiceWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceWeek == null) {
        break missingId;
      }

      id = R.id.progressBrv;
      // The generic lookup casts to NoTouchBuildingRecyclerView at this assignment, so a view with
      // this id of another type throws ClassCastException rather than returning null.
      NoTouchBuildingRecyclerView progressBrv = ViewBindings.findChildViewById(rootView, id);
      if (progressBrv == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvIndicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.stateView;
      NiceStateLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewWeekPaper;
      ConstraintLayout viewWeekPaper = ViewBindings.findChildViewById(rootView, id);
      if (viewWeekPaper == null) {
        break missingId;
      }

      // All ten views have been found by now; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityDormitoryWeekPaperBinding((ConstraintLayout) rootView, ivBack, ivChoiceWeek,
          progressBrv, progressLayout, recyclerView, rvIndicator, stateView, titleBar, tvTitle,
          viewWeekPaper);
    }
    // id still holds the id of the failed lookup, and getResourceName renders it as
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
