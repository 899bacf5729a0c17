/*
 * Binds the views of layout layout_community_mine_empty: two XLTextView children found by ID under
 * a ConstraintLayout root. inflate builds the tree and passes it to bind, which returns a binding
 * only if both children exist. Otherwise it throws a NullPointerException naming the first missing
 * ID.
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

public final class LayoutCommunityMineEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID under the root; the lookup casts to XLTextView, so another class at that ID throws
   * ClassCastException.
   */
  @NonNull
  public final XLTextView btnEmpty;

  @NonNull
  public final XLTextView tvEmptyText;

  /**
   * Private, so only bind creates instances, after both lookups succeed.
   */
  private LayoutCommunityMineEmptyBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutCommunityMineEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityMineEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_community_mine_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityMineEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup; e.g. with btnEmpty present and tvEmptyText absent, the block
      // exits holding R.id.tvEmptyText.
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

      // The root cast runs only after both lookups, so a root of the wrong class is reported as
      // ClassCastException, not a missing ID.
      return new LayoutCommunityMineEmptyBinding((ConstraintLayout) rootView, btnEmpty, tvEmptyText);
    }
    // getResourceName gives the package:type/entry name for the stored ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
