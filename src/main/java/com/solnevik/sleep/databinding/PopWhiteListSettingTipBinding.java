/*
 * Wraps the root ConstraintLayout of the pop_white_list_setting_tip layout, which exposes no child
 * views by id, so the binding holds only the root. Both inflate overloads end in bind, and bind
 * can also wrap a view that already exists.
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

public final class PopWhiteListSettingTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PopWhiteListSettingTipBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWhiteListSettingTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWhiteListSettingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while the false flag keeps the return value as
    // the inflated view rather than parent. Attaching is then done by hand only when asked.
    View root = inflater.inflate(R.layout.pop_white_list_setting_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWhiteListSettingTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a ConstraintLayout.
    return new PopWhiteListSettingTipBinding((ConstraintLayout) rootView);
  }
}
