/*
 * Wraps R.layout.pop_our_dormitory_level_tip, keeping only its ConstraintLayout root because no
 * descendant is looked up. Either inflate overload builds the tree and passes it to bind, which
 * rejects null and casts.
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

public final class PopOurDormitoryLevelTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PopOurDormitoryLevelTipBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOurDormitoryLevelTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOurDormitoryLevelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false, and parent, when
    // given, supplies layout params.
    View root = inflater.inflate(R.layout.pop_our_dormitory_level_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOurDormitoryLevelTipBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast unnoticed and end up stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException unless the root is a ConstraintLayout.
    return new PopOurDormitoryLevelTipBinding((ConstraintLayout) rootView);
  }
}
