/*
 * Wraps R.layout.pop_dormitory_command_tip, keeping only its ConstraintLayout root because no
 * descendant is looked up. inflate builds the tree and passes it to bind, which checks for null
 * and casts.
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

public final class PopDormitoryCommandTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PopDormitoryCommandTipBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDormitoryCommandTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDormitoryCommandTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_dormitory_command_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDormitoryCommandTipBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored; the message
    // carries the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any ConstraintLayout root binds here, and any other type throws ClassCastException.
    return new PopDormitoryCommandTipBinding((ConstraintLayout) rootView);
  }
}
