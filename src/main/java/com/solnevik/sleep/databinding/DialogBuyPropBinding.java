/*
 * Binds the dialog_buy_prop layout to typed fields. inflate builds the view tree from
 * R.layout.dialog_buy_prop and hands its root to bind. bind looks up fourteen child views by ID
 * and passes them, with the root, to the private constructor. bind is also the entry point when
 * the tree was inflated elsewhere. Every field is final and set once, and a missing child stops
 * construction with a NullPointerException that names the first absent ID.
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
import com.solnevik.sleep.widgets.SuYuanTextView;

public final class DialogBuyPropBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivMaterial;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView tvAddition;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvPrice;

  /**
   * Declared as SuYuanTextView, so the layout must use that class or a subclass for tvTitle; the
   * lookup result is cast unchecked, and a plain TextView there would fail with ClassCastException
   * inside bind.
   */
  @NonNull
  public final SuYuanTextView tvTitle;

  @NonNull
  public final TextView tvValidity;

  private DialogBuyPropBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLeft,
      @NonNull TextView btnRight, @NonNull ConstraintLayout contentView,
      @NonNull ImageView ivIndicator, @NonNull ImageView ivMaterial, @NonNull ImageView ivPayType,
      @NonNull ImageView ivQrCode, @NonNull TextView textview1, @NonNull TextView tvAddition,
      @NonNull TextView tvDesc, @NonNull TextView tvDesc2, @NonNull TextView tvPrice,
      @NonNull SuYuanTextView tvTitle, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contentView = contentView;
    this.ivIndicator = ivIndicator;
    this.ivMaterial = ivMaterial;
    this.ivPayType = ivPayType;
    this.ivQrCode = ivQrCode;
    this.textview1 = textview1;
    this.tvAddition = tvAddition;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogBuyPropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is false, so the call returns the layout's own root rather than the parent, and attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.dialog_buy_prop, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyPropBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the ID that was
    // not found; the code after the block is reached only through such a break.
    missingId: {
      // findChildViewById searches the root's descendants and returns null when none has the ID;
      // lookups run in field order, so if btnLeft and tvPrice were both absent the message would
      // name btnLeft.
      id = R.id.btnLeft;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.contentView;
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

      id = R.id.ivPayType;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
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

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // This cast runs only after all fourteen lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogBuyPropBinding((ConstraintLayout) rootView, btnLeft, btnRight, contentView,
          ivIndicator, ivMaterial, ivPayType, ivQrCode, textview1, tvAddition, tvDesc, tvDesc2,
          tvPrice, tvTitle, tvValidity);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message names
    // the view, for example ending in id/tvValidity when that is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
