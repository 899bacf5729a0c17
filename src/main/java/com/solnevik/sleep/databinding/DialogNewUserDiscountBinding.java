/*
 * Exposes the btnOpen, ivClose and ivContent views of R.layout.dialog_new_user_discount as typed
 * fields. Both inflate overloads pass the inflated root to bind, the only caller of the private
 * constructor, so an instance exists only after all three lookups succeed. If a lookup fails, bind
 * throws a NullPointerException that names the missing id.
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
 * Holds the views of R.layout.dialog_new_user_discount. Every field is non-null once bind returns.
 */
public final class DialogNewUserDiscountBinding implements ViewBinding {
  /**
   * bind casts the layout root to ConstraintLayout, so the root type must not change.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  private DialogNewUserDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOpen, @NonNull ImageView ivClose, @NonNull ImageView ivContent) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_new_user_discount, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserDiscountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    missingId: {
      id = R.id.btnOpen;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      return new DialogNewUserDiscountBinding((ConstraintLayout) rootView, btnOpen, ivClose,
          ivContent);
    }
    // Turns the first absent id into its package:type/entry name. With ivClose and ivContent both
    // missing, ivClose is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
