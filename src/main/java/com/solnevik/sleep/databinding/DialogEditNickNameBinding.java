/*
 * Wraps R.layout.dialog_edit_nick_name and exposes its XLEditText, the two XLTextView buttons, the
 * title and the inner container as final fields. inflate produces the tree, and bind checks each
 * required id in turn and throws on the first absent one, so a holder exists only when all five
 * views were found.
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

public final class DialogEditNickNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnLeft;

  @NonNull
  public final XLTextView btnRight;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Fixed at bind time to the view with id etNickName; the holder never swaps it.
   */
  @NonNull
  public final XLEditText etNickName;

  @NonNull
  public final XLTextView tvTitle;

  /**
   * Private; bind is the only caller, after all lookups succeed.
   */
  private DialogEditNickNameBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnLeft,
      @NonNull XLTextView btnRight, @NonNull ConstraintLayout contentLayout,
      @NonNull XLEditText etNickName, @NonNull XLTextView tvTitle) {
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
  public static DialogEditNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_edit_nick_name, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNickNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checked in the order btnLeft, btnRight, contentLayout, etNickName, tvTitle; the first miss
    // is the one reported.
    missingId: {
      id = R.id.btnLeft;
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

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new DialogEditNickNameBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          contentLayout, etNickName, tvTitle);
    }
    // Example: if only tvTitle is missing, id is R.id.tvTitle, whose full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
