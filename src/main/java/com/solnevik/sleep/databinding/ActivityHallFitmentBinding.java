/*
 * Binds the activity_hall_fitment layout, holding only its ConstraintLayout root; no child views
 * are looked up, so bind cannot fail on an absent id.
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

public final class ActivityHallFitmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityHallFitmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHallFitmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHallFitmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_hall_fitment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHallFitmentBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView; the cast after it throws
    // ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityHallFitmentBinding((ConstraintLayout) rootView);
  }
}
