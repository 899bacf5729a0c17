/*
 * Binds the dialog_box_new layout to a BuildingRecyclerView, a nested ConstraintLayout called
 * dialogContent and a close image. Either inflate overload ends in bind, which checks the three
 * ids in order and stops at the first one that is absent. A successful bind yields fields that
 * stay non-null and final for the life of the binding.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import me.simple.building.BuildingRecyclerView;

public final class DialogBoxNewBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot, whose return type narrows ViewBinding's View
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final ImageView ivClose;

  private DialogBoxNewBinding(@NonNull ConstraintLayout rootView, @NonNull BuildingRecyclerView brv,
      @NonNull ConstraintLayout dialogContent, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.brv = brv;
    this.dialogContent = dialogContent;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_box_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      // dialogContent is a separate ConstraintLayout found below the root, so it is a different
      // view from the one getRoot returns.
      id = R.id.dialogContent;
      ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogBoxNewBinding((ConstraintLayout) rootView, brv, dialogContent, ivClose);
    }
    // If brv is present but dialogContent is absent, id still holds R.id.dialogContent, so that
    // name is reported and ivClose is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
