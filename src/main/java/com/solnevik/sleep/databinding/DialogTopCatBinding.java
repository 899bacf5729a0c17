/*
 * Binds the dialog_top_cat layout, which has the same four child ids as the one bound by
 * DialogTopCat2Binding plus viewLine and viewRightTip. The inflate overloads build the view tree
 * and delegate to bind, which resolves the six required ids in order and constructs the binding
 * only when all are present; otherwise it throws with the first missing id's resource name. The
 * returned object holds only final references.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class DialogTopCatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnLeft;

  @NonNull
  public final XLTextView btnRight;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView viewRightTip;

  private DialogTopCatBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnLeft,
      @NonNull XLTextView btnRight, @NonNull FrameLayout contentLayout, @NonNull ImageView ivClose,
      @NonNull View viewLine, @NonNull TextView viewRightTip) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.viewLine = viewLine;
    this.viewRightTip = viewRightTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, which bind casts to
    // ConstraintLayout; the parent would not necessarily be one.
    View root = inflater.inflate(R.layout.dialog_top_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopCatBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that failed,
    // skipping the constructor call.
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
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewRightTip;
      // The generic lookup casts to TextView, so a view of another class with this id throws
      // ClassCastException on a mismatch.
      TextView viewRightTip = ViewBindings.findChildViewById(rootView, id);
      if (viewRightTip == null) {
        break missingId;
      }

      return new DialogTopCatBinding((ConstraintLayout) rootView, btnLeft, btnRight, contentLayout,
          ivClose, viewLine, viewRightTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops any of the six ids fails here at bind time with a NullPointerException
    // naming it, rather than later at field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
