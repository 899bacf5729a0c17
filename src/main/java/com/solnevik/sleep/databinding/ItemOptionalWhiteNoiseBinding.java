/*
 * Gives typed access to the five child views of the item_optional_white_noise layout: four image
 * views and one text view. Inflation always ends in bind, which resolves ivChecked, ivItem,
 * ivLoading, ivVip and tvItem in that order. bind either returns a fully populated binding or
 * throws, naming the first absent id. The root is held privately and exposed through getRoot.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * Final with a private constructor, so each instance is the product of one successful bind call on
 * one root.
 */
public final class ItemOptionalWhiteNoiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final XLTextView tvItem;

  private ItemOptionalWhiteNoiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull ImageView ivItem, @NonNull ImageView ivLoading,
      @NonNull ImageView ivVip, @NonNull XLTextView tvItem) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivItem = ivItem;
    this.ivLoading = ivLoading;
    this.ivVip = ivVip;
    this.tvItem = tvItem;
  }

  /**
   * Returns the root passed to bind, so it is the same view whose children the fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionalWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionalWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here is what makes root the layout's own top view; with true the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.item_optional_white_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionalWhiteNoiseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // If ivLoading is missing, for instance, the break leaves id at R.id.ivLoading, and ivVip and
    // tvItem are never searched.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvItem;
      XLTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemOptionalWhiteNoiseBinding((ConstraintLayout) rootView, ivChecked, ivItem,
          ivLoading, ivVip, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
