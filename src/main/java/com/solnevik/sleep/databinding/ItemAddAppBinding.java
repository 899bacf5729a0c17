/*
 * Binds the item_add_app layout, giving typed access to its ConstraintLayout root, the checkBox
 * ImageCheckBox, the ivItem image and the tvAppName text. Both inflate overloads delegate to bind.
 * bind resolves the three children in a fixed order and either builds the binding or throws
 * NullPointerException naming the first missing id.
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

public final class ItemAddAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvAppName;

  private ItemAddAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageCheckBox checkBox,
      @NonNull ImageView ivItem, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivItem = ivItem;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    // Each step overwrites id before its lookup, so whichever lookup fails leaves its own id
    // behind. For example, a layout lacking both ivItem and tvAppName reports ivItem, and
    // tvAppName is never searched.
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

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemAddAppBinding((ConstraintLayout) rootView, checkBox, ivItem, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
