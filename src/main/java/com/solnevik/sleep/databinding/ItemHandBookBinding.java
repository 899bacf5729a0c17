/*
 * Holds the item_hand_book layout's root and its four looked-up children, including viewContent, a
 * nested ConstraintLayout. Inflation produces the root and hands it to bind, which finds ivItem,
 * ivRight, tvName and viewContent in that order and throws if any is absent.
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

public final class ItemHandBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvName;

  /**
   * Located by id beneath the root; it is a separate layout from the ConstraintLayout that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  private ItemHandBookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem,
      @NonNull ImageView ivRight, @NonNull TextView tvName,
      @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivRight = ivRight;
    this.tvName = tvName;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; parent, when non-null, only shapes
    // layout params until addView below.
    View root = inflater.inflate(R.layout.item_hand_book, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandBookBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the view that was not found: if tvName is missing, viewContent is
    // never searched and the exception names tvName.
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      return new ItemHandBookBinding((ConstraintLayout) rootView, ivItem, ivRight, tvName,
          viewContent);
    }
    // Turns the integer id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
