/*
 * Binds the children of a ConstraintLayout root: two ConstraintLayouts, two ImageViews and two
 * TextViews. inflate builds the tree and hands it to bind. bind resolves all six children in field
 * order and stops at the first missing one. Only after every lookup succeeds does the private
 * constructor store the views in public final fields.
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

public final class ItemPlanRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * contentView and viewReward share the ConstraintLayout type, so a type check cannot catch the
   * two ids being swapped in the layout. Only the ids tell them apart.
   */
  @NonNull
  public final ConstraintLayout contentView;

  /**
   * ivLoader and ivReward are both ImageView; likewise only their ids keep them distinct.
   */
  @NonNull
  public final ImageView ivLoader;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ConstraintLayout viewReward;

  private ItemPlanRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView ivLoader,
      @NonNull ImageView ivReward, @NonNull TextView tvItem, @NonNull TextView tvName,
      @NonNull ConstraintLayout viewReward) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivLoader = ivLoader;
    this.ivReward = ivReward;
    this.tvItem = tvItem;
    this.tvName = tvName;
    this.viewReward = viewReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because false is passed. Attaching, when requested,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plan_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanRewardBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // Example: with only tvName missing, contentView, ivLoader, ivReward and tvItem are found
    // first, then the break leaves id at tvName.
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivLoader;
      ImageView ivLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewReward;
      ConstraintLayout viewReward = ViewBindings.findChildViewById(rootView, id);
      if (viewReward == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all children exist.
      return new ItemPlanRewardBinding((ConstraintLayout) rootView, contentView, ivLoader, ivReward,
          tvItem, tvName, viewReward);
    }
    // The exception carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
