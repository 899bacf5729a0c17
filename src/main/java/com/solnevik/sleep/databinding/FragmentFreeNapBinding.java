/*
 * Binds the fragment_free_nap layout, holding an ImageView btnStart and an MWTextView tvDesc under
 * a ConstraintLayout root. Both inflate overloads end in bind. bind resolves btnStart first and
 * then tvDesc, and throws a NullPointerException naming the first id it cannot find.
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
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class FragmentFreeNapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final MWTextView tvDesc;

  private FragmentFreeNapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnStart,
      @NonNull MWTextView tvDesc) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeNapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeNapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root needed by bind. A given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_free_nap, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeNapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A missing btnStart ends the search at once, leaving id as R.id.btnStart without checking
    // tvDesc.
    missingId: {
      id = R.id.btnStart;
      ImageView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      MWTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentFreeNapBinding((ConstraintLayout) rootView, btnStart, tvDesc);
    }
    // The id's resource name, in package:id/name form, identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
