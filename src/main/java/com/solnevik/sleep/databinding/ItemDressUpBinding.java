/*
 * Collects the eleven views the item_dress_up layout needs at runtime, plus its root, into one
 * immutable holder. Creation always flows through bind, either directly with an existing root or
 * via an inflate overload. bind looks up each id in a fixed order and builds the holder only if
 * every lookup succeeds. The first id that cannot be found is reported by name in a
 * NullPointerException, so a layout edit that removes or renames one of these ids fails at bind
 * time rather than later.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ItemDressUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by its own id under the root; getRoot returns the root itself, not this view.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final XLTextView tvItem;

  @NonNull
  public final XLTextView tvOwned;

  @NonNull
  public final XLTextView tvPrice;

  /**
   * Typed only as View, so callers get no widget-specific methods on it; the same holds for
   * viewLine.
   */
  @NonNull
  public final View viewIsUes;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayoutCompat viewPrice;

  private ItemDressUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemView, @NonNull ImageView ivGender, @NonNull ImageView ivItem,
      @NonNull ImageView ivPayType, @NonNull ImageView ivVip, @NonNull XLTextView tvItem,
      @NonNull XLTextView tvOwned, @NonNull XLTextView tvPrice, @NonNull View viewIsUes,
      @NonNull View viewLine, @NonNull LinearLayoutCompat viewPrice) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivGender = ivGender;
    this.ivItem = ivItem;
    this.ivPayType = ivPayType;
    this.ivVip = ivVip;
    this.tvItem = tvItem;
    this.tvOwned = tvOwned;
    this.tvPrice = tvPrice;
    this.viewIsUes = viewIsUes;
    this.viewLine = viewLine;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, with layout params derived
    // from parent when one is given; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_dress_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDressUpBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so breaking out on a null result leaves it naming the
    // first missing view; if all but tvPrice are present, the lookups stop at tvPrice and
    // viewIsUes, viewLine and viewPrice are never searched.
    missingId: {
      id = R.id.itemView;
      ConstraintLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivPayType;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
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

      id = R.id.tvOwned;
      XLTextView tvOwned = ViewBindings.findChildViewById(rootView, id);
      if (tvOwned == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      XLTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.viewIsUes;
      View viewIsUes = ViewBindings.findChildViewById(rootView, id);
      if (viewIsUes == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      LinearLayoutCompat viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned non-null; the root must be a
      // ConstraintLayout for this cast.
      return new ItemDressUpBinding((ConstraintLayout) rootView, itemView, ivGender, ivItem,
          ivPayType, ivVip, tvItem, tvOwned, tvPrice, viewIsUes, viewLine, viewPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
