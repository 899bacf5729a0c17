/*
 * Binds the views of layout item_medal_dialog, a ConstraintLayout root holding fourteen child
 * views found by id: LinearLayoutCompats, a nested ConstraintLayout, ImageViews, TextViews and a
 * RoundProgressBar. Instances come only from bind, reached directly or from either inflate
 * overload. Each instance carries every view, or it is never created. bind checks the ids one
 * after another and throws as soon as one is absent, naming it.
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
import com.solnevik.sleep.widgets.RoundProgressBar;

public final class ItemMedalDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnWear, viewLock and viewUnLock share the LinearLayoutCompat type, so a layout change that
   * gives any of them another class breaks bind's assignment for that id.
   */
  @NonNull
  public final LinearLayoutCompat btnWear;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivWearState;

  /**
   * The layout must declare the RoundProgressBar class under this id for bind to succeed.
   */
  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLockTime;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvWear;

  @NonNull
  public final LinearLayoutCompat viewLock;

  @NonNull
  public final LinearLayoutCompat viewUnLock;

  /**
   * Private constructor; its fourteen view parameters must stay in the same order as the arguments
   * bind passes.
   */
  private ItemMedalDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnWear, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivIcon, @NonNull ImageView ivItem, @NonNull ImageView ivLight,
      @NonNull ImageView ivTitle, @NonNull ImageView ivWearState,
      @NonNull RoundProgressBar progressBar, @NonNull TextView tvDesc, @NonNull TextView tvLockTime,
      @NonNull TextView tvProgress, @NonNull TextView tvWear, @NonNull LinearLayoutCompat viewLock,
      @NonNull LinearLayoutCompat viewUnLock) {
    this.rootView = rootView;
    this.btnWear = btnWear;
    this.contentLayout = contentLayout;
    this.ivIcon = ivIcon;
    this.ivItem = ivItem;
    this.ivLight = ivLight;
    this.ivTitle = ivTitle;
    this.ivWearState = ivWearState;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvLockTime = tvLockTime;
    this.tvProgress = tvProgress;
    this.tvWear = tvWear;
    this.viewLock = viewLock;
    this.viewUnLock = viewUnLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor sized from a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; with true the
    // inflater would return parent.
    View root = inflater.inflate(R.layout.item_medal_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups search rootView's children, not rootView itself, and stop at the first missing id,
      // so with several missing ids only the earliest in this order is reported.
      id = R.id.btnWear;
      LinearLayoutCompat btnWear = ViewBindings.findChildViewById(rootView, id);
      if (btnWear == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivLight;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivWearState;
      ImageView ivWearState = ViewBindings.findChildViewById(rootView, id);
      if (ivWearState == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view with this id that is not a RoundProgressBar fails this assignment with
      // ClassCastException rather than reaching the null check.
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLockTime;
      TextView tvLockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTime == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvWear;
      TextView tvWear = ViewBindings.findChildViewById(rootView, id);
      if (tvWear == null) {
        break missingId;
      }

      id = R.id.viewLock;
      LinearLayoutCompat viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      id = R.id.viewUnLock;
      LinearLayoutCompat viewUnLock = ViewBindings.findChildViewById(rootView, id);
      if (viewUnLock == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeeded; the cast requires the layout root to be
      // a ConstraintLayout.
      return new ItemMedalDialogBinding((ConstraintLayout) rootView, btnWear, contentLayout, ivIcon,
          ivItem, ivLight, ivTitle, ivWearState, progressBar, tvDesc, tvLockTime, tvProgress, tvWear,
          viewLock, viewUnLock);
    }
    // Example: if btnWear, contentLayout and ivIcon are found but ivItem is not, id holds
    // R.id.ivItem here and ivLight onward are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
