/*
 * Binds a receipt item layout to typed references for its award image, two texts and a background
 * view. The inflate methods inflate the layout and pass its root to bind. bind finds the four
 * children in order and either builds the binding or throws, naming the first child it could not
 * find.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

/**
 * Instances come only from bind, so all four public fields are non-null once constructed.
 */
public final class ItemReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReward;

  /**
   * Typed as plain View, so a view of any class with this id is accepted. Callers get no typed
   * methods from this field.
   */
  @NonNull
  public final View viewBg;

  private ItemReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAward,
      @NonNull TextView tvNum, @NonNull TextView tvReward, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivAward = ivAward;
    this.tvNum = tvNum;
    this.tvReward = tvReward;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true then adds the root through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A break leaves this block with id set to the failed id, skipping the return below.
    missingId: {
      id = R.id.ivAward;
      ImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemReceiptBinding((ConstraintLayout) rootView, ivAward, tvNum, tvReward, viewBg);
    }
    // Builds the exception text from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
