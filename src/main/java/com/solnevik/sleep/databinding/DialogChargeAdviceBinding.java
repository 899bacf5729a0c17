/*
 * Binds the dialog_charge_advice layout, exposing its ConstraintLayout root and one XLTextView,
 * tvTitle. inflate builds the tree and hands the root to bind. bind looks up tvTitle and either
 * returns the binding or throws a NullPointerException naming the missing ID.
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

public final class DialogChargeAdviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as XLTextView, so the layout's tvTitle element must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final XLTextView tvTitle;

  private DialogChargeAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_charge_advice, parent, false);
    // attachToParent true requires a non-null parent; the one-argument inflate always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeAdviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogChargeAdviceBinding((ConstraintLayout) rootView, tvTitle);
    }
    // Only the tvTitle lookup can break to here, so this always names R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
