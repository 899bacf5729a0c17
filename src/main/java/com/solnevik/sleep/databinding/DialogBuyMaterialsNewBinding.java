/*
 * Binds the dialog_buy_materials_new layout, the largest here at twenty child views. These are two
 * buttons, a content ConstraintLayout, seven images and ten text fields, including a
 * SuYuanTextView title. The inflate overloads build the tree and delegate to bind. bind checks
 * each id in turn, stops at the first view it cannot find, and otherwise passes all twenty views
 * plus the root to the private constructor. Every public field is final and non-null once an
 * instance exists, so callers can use any of them without null checks.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SuYuanTextView;

public final class DialogBuyMaterialsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLeft;

  /**
   * btnRight is a LinearLayoutCompat rather than a TextView, so code that sets text on it must go
   * through its children.
   */
  @NonNull
  public final LinearLayoutCompat btnRight;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivMaterial;

  @NonNull
  public final ImageView ivMaterialType;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivPriceLine;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView tvAddition;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMaterialPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final SuYuanTextView tvTitle;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvUnUseNum;

  @NonNull
  public final TextView tvVipDisCount;

  /**
   * The constructor is private and its twenty-one parameters follow field order. Most are TextView
   * or ImageView, so a reordered argument compiles silently but wires a field to the wrong view.
   */
  private DialogBuyMaterialsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLeft, @NonNull LinearLayoutCompat btnRight,
      @NonNull ConstraintLayout contentView, @NonNull ImageView ivIndicator,
      @NonNull ImageView ivMaterial, @NonNull ImageView ivMaterialType,
      @NonNull ImageView ivPayType, @NonNull ImageView ivPriceLine, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivVipIcon, @NonNull TextView textview1, @NonNull TextView tvAddition,
      @NonNull TextView tvDesc, @NonNull TextView tvMaterialPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvRight, @NonNull SuYuanTextView tvTitle, @NonNull TextView tvTotalNum,
      @NonNull TextView tvUnUseNum, @NonNull TextView tvVipDisCount) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contentView = contentView;
    this.ivIndicator = ivIndicator;
    this.ivMaterial = ivMaterial;
    this.ivMaterialType = ivMaterialType;
    this.ivPayType = ivPayType;
    this.ivPriceLine = ivPriceLine;
    this.ivQrCode = ivQrCode;
    this.ivVipIcon = ivVipIcon;
    this.textview1 = textview1;
    this.tvAddition = tvAddition;
    this.tvDesc = tvDesc;
    this.tvMaterialPrice = tvMaterialPrice;
    this.tvPrice = tvPrice;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvTotalNum = tvTotalNum;
    this.tvUnUseNum = tvUnUseNum;
    this.tvVipDisCount = tvVipDisCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, which is the outer root and a different view
    // from contentView.
    return rootView;
  }

  @NonNull
  public static DialogBuyMaterialsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyMaterialsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is supplied only for layout params; the view is attached separately below so that
    // root stays the inflated view.
    View root = inflater.inflate(R.layout.dialog_buy_materials_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyMaterialsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the error path.
    // The only normal exit is the return after all twenty lookups succeed.
    missingId: {
      // The lookups run in alphabetical order of id, from btnLeft to tvVipDisCount. When several
      // views are missing, the error names the alphabetically first.
      id = R.id.btnLeft;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      // The result is cast to LinearLayoutCompat on assignment. A different view type under this
      // id throws ClassCastException here rather than the missing-view exception.
      LinearLayoutCompat btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.contentView;
      // contentView is found below the root, so it is a nested ConstraintLayout and not the root
      // that getRoot returns.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivMaterial;
      ImageView ivMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterial == null) {
        break missingId;
      }

      id = R.id.ivMaterialType;
      ImageView ivMaterialType = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialType == null) {
        break missingId;
      }

      id = R.id.ivPayType;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.ivPriceLine;
      ImageView ivPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceLine == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivVipIcon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.tvAddition;
      TextView tvAddition = ViewBindings.findChildViewById(rootView, id);
      if (tvAddition == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMaterialPrice;
      TextView tvMaterialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // As with btnRight, a view of another type under tvTitle throws ClassCastException when it
      // is assigned.
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tvUnUseNum;
      TextView tvUnUseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnUseNum == null) {
        break missingId;
      }

      id = R.id.tvVipDisCount;
      TextView tvVipDisCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDisCount == null) {
        break missingId;
      }

      // This line is reached only when all twenty lookups returned non-null, and the cast requires
      // the layout root to be a ConstraintLayout.
      return new DialogBuyMaterialsNewBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          contentView, ivIndicator, ivMaterial, ivMaterialType, ivPayType, ivPriceLine, ivQrCode,
          ivVipIcon, textview1, tvAddition, tvDesc, tvMaterialPrice, tvPrice, tvRight, tvTitle,
          tvTotalNum, tvUnUseNum, tvVipDisCount);
    }
    // For example, if only tvPrice is absent, the fourteen earlier lookups succeed and id is
    // R.id.tvPrice. The message ends in the package:id/tvPrice form, and the five later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
