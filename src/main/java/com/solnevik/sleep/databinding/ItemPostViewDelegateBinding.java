/*
 * Wraps an inflated image item that holds ImageView ivDel, RoundedImageView ivItem and
 * SquareLayout squareLayout under a ConstraintLayout root. inflate builds the tree and hands it to
 * bind, and bind can also wrap a tree inflated elsewhere. bind looks up the three children in that
 * order and throws at the first one missing, naming its resource.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.solnevik.sleep.R;

import me.simple.ui.SquareLayout;

public final class ItemPostViewDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RoundedImageView ivItem;

  @NonNull
  public final SquareLayout squareLayout;

  /**
   * Reached only from bind, so each view passed in has already been checked non-null.
   */
  private ItemPostViewDelegateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDel,
      @NonNull RoundedImageView ivItem, @NonNull SquareLayout squareLayout) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivItem = ivItem;
    this.squareLayout = squareLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostViewDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostViewDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. addView does the
    // attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_view_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostViewDelegateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break carries control past the return with id set to the lookup that failed, so no later
    // lookup runs.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivItem;
      RoundedImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.squareLayout;
      SquareLayout squareLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPostViewDelegateBinding((ConstraintLayout) rootView, ivDel, ivItem,
          squareLayout);
    }
    // Example: ivDel is found but ivItem is not. Then id is R.id.ivItem, squareLayout is never
    // looked up, and the message ends in id/ivItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
