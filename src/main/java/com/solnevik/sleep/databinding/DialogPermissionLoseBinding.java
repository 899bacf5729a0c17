/*
 * Holds the tvDesc TextView of R.layout.dialog_permission_lose. Both inflate overloads pass the
 * inflated root to bind. bind builds the instance through the private constructor only when tvDesc
 * is present, and otherwise throws a NullPointerException naming that id.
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

/**
 * Holds the views of R.layout.dialog_permission_lose. Every field is non-null once bind returns.
 */
public final class DialogPermissionLoseBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the root must stay a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  private DialogPermissionLoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionLoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionLoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout's own root and bind can cast it.
    View root = inflater.inflate(R.layout.dialog_permission_lose, parent, false);
    // Requires a non-null parent when true. A null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionLoseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    missingId: {
      id = R.id.tvDesc;
      // A view with this id that is not a TextView throws ClassCastException on assignment.
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new DialogPermissionLoseBinding((ConstraintLayout) rootView, tvDesc);
    }
    // Only tvDesc is looked up, so it is the id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
