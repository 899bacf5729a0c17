/*
 * Exposes the btnSendComment ImageView and the etComment EditText of R.layout.dialog_post_comment.
 * Both inflate overloads pass the inflated root to bind. bind finds the two views in that order
 * and calls the private constructor only when both exist. Otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

/**
 * Holds the views of R.layout.dialog_post_comment. Every field is non-null once bind returns.
 */
public final class DialogPostCommentBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout root must keep that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSendComment;

  @NonNull
  public final EditText etComment;

  private DialogPostCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSendComment, @NonNull EditText etComment) {
    this.rootView = rootView;
    this.btnSendComment = btnSendComment;
    this.etComment = etComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout root. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_post_comment, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostCommentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    missingId: {
      id = R.id.btnSendComment;
      ImageView btnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.etComment;
      // The result is assigned to an EditText, so a plain TextView with this id would throw
      // ClassCastException.
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      return new DialogPostCommentBinding((ConstraintLayout) rootView, btnSendComment, etComment);
    }
    // With both views missing, btnSendComment is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
