/*
 * Binds the dialog_check_in_list layout: a ConstraintLayout root holding a nested ConstraintLayout
 * dialogContent, an ImageView ivClose, a RecyclerView and four plain View fields. inflate builds
 * the tree and passes its root to bind. bind finds each child by ID in field order, then either
 * hands all of them to the private constructor or throws a NullPointerException naming the first
 * missing ID.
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

public final class DialogCheckInListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout inside the root; it is found by its own ID, because the lookup
   * searches only the root's descendants.
   */
  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * viewBottom, viewLine1, viewLine3 and viewTop are typed as plain View, so any widget class
   * under those IDs satisfies the lookup; only their presence is checked.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewTop;

  /**
   * Called only from bind once all seven lookups succeed, so no field is ever null.
   */
  private DialogCheckInListBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogCheckInListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; addView attaches it when
    // asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_check_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to its ID; for example, if viewLine1 and viewTop are
    // both missing, id is R.id.viewLine1 when the block exits, because viewLine1 is checked first.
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

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new DialogCheckInListBinding((ConstraintLayout) rootView, dialogContent, ivClose,
          recyclerView, viewBottom, viewLine1, viewLine3, viewTop);
    }
    // getResourceName converts the numeric ID to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
