/*
 * Binds the layout_post_comment_empty resource, whose ConstraintLayout root holds two XLTextView
 * children. inflate builds the tree and passes the root to bind. bind finds btnEmpty and
 * tvEmptyText by ID and uses the root itself as emptyRoot. rootView and emptyRoot therefore refer
 * to one object.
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

public final class LayoutPostCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnEmpty;

  /**
   * The layout root itself, stored a second time under this name; it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout emptyRoot;

  @NonNull
  public final XLTextView tvEmptyText;

  private LayoutPostCommentEmptyBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutPostCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent only shapes its
    // layout parameters until it is added below.
    View root = inflater.inflate(R.layout.layout_post_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostCommentEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnEmpty;
      XLTextView btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing btnEmpty is reported before a wrong root
      // type, and a wrong root type stops the search before tvEmptyText is checked.
      ConstraintLayout emptyRoot = (ConstraintLayout) rootView;

      id = R.id.tvEmptyText;
      XLTextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // emptyRoot is passed twice, filling both rootView and emptyRoot.
      return new LayoutPostCommentEmptyBinding(emptyRoot, btnEmpty, emptyRoot, tvEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
