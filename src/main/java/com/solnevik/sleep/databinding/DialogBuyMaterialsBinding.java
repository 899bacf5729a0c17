/*
 * Binds the dialog_buy_materials layout to a coin image and four text views: addition, coin
 * number, description and title. Callers reach bind through inflate or directly with an already
 * inflated root. bind collects the five views by id into final fields and creates the binding only
 * when none is missing. A failed lookup ends in a NullPointerException instead of a partly filled
 * binding.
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

public final class DialogBuyMaterialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvAddition;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final SuYuanTextView tvTitle;

  /**
   * The constructor is private and takes its arguments in field order. Three of them are plain
   * TextViews, so swapping two would compile yet bind the wrong views.
   */
  private DialogBuyMaterialsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
      @NonNull TextView tvAddition, @NonNull TextView tvCoinNum, @NonNull TextView tvDesc,
      @NonNull SuYuanTextView tvTitle) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvAddition = tvAddition;
    this.tvCoinNum = tvCoinNum;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyMaterialsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their subtrees but not rootView
      // itself, so an id placed on the root would count as missing.
      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tvAddition;
      TextView tvAddition = ViewBindings.findChildViewById(rootView, id);
      if (tvAddition == null) {
        break missingId;
      }

      id = R.id.tvCoinNum;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout means bind accepts only a root of that type, even though its
      // parameter is declared as View.
      return new DialogBuyMaterialsBinding((ConstraintLayout) rootView, ivCoin, tvAddition,
          tvCoinNum, tvDesc, tvTitle);
    }
    // For example, with tvCoinNum absent, ivCoin and tvAddition were found, id is R.id.tvCoinNum,
    // and tvDesc and tvTitle are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
