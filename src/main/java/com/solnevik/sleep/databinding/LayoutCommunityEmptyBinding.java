/*
 * Binds layout layout_community_empty to typed fields: two XLTextView children found by ID, plus
 * the ConstraintLayout root, reachable both through getRoot and as emptyRoot. Either inflate
 * overload creates the tree and hands it to bind. bind throws a NullPointerException naming the
 * first ID it cannot find.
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

public final class LayoutCommunityEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnEmpty;

  /**
   * Not a child: bind assigns the root itself here, so emptyRoot and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout emptyRoot;

  @NonNull
  public final XLTextView tvEmptyText;

  /**
   * Private, so only bind creates instances, after both lookups succeed.
   */
  private LayoutCommunityEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLTextView btnEmpty, @NonNull ConstraintLayout emptyRoot,
      @NonNull XLTextView tvEmptyText) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.emptyRoot = emptyRoot;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_community_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order with id set first, so the message names the earliest missing
      // view.
      id = R.id.btnEmpty;
      XLTextView btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      // A root of another class fails with ClassCastException here, but only after btnEmpty was
      // found.
      ConstraintLayout emptyRoot = (ConstraintLayout) rootView;

      id = R.id.tvEmptyText;
      XLTextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      return new LayoutCommunityEmptyBinding((ConstraintLayout) rootView, btnEmpty, emptyRoot,
          tvEmptyText);
    }
    // Builds the message from the resource name of whichever ID was stored last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
