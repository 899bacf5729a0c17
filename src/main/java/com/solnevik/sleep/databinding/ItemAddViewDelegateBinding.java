/*
 * Wraps the item_add_view_delegate layout; no child views are exposed, so the binding holds only
 * the ConstraintLayout root. inflate builds the view tree and hands it to bind, which checks for
 * null and casts.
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

public final class ItemAddViewDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAddViewDelegateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddViewDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddViewDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the returned view stays this layout's
    // root.
    View root = inflater.inflate(R.layout.item_add_view_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddViewDelegateBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other type fails this cast with ClassCastException.
    return new ItemAddViewDelegateBinding((ConstraintLayout) rootView);
  }
}
