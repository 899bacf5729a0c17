/*
 * Wraps the login screen layout so callers reach its child views through typed final fields
 * instead of repeated lookups. A caller either uses inflate, which builds the tree from
 * R.layout.activity_login and passes it to bind, or calls bind on a tree it already has. bind
 * looks up sixteen required child views in a fixed order and builds the object only when every one
 * is found; otherwise it throws before any instance exists. The fields never change after
 * construction, so a binding stays tied to the one tree it was built from.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnGoogle;

  @NonNull
  public final ConstraintLayout btnPhoneLogin;

  @NonNull
  public final ConstraintLayout btnQQ;

  @NonNull
  public final ConstraintLayout btnWx;

  @NonNull
  public final ImageView iconGoogle;

  @NonNull
  public final ImageView iconPhone;

  @NonNull
  public final ImageView iconQQ;

  @NonNull
  public final ImageView iconWx;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivSkipLogin;

  @NonNull
  public final TextView textGoogle;

  @NonNull
  public final TextView textPhoneLogin;

  @NonNull
  public final TextView textQQ;

  @NonNull
  public final TextView textWx;

  @NonNull
  public final TextView tvLink;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnGoogle, @NonNull ConstraintLayout btnPhoneLogin,
      @NonNull ConstraintLayout btnQQ, @NonNull ConstraintLayout btnWx,
      @NonNull ImageView iconGoogle, @NonNull ImageView iconPhone, @NonNull ImageView iconQQ,
      @NonNull ImageView iconWx, @NonNull ImageView ivChecked, @NonNull ImageView ivHelp,
      @NonNull ImageView ivSkipLogin, @NonNull TextView textGoogle,
      @NonNull TextView textPhoneLogin, @NonNull TextView textQQ, @NonNull TextView textWx,
      @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.btnGoogle = btnGoogle;
    this.btnPhoneLogin = btnPhoneLogin;
    this.btnQQ = btnQQ;
    this.btnWx = btnWx;
    this.iconGoogle = iconGoogle;
    this.iconPhone = iconPhone;
    this.iconQQ = iconQQ;
    this.iconWx = iconWx;
    this.ivChecked = ivChecked;
    this.ivHelp = ivHelp;
    this.ivSkipLogin = ivSkipLogin;
    this.textGoogle = textGoogle;
    this.textPhoneLogin = textPhoneLogin;
    this.textQQ = textQQ;
    this.textWx = textWx;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the tree is built without a parent's layout
    // params and is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. Passing parent still
    // lets the inflater build layout params for the root, and the explicit addView below does the
    // attaching, so the root passed to bind is the layout's own top view rather than parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView is called
    // on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child view is missing, the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaking out of the block skips the return and reports the missing view's ID.
    int id;
    // IDs are checked in the order below, and only the first absent one is reported. If both btnQQ
    // and tvLink were missing, the exception would name btnQQ, and no later lookups would run.
    missingId: {
      id = R.id.btnGoogle;
      // The result takes the declared type of the variable through a cast at assignment. A view
      // that carries this ID but is not a ConstraintLayout therefore fails here with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnPhoneLogin;
      ConstraintLayout btnPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneLogin == null) {
        break missingId;
      }

      id = R.id.btnQQ;
      ConstraintLayout btnQQ = ViewBindings.findChildViewById(rootView, id);
      if (btnQQ == null) {
        break missingId;
      }

      id = R.id.btnWx;
      ConstraintLayout btnWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWx == null) {
        break missingId;
      }

      id = R.id.iconGoogle;
      ImageView iconGoogle = ViewBindings.findChildViewById(rootView, id);
      if (iconGoogle == null) {
        break missingId;
      }

      id = R.id.iconPhone;
      ImageView iconPhone = ViewBindings.findChildViewById(rootView, id);
      if (iconPhone == null) {
        break missingId;
      }

      id = R.id.iconQQ;
      ImageView iconQQ = ViewBindings.findChildViewById(rootView, id);
      if (iconQQ == null) {
        break missingId;
      }

      id = R.id.iconWx;
      ImageView iconWx = ViewBindings.findChildViewById(rootView, id);
      if (iconWx == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivSkipLogin;
      ImageView ivSkipLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipLogin == null) {
        break missingId;
      }

      id = R.id.textGoogle;
      TextView textGoogle = ViewBindings.findChildViewById(rootView, id);
      if (textGoogle == null) {
        break missingId;
      }

      id = R.id.textPhoneLogin;
      TextView textPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneLogin == null) {
        break missingId;
      }

      id = R.id.textQQ;
      TextView textQQ = ViewBindings.findChildViewById(rootView, id);
      if (textQQ == null) {
        break missingId;
      }

      id = R.id.textWx;
      TextView textWx = ViewBindings.findChildViewById(rootView, id);
      if (textWx == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // The root itself is cast only after all sixteen lookups succeed, so a layout whose top
      // element is not a ConstraintLayout throws ClassCastException at this point.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnGoogle, btnPhoneLogin, btnQQ,
          btnWx, iconGoogle, iconPhone, iconQQ, iconWx, ivChecked, ivHelp, ivSkipLogin,
          textGoogle, textPhoneLogin, textQQ, textWx, tvLink);
    }
    // id still holds the last ID assigned before the break, which is the one not found.
    // getResourceName turns it into a "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
