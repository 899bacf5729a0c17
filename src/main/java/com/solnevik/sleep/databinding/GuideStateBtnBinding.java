/*
 * Binds the guide_state_btn layout, giving typed access to its ConstraintLayout root, the btnState
 * text view and the progressBtn ProgressButton. The two inflate overloads lead into bind. bind
 * resolves both children in order and throws on the first one it cannot find.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.ProgressButton;

public final class GuideStateBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnState;

  @NonNull
  public final ProgressButton progressBtn;

  private GuideStateBtnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnState,
      @NonNull ProgressButton progressBtn) {
    this.rootView = rootView;
    this.btnState = btnState;
    this.progressBtn = progressBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideStateBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideStateBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, this returns the inflated layout root rather than parent; adding it
    // to parent happens next, and only when asked.
    View root = inflater.inflate(R.layout.guide_state_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideStateBtnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      // Lookups run in field order. If btnState is missing, progressBtn is never searched and the
      // error names btnState.
      id = R.id.btnState;
      TextView btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.progressBtn;
      ProgressButton progressBtn = ViewBindings.findChildViewById(rootView, id);
      if (progressBtn == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new GuideStateBtnBinding((ConstraintLayout) rootView, btnState, progressBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
