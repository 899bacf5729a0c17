/*
 * Wraps the root of the item_hall_decor layout together with eleven child views, among them three
 * MWTextView fields, in a single immutable object. The inflate overloads only create the root and
 * optionally attach it. bind does all the lookups, checking each id in declaration order and
 * constructing the object only after every view is found. A missing id stops the lookups and
 * raises a NullPointerException naming that id, so changes to the layout file surface as soon as
 * bind runs.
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
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class ItemHallDecorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate from rootView: this one is looked up by the itemView id beneath the root.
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
  public final MWTextView tvItem;

  @NonNull
  public final MWTextView tvOwned;

  @NonNull
  public final MWTextView tvPrice;

  /**
   * viewIsUes and viewLine are plain View fields, so any view type carrying these ids satisfies
   * the lookup.
   */
  @NonNull
  public final View viewIsUes;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayoutCompat viewPrice;

  private ItemHallDecorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemView, @NonNull ImageView ivGender, @NonNull ImageView ivItem,
      @NonNull ImageView ivPayType, @NonNull ImageView ivVip, @NonNull MWTextView tvItem,
      @NonNull MWTextView tvOwned, @NonNull MWTextView tvPrice, @NonNull View viewIsUes,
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
  public static ItemHallDecorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHallDecorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means inflate returns the layout root, not parent, which is what
    // bind expects; attachment is done explicitly just after, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_hall_decor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHallDecorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null: with ivGender missing, id is left
    // at R.id.ivGender, the other nine views are never looked up, and the message below names
    // ivGender.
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
      // The generic lookup result is assigned to MWTextView, so a view of another type under this
      // id would fail here with a ClassCastException rather than returning null.
      MWTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvOwned;
      MWTextView tvOwned = ViewBindings.findChildViewById(rootView, id);
      if (tvOwned == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      MWTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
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

      return new ItemHallDecorBinding((ConstraintLayout) rootView, itemView, ivGender, ivItem,
          ivPayType, ivVip, tvItem, tvOwned, tvPrice, viewIsUes, viewLine, viewPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
