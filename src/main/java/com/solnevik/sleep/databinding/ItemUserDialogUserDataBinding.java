/*
 * Wraps the item_user_dialog_user_data layout. Both inflate overloads inflate it and pass the root
 * to bind, which finds tvDesc and then tvItem and throws if either is absent, so every returned
 * instance holds the root ConstraintLayout and both XLTextView children.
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

public final class ItemUserDialogUserDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView tvDesc;

  @NonNull
  public final XLTextView tvItem;

  private ItemUserDialogUserDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLTextView tvDesc, @NonNull XLTextView tvItem) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDialogUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDialogUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so the parent only supplies LayoutParams
    // and inflate returns the item root, which bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_user_dialog_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDialogUserDataBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the first missing view; if
    // tvDesc exists but tvItem does not, the message names tvItem.
    missingId: {
      id = R.id.tvDesc;
      XLTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvItem;
      XLTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemUserDialogUserDataBinding((ConstraintLayout) rootView, tvDesc, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
