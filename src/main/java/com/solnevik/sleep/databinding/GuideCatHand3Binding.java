/*
 * Inflates or wraps the guide_cat_hand_3 layout and exposes its ConstraintLayout root and the
 * ivCatHand child as typed fields. Both inflate overloads funnel into bind. bind looks up the
 * child by id and either builds the binding or throws, so every instance it returns holds non-null
 * views.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;

public final class GuideCatHand3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView ivCatHand;

  private GuideCatHand3Binding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView ivCatHand) {
    this.rootView = rootView;
    this.ivCatHand = ivCatHand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideCatHand3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideCatHand3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned view is the layout's own root; with attach
    // true LayoutInflater would return parent instead. Passing parent still lets it supply layout
    // params, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.guide_cat_hand_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideCatHand3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.ivCatHand;
      SVGAImageView ivCatHand = ViewBindings.findChildViewById(rootView, id);
      if (ivCatHand == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind accepts
      // only this layout's root type.
      return new GuideCatHand3Binding((ConstraintLayout) rootView, ivCatHand);
    }
    // Reached only through the break above. getResourceName turns the id into a name such as
    // <package>:id/ivCatHand for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
