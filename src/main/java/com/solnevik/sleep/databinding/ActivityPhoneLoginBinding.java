/*
 * Gives the phone-login screen typed, non-null handles on eight views of its layout plus the root,
 * so screen code needs no lookups of its own. Both inflate methods inflate the layout and pass the
 * root to bind, and bind can also be called on a root inflated elsewhere. bind searches for each
 * view by id and builds an instance only when all of them are present; otherwise it throws, naming
 * the first absent id. The root must be a ConstraintLayout, because bind casts it.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final LinearLayoutCompat viewAreaCode;

  @NonNull
  public final ConstraintLayout viewEt;

  /**
   * Private, so instances come only from bind, after each argument has been checked non-null.
   */
  private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGetCode,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivClear, @NonNull TextView tvAreaCode,
      @NonNull LinearLayoutCompat viewAreaCode, @NonNull ConstraintLayout viewEt) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.contentLayout = contentLayout;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.tvAreaCode = tvAreaCode;
    this.viewAreaCode = viewAreaCode;
    this.viewEt = viewEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent and the caller places it,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so the parent only lends its layout params to the
    // root. Attaching happens through addView below, which needs a non-null parent when the flag
    // is true.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall through to the throw,
    // with id still holding the id just searched for.
    missingId: {
      id = R.id.btnGetCode;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.viewAreaCode;
      LinearLayoutCompat viewAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (viewAreaCode == null) {
        break missingId;
      }

      id = R.id.viewEt;
      ConstraintLayout viewEt = ViewBindings.findChildViewById(rootView, id);
      if (viewEt == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, btnGetCode, contentLayout,
          etPhone, ivBack, ivClear, tvAreaCode, viewAreaCode, viewEt);
    }
    // getResourceName turns the int id into its full package:id/entry name, so an absent etPhone
    // is reported by a name ending in id/etPhone rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
