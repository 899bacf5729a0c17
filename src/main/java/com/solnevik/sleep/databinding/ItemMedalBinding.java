/*
 * Binds the views of layout item_medal: a ConstraintLayout root with three ImageViews, ivItem,
 * ivTitle and ivUnRead, located by id. The inflate overloads inflate the layout and pass its root
 * to bind. bind returns a populated instance or throws when a view is absent.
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

public final class ItemMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivUnRead;

  /**
   * Reached only from bind, after all three lookups returned non-null views.
   */
  private ItemMedalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem,
      @NonNull ImageView ivTitle, @NonNull ImageView ivUnRead) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivTitle = ivTitle;
    this.ivUnRead = ivUnRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is a separate step so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.item_medal, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivUnRead;
      ImageView ivUnRead = ViewBindings.findChildViewById(rootView, id);
      if (ivUnRead == null) {
        break missingId;
      }

      // The cast holds only while item_medal's root element is a ConstraintLayout.
      return new ItemMedalBinding((ConstraintLayout) rootView, ivItem, ivTitle, ivUnRead);
    }
    // With ivItem present and ivTitle absent, id is R.id.ivTitle at the break and ivUnRead is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
