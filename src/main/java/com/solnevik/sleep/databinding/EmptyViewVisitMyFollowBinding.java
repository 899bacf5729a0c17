/*
 * Binds the empty_view_visit_my_follow layout, exposing two MWTextView children, btnEmpty and
 * tvEmpty, under a ConstraintLayout root. Both inflate overloads end in bind, which looks the two
 * views up by id in that order. bind returns the binding only when both exist, and otherwise
 * throws a NullPointerException naming the missing id.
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
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class EmptyViewVisitMyFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MWTextView btnEmpty;

  @NonNull
  public final MWTextView tvEmpty;

  private EmptyViewVisitMyFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MWTextView btnEmpty, @NonNull MWTextView tvEmpty) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewVisitMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewVisitMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this call returns the layout root rather than the parent.
    // The parent contributes only layout params.
    View root = inflater.inflate(R.layout.empty_view_visit_my_follow, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewVisitMyFollowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If btnEmpty is missing, id still holds R.id.btnEmpty when the block is left, and tvEmpty is
    // never looked up.
    missingId: {
      id = R.id.btnEmpty;
      MWTextView btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      MWTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EmptyViewVisitMyFollowBinding((ConstraintLayout) rootView, btnEmpty, tvEmpty);
    }
    // The resource name, for example in the form package:id/tvEmpty, makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
