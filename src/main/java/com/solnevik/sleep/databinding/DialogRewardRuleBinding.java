/*
 * Inflates or wraps the dialog_reward_rule layout, which binds no child views and exposes only its
 * ConstraintLayout root.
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

public final class DialogRewardRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogRewardRuleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Follows the same path as the no-parent overload, which passes null and false: inflate first,
   * then addView only if asked.
   */
  @NonNull
  public static DialogRewardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reward_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardRuleBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, the only check is that rootView itself is not null, and the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new DialogRewardRuleBinding((ConstraintLayout) rootView);
  }
}
