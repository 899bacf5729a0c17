/*
 * Binds view_flip_clock, whose root is a LinearLayoutCompat and which exposes no child views, so
 * the binding carries only that root.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.R;

public final class ViewFlipClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ViewFlipClockBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlipClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlipClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view stays detached unless attachToParent is true. Passing parent only gives it
    // parent's layout params, and bind receives the new view, not parent.
    View root = inflater.inflate(R.layout.view_flip_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlipClockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a LinearLayoutCompat.
    return new ViewFlipClockBinding((LinearLayoutCompat) rootView);
  }
}
