/*
 * Binds the views of layout item_materials, whose ConstraintLayout root holds twelve child views
 * of mixed types found by id, among them a RoundedImageView, two MWTextViews and an
 * AppCompatTextView. The inflate overloads create the view tree and hand it to bind. bind fetches
 * the children in a fixed order and builds the instance only when all twelve exist. Any absent id
 * stops the lookups at once and raises a NullPointerException naming that id, so later ids are not
 * checked.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class ItemMaterialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * contentItem and viewLocked are ConstraintLayouts nested under rootView, separate from the root
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentItem;

  @NonNull
  public final ImageView ivCoinType;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final AppCompatTextView tvAddition;

  @NonNull
  public final MWTextView tvCoinNum;

  @NonNull
  public final MWTextView tvItem;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUnlockLevel;

  @NonNull
  public final TextView viewBought;

  @NonNull
  public final LinearLayout viewCoin;

  @NonNull
  public final ConstraintLayout viewLocked;

  /**
   * Private; bind is its only caller and passes the views in the same order as the field list, so
   * the argument order here must match that call.
   */
  private ItemMaterialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentItem, @NonNull ImageView ivCoinType,
      @NonNull RoundedImageView ivIcon, @NonNull ImageView ivTag,
      @NonNull AppCompatTextView tvAddition, @NonNull MWTextView tvCoinNum,
      @NonNull MWTextView tvItem, @NonNull TextView tvTag, @NonNull TextView tvUnlockLevel,
      @NonNull TextView viewBought, @NonNull LinearLayout viewCoin,
      @NonNull ConstraintLayout viewLocked) {
    this.rootView = rootView;
    this.contentItem = contentItem;
    this.ivCoinType = ivCoinType;
    this.ivIcon = ivIcon;
    this.ivTag = ivTag;
    this.tvAddition = tvAddition;
    this.tvCoinNum = tvCoinNum;
    this.tvItem = tvItem;
    this.tvTag = tvTag;
    this.tvUnlockLevel = tvUnlockLevel;
    this.viewBought = viewBought;
    this.viewCoin = viewCoin;
    this.viewLocked = viewLocked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout root rather than parent; bind
    // relies on getting that root.
    View root = inflater.inflate(R.layout.item_materials, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; the order only affects which id is
      // reported when several are missing.
      id = R.id.contentItem;
      ConstraintLayout contentItem = ViewBindings.findChildViewById(rootView, id);
      if (contentItem == null) {
        break missingId;
      }

      id = R.id.ivCoinType;
      ImageView ivCoinType = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinType == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvAddition;
      AppCompatTextView tvAddition = ViewBindings.findChildViewById(rootView, id);
      if (tvAddition == null) {
        break missingId;
      }

      id = R.id.tvCoinNum;
      // tvCoinNum and tvItem share the MWTextView type; findChildViewById's generic result is cast
      // to the declared local type, so a view of another class under one of these ids throws
      // ClassCastException here.
      MWTextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tvItem;
      MWTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvUnlockLevel;
      TextView tvUnlockLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockLevel == null) {
        break missingId;
      }

      id = R.id.viewBought;
      TextView viewBought = ViewBindings.findChildViewById(rootView, id);
      if (viewBought == null) {
        break missingId;
      }

      id = R.id.viewCoin;
      LinearLayout viewCoin = ViewBindings.findChildViewById(rootView, id);
      if (viewCoin == null) {
        break missingId;
      }

      id = R.id.viewLocked;
      ConstraintLayout viewLocked = ViewBindings.findChildViewById(rootView, id);
      if (viewLocked == null) {
        break missingId;
      }

      // All twelve children were found; the root cast assumes the layout's root is a
      // ConstraintLayout.
      return new ItemMaterialsBinding((ConstraintLayout) rootView, contentItem, ivCoinType, ivIcon,
          ivTag, tvAddition, tvCoinNum, tvItem, tvTag, tvUnlockLevel, viewBought, viewCoin,
          viewLocked);
    }
    // Example: if contentItem through tvTag exist but tvUnlockLevel does not, the break leaves id
    // at R.id.tvUnlockLevel and the message names it; viewBought and later ids are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
