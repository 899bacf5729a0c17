/*
 * Gives typed access to the views of layout item_white_noise_recommend. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds six children by ID in a fixed order
 * and throws a NullPointerException naming the first ID it cannot find. The constructor is
 * private, so an instance exists only after every view was found, and each field points into the
 * tree that getRoot returns.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.solnevik.sleep.R;

public final class ItemWhiteNoiseRecommendBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a layout whose root has another class fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCat;

  /**
   * The generic lookup in bind casts to RoundedImageView, so a different view class under this ID
   * throws ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewGuideLine;

  private ItemWhiteNoiseRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCat, @NonNull RoundedImageView ivCover, @NonNull ImageView ivState,
      @NonNull ImageView ivVip, @NonNull TextView tvName, @NonNull View viewGuideLine) {
    this.rootView = rootView;
    this.ivCat = ivCat;
    this.ivCover = ivCover;
    this.ivState = ivState;
    this.ivVip = ivVip;
    this.tvName = tvName;
    this.viewGuideLine = viewGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteNoiseRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteNoiseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built from the root's layout_ attributes;
    // attaching happens below. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_white_noise_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteNoiseRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so on a break it still holds the failing ID; e.g. with
    // ivCat and ivCover present but ivState absent, the block exits with id equal to R.id.ivState.
    missingId: {
      id = R.id.ivCat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewGuideLine;
      View viewGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideLine == null) {
        break missingId;
      }

      return new ItemWhiteNoiseRecommendBinding((ConstraintLayout) rootView, ivCat, ivCover,
          ivState, ivVip, tvName, viewGuideLine);
    }
    // getResourceName yields the package:type/entry form, so the message ends in something like
    // ":id/ivState".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
