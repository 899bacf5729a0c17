/*
 * Gives typed, non-null access to the cat image, the SVGAImageView hand and the description text
 * in the layout_guide_2 tree. Both inflate overloads build the tree and pass its root to bind,
 * which looks up each child once and builds the holder; bind also works on a root inflated
 * elsewhere. A missing child makes bind throw, so no instance ever has an unset field.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;

public final class LayoutGuide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final SVGAImageView ivCatHand;

  @NonNull
  public final TextView tvDesc;

  private LayoutGuide2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCat,
      @NonNull SVGAImageView ivCatHand, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivCat = ivCat;
    this.ivCatHand = ivCatHand;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become the parent's params, while false
    // keeps the returned view as the layout root; attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuide2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and the first miss breaks out with id still set to it; if only
    // ivCatHand is absent, the message names ivCatHand and tvDesc is never searched.
    missingId: {
      id = R.id.ivCat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.ivCatHand;
      SVGAImageView ivCatHand = ViewBindings.findChildViewById(rootView, id);
      if (ivCatHand == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new LayoutGuide2Binding((ConstraintLayout) rootView, ivCat, ivCatHand, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
