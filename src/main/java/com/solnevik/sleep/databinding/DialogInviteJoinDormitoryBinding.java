/*
 * Inflates the dialog_invite_join_dormitory layout and keeps final, typed references to its root
 * and thirteen descendant views, so callers use them as fields. Both inflate overloads end in
 * bind. bind looks every view up by id under the given root and only then calls the private
 * constructor, so an instance exists only when all of them were found. getRoot hands back the root
 * view, and nothing in the object changes after construction.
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

public final class DialogInviteJoinDormitoryBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed only through getRoot. bind casts the root to
   * ConstraintLayout, so the layout must have one at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivShareQQ;

  @NonNull
  public final ImageView ivShareQZone;

  @NonNull
  public final ImageView ivShareWx;

  @NonNull
  public final ImageView ivShareWxCircle;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvCommand;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDormitoryId;

  /**
   * Private, so every instance comes from bind after each lookup has returned a non-null view; it
   * only stores its arguments.
   */
  private DialogInviteJoinDormitoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContent, @NonNull ConstraintLayout contentView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLight, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivShareQQ, @NonNull ImageView ivShareQZone, @NonNull ImageView ivShareWx,
      @NonNull ImageView ivShareWxCircle, @NonNull ImageView ivTop, @NonNull TextView tvCommand,
      @NonNull TextView tvDesc1, @NonNull TextView tvDormitoryId) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.contentView = contentView;
    this.ivClose = ivClose;
    this.ivLight = ivLight;
    this.ivQrCode = ivQrCode;
    this.ivShareQQ = ivShareQQ;
    this.ivShareQZone = ivShareQZone;
    this.ivShareWx = ivShareWx;
    this.ivShareWxCircle = ivShareWxCircle;
    this.ivTop = ivTop;
    this.tvCommand = tvCommand;
    this.tvDesc1 = tvDesc1;
    this.tvDormitoryId = tvDormitoryId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the root's layout parameters and attaches the view
   * nowhere, so the caller must place it.
   */
  @NonNull
  public static DialogInviteJoinDormitoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the view itself, because inflate(..., true) returns
   * the parent rather than the layout root that bind needs. A non-null parent still lends the root
   * its layout params. attachToParent true requires a non-null parent, since addView is called on
   * it.
   */
  @NonNull
  public static DialogInviteJoinDormitoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite_join_dormitory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the thirteen views under rootView by id in field order and builds the binding only when
   * all are present. The first miss ends the search: if ivQrCode is absent, cardContent through
   * ivLight have been found, id still holds R.id.ivQrCode, and nothing after it is looked up.
   */
  @NonNull
  public static DialogInviteJoinDormitoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Labeled block used as a forward jump: each break skips the constructor call and falls
    // through to the exception code below, with id naming the failed lookup.
    missingId: {
      id = R.id.cardContent;
      ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLight;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivShareQQ;
      ImageView ivShareQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQQ == null) {
        break missingId;
      }

      id = R.id.ivShareQZone;
      ImageView ivShareQZone = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQZone == null) {
        break missingId;
      }

      id = R.id.ivShareWx;
      ImageView ivShareWx = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWx == null) {
        break missingId;
      }

      id = R.id.ivShareWxCircle;
      ImageView ivShareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWxCircle == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvCommand;
      TextView tvCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCommand == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDormitoryId;
      TextView tvDormitoryId = ViewBindings.findChildViewById(rootView, id);
      if (tvDormitoryId == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type fails here with
      // ClassCastException, even after every child was found.
      return new DialogInviteJoinDormitoryBinding((ConstraintLayout) rootView, cardContent,
          contentView, ivClose, ivLight, ivQrCode, ivShareQQ, ivShareQZone, ivShareWx,
          ivShareWxCircle, ivTop, tvCommand, tvDesc1, tvDormitoryId);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
