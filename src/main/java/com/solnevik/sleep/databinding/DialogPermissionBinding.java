/*
 * Exposes the single brvPermission view of R.layout.dialog_permission. Both inflate overloads pass
 * the inflated root to bind. bind calls the private constructor once that view is found, and
 * otherwise throws a NullPointerException naming its id.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import me.simple.building.BuildingRecyclerView;

/**
 * Holds the views of R.layout.dialog_permission. Every field is non-null once bind returns.
 */
public final class DialogPermissionBinding implements ViewBinding {
  /**
   * bind casts the root into this field, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brvPermission;

  private DialogPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView brvPermission) {
    this.rootView = rootView;
    this.brvPermission = brvPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    // True with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    missingId: {
      id = R.id.brvPermission;
      BuildingRecyclerView brvPermission = ViewBindings.findChildViewById(rootView, id);
      if (brvPermission == null) {
        break missingId;
      }

      return new DialogPermissionBinding((ConstraintLayout) rootView, brvPermission);
    }
    // There is one lookup, so a failure here always names brvPermission.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
