/*
 * Binds the activity_verify_code layout: inflate builds the tree from that layout and passes its
 * root to bind, which resolves six required children by id and fails on the first absent one. The
 * found views and the root, cast to ConstraintLayout, go to the private constructor and stay in
 * final fields for the binding's lifetime.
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

import com.simple.vclayout.VerCodeEditText;
import com.solnevik.sleep.R;

public final class ActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as VerCodeEditText, so the layout must use that class for this id or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final VerCodeEditText etVerCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPhone;

  private ActivityVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGetCode, @NonNull TextView btnHelp,
      @NonNull ConstraintLayout contentLayout, @NonNull VerCodeEditText etVerCode,
      @NonNull ImageView ivBack, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnHelp = btnHelp;
    this.contentLayout = contentLayout;
    this.etVerCode = etVerCode;
    this.ivBack = ivBack;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root even when parent is given;
    // attachment happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id currently being checked, so a break leaves it naming the first missing view
    // in the order btnGetCode, btnHelp, contentLayout, etVerCode, ivBack, tvPhone.
    missingId: {
      id = R.id.btnGetCode;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etVerCode;
      VerCodeEditText etVerCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityVerifyCodeBinding((ConstraintLayout) rootView, btnGetCode, btnHelp,
          contentLayout, etVerCode, ivBack, tvPhone);
    }
    // Example: a tree that lacks only tvPhone passes five checks, breaks at the last, and throws
    // with a message ending in :id/tvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
