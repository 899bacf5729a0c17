/*
 * Binds the views of layout item_medal_indicator, a ConstraintLayout root with an ImageView and a
 * SuYuanTextView found by id. inflate builds the tree and calls bind. bind returns an instance
 * holding both views, or throws and names the first absent one.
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
import com.solnevik.sleep.widgets.SuYuanTextView;

public final class ItemMedalIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final SuYuanTextView tvItem;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private ItemMedalIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull SuYuanTextView tvItem) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the call returns the layout root, not parent, which bind expects.
    View root = inflater.inflate(R.layout.item_medal_indicator, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvItem;
      // A view under tvItem that is not a SuYuanTextView throws ClassCastException on this
      // assignment.
      SuYuanTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemMedalIndicatorBinding((ConstraintLayout) rootView, ivChecked, tvItem);
    }
    // With ivChecked missing, id is still R.id.ivChecked and tvItem is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
