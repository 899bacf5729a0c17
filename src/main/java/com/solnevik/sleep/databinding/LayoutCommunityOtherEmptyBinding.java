/*
 * Binds the views of layout layout_community_other_empty: two XLTextView children looked up by ID
 * beneath a ConstraintLayout root. inflate creates the tree and calls bind, which either returns a
 * binding holding all three views or throws a NullPointerException naming the first ID not found.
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
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class LayoutCommunityOtherEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup casts to XLTextView, so a view of another class under this ID throws
   * ClassCastException.
   */
  @NonNull
  public final XLTextView btnEmpty;

  @NonNull
  public final XLTextView tvEmptyText;

  /**
   * Private, so only bind creates instances, after both lookups succeed.
   */
  private LayoutCommunityOtherEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLTextView btnEmpty, @NonNull XLTextView tvEmptyText) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunityOtherEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityOtherEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives layout params without attaching; attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_community_other_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityOtherEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored before its lookup so the error names the right view; e.g. a missing
      // btnEmpty ends the block at once with id equal to R.id.btnEmpty.
      id = R.id.btnEmpty;
      XLTextView btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyText;
      XLTextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // The root cast comes last, so it runs only after both children were found.
      return new LayoutCommunityOtherEmptyBinding((ConstraintLayout) rootView, btnEmpty,
          tvEmptyText);
    }
    // Converts the stored ID into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
