/*
 * Wraps an inflated item_protect_dialog layout, exposing an ImageCheckBox, an ImageView and two
 * plain TextViews under a ConstraintLayout root. Both inflate overloads pass the inflated root to
 * bind, which also accepts a root built elsewhere. bind finds checkBox, ivItem, tvDesc and tvItem
 * in that order, and the first missing one ends the process with an exception naming its resource.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import me.simple.ui.ImageCheckBox;

public final class ItemProtectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvItem;

  /**
   * Private, so bind is the only creator, and each view passed here is already known non-null.
   */
  private ItemProtectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageCheckBox checkBox, @NonNull ImageView ivItem, @NonNull TextView tvDesc,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivItem = ivItem;
    this.tvDesc = tvDesc;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProtectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProtectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only, since attachToRoot is false. Attaching is done by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_protect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProtectDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id holding the ID that failed. Full success returns before
    // the error path.
    missingId: {
      id = R.id.checkBox;
      ImageCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemProtectDialogBinding((ConstraintLayout) rootView, checkBox, ivItem, tvDesc,
          tvItem);
    }
    // Example: if checkBox is found but ivItem is not, id is R.id.ivItem, tvDesc and tvItem are
    // never looked up, and the message ends in id/ivItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
