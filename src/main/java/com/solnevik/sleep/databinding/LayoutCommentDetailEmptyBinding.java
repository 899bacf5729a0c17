/*
 * Binds layout layout_comment_detail_empty: two XLTextView children found by ID, and the
 * ConstraintLayout root, which is exposed twice, as getRoot and as emptyRoot. inflate builds the
 * tree and calls bind. bind stops at the first missing ID and throws a NullPointerException naming
 * it.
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

public final class LayoutCommentDetailEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnEmpty;

  /**
   * The same object as rootView, taken from the root rather than looked up.
   */
  @NonNull
  public final ConstraintLayout emptyRoot;

  @NonNull
  public final XLTextView tvEmptyText;

  /**
   * Private, so only bind creates instances, after checking both children.
   */
  private LayoutCommentDetailEmptyBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutCommentDetailEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentDetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only builds layout params; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_comment_detail_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentDetailEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnEmpty is checked first; if it is missing, the root cast below never runs and the
      // message names btnEmpty.
      id = R.id.btnEmpty;
      XLTextView btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      // The cast sits between lookups and leaves id untouched; e.g. if tvEmptyText is absent, id
      // is reset to R.id.tvEmptyText before that check, so the message names it.
      ConstraintLayout emptyRoot = (ConstraintLayout) rootView;

      id = R.id.tvEmptyText;
      XLTextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      return new LayoutCommentDetailEmptyBinding((ConstraintLayout) rootView, btnEmpty, emptyRoot,
          tvEmptyText);
    }
    // getResourceName turns the stored ID into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
