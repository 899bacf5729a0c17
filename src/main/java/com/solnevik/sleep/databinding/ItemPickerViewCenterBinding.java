/*
 * Wraps a layout whose only bound view is its ConstraintLayout root. No children are looked up, so
 * bind just checks, casts and wraps the view it receives.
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

public final class ItemPickerViewCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPickerViewCenterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerViewCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerViewCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_picker_view_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerViewCenterBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id-based failure path, so a null root is rejected here.
    // Casting null succeeds in Java, so without this check a binding would be built whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPickerViewCenterBinding((ConstraintLayout) rootView);
  }
}
