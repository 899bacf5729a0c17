/*
 * Wraps R.layout.pop_join_dormitory_num_tip, holding only its ConstraintLayout root because no
 * descendant is looked up. inflate builds the tree and hands it to bind, which checks for null and
 * casts.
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

public final class PopJoinDormitoryNumTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PopJoinDormitoryNumTipBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopJoinDormitoryNumTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopJoinDormitoryNumTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; the explicit attach below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_join_dormitory_num_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopJoinDormitoryNumTipBinding bind(@NonNull View rootView) {
    // Needed because casting null would succeed and store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new PopJoinDormitoryNumTipBinding((ConstraintLayout) rootView);
  }
}
