/*
 * Binds the dialog_invite_code layout, a ConstraintLayout root with two XLTextView buttons, a
 * content container, an XLEditText and an XLTextView title, to typed fields. Both inflate
 * overloads end in bind. bind finds each child by id in a fixed order and builds the binding only
 * when all five are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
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
import com.solnevik.sleep.widgets.textview.XLEditText;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class DialogInviteCodeBinding implements ViewBinding {
  /**
   * Exposed through getRoot only; bind sets it to the view it received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnLeft;

  @NonNull
  public final XLTextView btnRight;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Must be an XLEditText in the layout; another class under this id fails the typed assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final XLEditText etNickName;

  @NonNull
  public final XLTextView tvTitle;

  /**
   * Private; bind is the sole caller and passes it only views it has already found.
   */
  private DialogInviteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLTextView btnLeft, @NonNull XLTextView btnRight,
      @NonNull ConstraintLayout contentLayout, @NonNull XLEditText etNickName,
      @NonNull XLTextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contentLayout = contentLayout;
    this.etNickName = etNickName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because false is always passed. Attachment happens
    // through addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set. For example, if btnLeft and btnRight are
    // found but contentLayout is not, the message names contentLayout, and etNickName and tvTitle
    // are never searched.
    missingId: {
      id = R.id.btnLeft;
      // ViewBindings.findChildViewById searches below the root, through its children and their
      // descendants, never matching the root itself.
      XLTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      XLTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etNickName;
      XLEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogInviteCodeBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          contentLayout, etNickName, tvTitle);
    }
    // Resolves the id left by the failing lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
