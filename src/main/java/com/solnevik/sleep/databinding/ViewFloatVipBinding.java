/*
 * Binds the view_float_vip layout: a ConstraintLayout root with a close ImageView and an item
 * ImageView, both found by id. The root is exposed twice, through getRoot and publicly as
 * viewFloatView. bind checks the two image views in order and throws with the id of the first one
 * missing.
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

public final class ViewFloatVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseFloatVip;

  @NonNull
  public final ImageView ivItem;

  /**
   * The same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout viewFloatView;

  private ViewFloatVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseFloatVip, @NonNull ImageView ivItem,
      @NonNull ConstraintLayout viewFloatView) {
    this.rootView = rootView;
    this.ivCloseFloatVip = ivCloseFloatVip;
    this.ivItem = ivItem;
    this.viewFloatView = viewFloatView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but with parent's layout params, then attaches only on request, so bind
    // gets the inflated root.
    View root = inflater.inflate(R.layout.view_float_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivCloseFloatVip;
      ImageView ivCloseFloatVip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFloatVip == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // No search is made for this id; the root view itself is taken as viewFloatView.
      ConstraintLayout viewFloatView = (ConstraintLayout) rootView;

      return new ViewFloatVipBinding((ConstraintLayout) rootView, ivCloseFloatVip, ivItem,
          viewFloatView);
    }
    // Reached only through a break, with id set to R.id.ivCloseFloatVip or R.id.ivItem, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
