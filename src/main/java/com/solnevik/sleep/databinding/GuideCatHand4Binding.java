/*
 * Wraps the guide_cat_hand_4 layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root. Both inflate overloads end in bind, which needs no id lookups.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.R;

import java.util.Objects;

public final class GuideCatHand4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private GuideCatHand4Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideCatHand4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideCatHand4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here and is added explicitly below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.guide_cat_hand_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideCatHand4Binding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null root before the cast.
    Objects.requireNonNull(rootView, "rootView");

    return new GuideCatHand4Binding((ConstraintLayout) rootView);
  }
}
