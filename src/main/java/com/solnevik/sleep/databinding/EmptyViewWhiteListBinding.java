/*
 * Binds the empty_view_white_list layout: a LinearLayoutCompat btnEmpty, an ImageView ivCat and an
 * MWTextView tvEmptyText inside a ConstraintLayout root. inflate creates the tree and passes its
 * root to bind. bind resolves the three ids in that order and stops at the first one missing,
 * throwing a NullPointerException that names it.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class EmptyViewWhiteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnEmpty;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final MWTextView tvEmptyText;

  private EmptyViewWhiteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnEmpty, @NonNull ImageView ivCat,
      @NonNull MWTextView tvEmptyText) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.ivCat = ivCat;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewWhiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which is what bind
    // expects. A given parent supplies only layout params.
    View root = inflater.inflate(R.layout.empty_view_white_list, parent, false);
    // Attaching calls addView on parent, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewWhiteListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, with btnEmpty present and ivCat absent, the break leaves id as R.id.ivCat, and
    // tvEmptyText is never searched for.
    missingId: {
      id = R.id.btnEmpty;
      LinearLayoutCompat btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.ivCat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.tvEmptyText;
      MWTextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new EmptyViewWhiteListBinding((ConstraintLayout) rootView, btnEmpty, ivCat,
          tvEmptyText);
    }
    // Converts the numeric id into its package:id/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
