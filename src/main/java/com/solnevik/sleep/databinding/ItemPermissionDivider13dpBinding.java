/*
 * Wraps the item_permission_divider_13dp layout, a ConstraintLayout with no looked-up children, so
 * the binding holds only its root. inflate inflates the layout and passes the root to bind, which
 * rejects null and casts it.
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

/**
 * No child fields exist, so getRoot is the only access to the inflated view.
 */
public final class ItemPermissionDivider13dpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPermissionDivider13dpBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionDivider13dpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root gets no container LayoutParams until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionDivider13dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here; attaching is decided below.
    View root = inflater.inflate(R.layout.item_permission_divider_13dp, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionDivider13dpBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only validation bind performs before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a ConstraintLayout.
    return new ItemPermissionDivider13dpBinding((ConstraintLayout) rootView);
  }
}
