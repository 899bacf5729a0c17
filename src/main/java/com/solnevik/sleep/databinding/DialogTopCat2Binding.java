/*
 * Binds the dialog_top_cat2 layout: its ConstraintLayout root, two XLTextView fields, a
 * FrameLayout and an ImageView. Either inflate overload inflates the layout and passes the root to
 * bind, which resolves all four child ids in a fixed order and either returns a fully populated
 * binding or throws naming the first id it could not find.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class DialogTopCat2Binding implements ViewBinding {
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

  private DialogTopCat2Binding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnLeft,
      @NonNull XLTextView btnRight, @NonNull FrameLayout contentLayout,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopCat2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no container to turn them into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopCat2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_top_cat2, parent, false);
    // Requires a non-null parent when attachToParent is true; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopCat2Binding bind(@NonNull View rootView) {
    int id;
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

      // Runs only after the four checks pass; casting rootView to ConstraintLayout throws
      // ClassCastException if bind is handed a view of another type.
      return new DialogTopCat2Binding((ConstraintLayout) rootView, btnLeft, btnRight, contentLayout,
          ivClose);
    }
    // For example, with btnLeft and btnRight found but contentLayout missing, id is
    // R.id.contentLayout and the message ends with its package:id/contentLayout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
