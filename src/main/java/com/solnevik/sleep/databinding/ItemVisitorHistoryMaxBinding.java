/*
 * Wraps the item_visitor_history_max layout and binds only its root ConstraintLayout; bind does no
 * child lookups, just a null check and a cast.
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
 * 访客中的历史访问
 */
public final class ItemVisitorHistoryMaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemVisitorHistoryMaxBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorHistoryMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorHistoryMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the item root, with parent only shaping its
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_visitor_history_max, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorHistoryMaxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the inflated root is some other view type.
    return new ItemVisitorHistoryMaxBinding((ConstraintLayout) rootView);
  }
}
