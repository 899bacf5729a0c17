/*
 * Wraps the ConstraintLayout root of R.layout.dialog_not_modify_num and holds no child fields.
 * Both inflate overloads pass the inflated root to bind, which only checks it for null and casts
 * it.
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
 * Holds the views of R.layout.dialog_not_modify_num. The layout exposes no child view by id, so only the root is held.
 */
public final class DialogNotModifyNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogNotModifyNumBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotModifyNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotModifyNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_not_modify_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotModifyNumBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a binding with a null root could be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout raises ClassCastException here.
    return new DialogNotModifyNumBinding((ConstraintLayout) rootView);
  }
}
