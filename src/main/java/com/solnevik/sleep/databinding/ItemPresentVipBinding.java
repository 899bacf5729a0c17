/*
 * Wraps an inflated item_present_vip layout and exposes four children: two ImageViews, an
 * XLTextView and a plain View, viewLeftLine. Both inflate overloads pass the new root to bind,
 * which can also wrap a root inflated elsewhere. bind finds ivItem, ivLabel, tvItem and
 * viewLeftLine in that order, and the first absent one stops the process with an exception naming
 * it.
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

public final class ItemPresentVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final XLTextView tvItem;

  @NonNull
  public final View viewLeftLine;

  /**
   * Private, so bind is the only creator, and each view has passed its null check before arriving
   * here.
   */
  private ItemPresentVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem,
      @NonNull ImageView ivLabel, @NonNull XLTextView tvItem, @NonNull View viewLeftLine) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivLabel = ivLabel;
    this.tvItem = tvItem;
    this.viewLeftLine = viewLeftLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root free of container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. Attaching happens
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_present_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentVipBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any break exits this block to the error path with id still holding the failed lookup's ID.
    // Success returns from inside the block.
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvItem;
      XLTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.viewLeftLine;
      View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftLine == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout.
      return new ItemPresentVipBinding((ConstraintLayout) rootView, ivItem, ivLabel, tvItem,
          viewLeftLine);
    }
    // Example: if ivItem, ivLabel and tvItem are found but viewLeftLine is not, id is
    // R.id.viewLeftLine and the message ends in id/viewLeftLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
