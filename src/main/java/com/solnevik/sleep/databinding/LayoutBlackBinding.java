/*
 * Wraps layout layout_black, whose only bound view is its FrameLayout root, exposed both as
 * getRoot and as blackLayout. No IDs are looked up, so bind cannot fail for a missing child.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.R;

public final class LayoutBlackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout blackLayout;

  /**
   * bind passes the same FrameLayout for both arguments.
   */
  private LayoutBlackBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout blackLayout) {
    this.rootView = rootView;
    this.blackLayout = blackLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlackBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding holding null views would be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout blackLayout = (FrameLayout) rootView;

    return new LayoutBlackBinding((FrameLayout) rootView, blackLayout);
  }
}
