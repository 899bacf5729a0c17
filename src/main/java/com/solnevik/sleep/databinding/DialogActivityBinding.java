/*
 * Binds the dialog_activity layout, whose root ConstraintLayout holds an inner content container,
 * a close icon, a RecyclerView and four plain View elements. bind checks those seven views by id
 * in declaration order and stops at the first absent one, throwing with its resource name.
 * Otherwise it builds the binding through the private constructor. The inflate overloads only
 * produce the root view and delegate to bind, so both paths enforce the same checks.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

public final class DialogActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The four View-typed fields are resolved as bare View, so any view class carrying the matching
   * id satisfies them.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewTop;

  private DialogActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContent, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull View viewBottom, @NonNull View viewLine1,
      @NonNull View viewLine3, @NonNull View viewTop) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.viewBottom = viewBottom;
    this.viewLine1 = viewLine1;
    this.viewLine3 = viewLine3;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_activity, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one's id is reported.
    int id;
    missingId: {
      id = R.id.dialogContent;
      ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: with dialogContent, ivClose and recyclerView found but viewBottom absent, id
      // equals R.id.viewBottom at the break, so the error reports viewBottom, and viewLine1,
      // viewLine3 and viewTop are not searched.
      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new DialogActivityBinding((ConstraintLayout) rootView, dialogContent, ivClose,
          recyclerView, viewBottom, viewLine1, viewLine3, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
