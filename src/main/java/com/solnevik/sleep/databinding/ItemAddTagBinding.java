/*
 * Binds the item_add_tag layout and exposes its ConstraintLayout root and the ivAddTag image view.
 * The one-argument inflate overload passes null and false to the full one. The full overload
 * inflates, optionally attaches, then calls bind to look up the child.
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

public final class ItemAddTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddTag;

  private ItemAddTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddTag) {
    this.rootView = rootView;
    this.ivAddTag = ivAddTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from its XML attributes; callers
    // that know the container should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.ivAddTag;
      ImageView ivAddTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTag == null) {
        break missingId;
      }

      return new ItemAddTagBinding((ConstraintLayout) rootView, ivAddTag);
    }
    // If ivAddTag is absent, getResourceName turns R.id.ivAddTag into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
