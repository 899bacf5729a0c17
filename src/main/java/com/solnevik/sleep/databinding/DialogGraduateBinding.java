/*
 * Binds the dialog_graduate layout to typed fields for nine required views under its root
 * ConstraintLayout. inflate loads the layout, attaches it only on request, and hands the root to
 * bind. bind searches the ids one after another and calls the private constructor only if every
 * view is present. Any gap ends binding with a NullPointerException that names the first id that
 * was not found.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

public final class DialogGraduateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View guideLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNum;

  /**
   * findChildViewById is generic. If the view under this id is not a LinearLayoutCompat, the
   * assignment in bind throws ClassCastException rather than reporting a missing id.
   */
  @NonNull
  public final LinearLayoutCompat viewPyq;

  @NonNull
  public final LinearLayoutCompat viewQZone;

  @NonNull
  public final LinearLayoutCompat viewText1;

  private DialogGraduateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull View guideLine, @NonNull ImageView ivClose,
      @NonNull ImageView ivTop, @NonNull TextView tvDesc, @NonNull TextView tvNum,
      @NonNull LinearLayoutCompat viewPyq, @NonNull LinearLayoutCompat viewQZone,
      @NonNull LinearLayoutCompat viewText1) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.guideLine = guideLine;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.tvDesc = tvDesc;
    this.tvNum = tvNum;
    this.viewPyq = viewPyq;
    this.viewQZone = viewQZone;
    this.viewText1 = viewText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGraduateBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout params. The caller must attach it, for
    // example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGraduateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent here; the view is attached below only when
    // attachToParent is true. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_graduate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGraduateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null. If only viewQZone were absent, the
    // first six lookups succeed, viewPyq succeeds, and the error names viewQZone without searching
    // for viewText1.
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.guideLine;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself. An id placed on the root would therefore count as missing.
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.viewPyq;
      LinearLayoutCompat viewPyq = ViewBindings.findChildViewById(rootView, id);
      if (viewPyq == null) {
        break missingId;
      }

      id = R.id.viewQZone;
      LinearLayoutCompat viewQZone = ViewBindings.findChildViewById(rootView, id);
      if (viewQZone == null) {
        break missingId;
      }

      id = R.id.viewText1;
      LinearLayoutCompat viewText1 = ViewBindings.findChildViewById(rootView, id);
      if (viewText1 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new DialogGraduateBinding((ConstraintLayout) rootView, contentView, guideLine, ivClose,
          ivTop, tvDesc, tvNum, viewPyq, viewQZone, viewText1);
    }
    // id still holds the lookup that broke out of the block, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
