/*
 * Wraps the item_dormitory_member layout, exposing two ImageViews, an SVGAvatarView and two
 * XLTextViews next to the root. The inflate overloads create the view tree and hand the root to
 * bind. bind checks the five ids in a fixed order and constructs the binding only when all are
 * present. The first missing id ends the search and is reported by name in a NullPointerException.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ItemDormitoryMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final SVGAvatarView ivAvatar;

  @NonNull
  public final ImageView ivRemoveMember;

  @NonNull
  public final XLTextView tvLastTime;

  @NonNull
  public final XLTextView tvName;

  /**
   * The argument order here must match the call at the end of bind. ivAdmin and ivRemoveMember
   * share a type, as do tvLastTime and tvName, so a swap would still compile but bind the wrong
   * views.
   */
  private ItemDormitoryMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdmin, @NonNull SVGAvatarView ivAvatar,
      @NonNull ImageView ivRemoveMember, @NonNull XLTextView tvLastTime,
      @NonNull XLTextView tvName) {
    this.rootView = rootView;
    this.ivAdmin = ivAdmin;
    this.ivAvatar = ivAvatar;
    this.ivRemoveMember = ivRemoveMember;
    this.tvLastTime = tvLastTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDormitoryMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDormitoryMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets inflate return the item root rather than the
    // parent, which bind depends on.
    View root = inflater.inflate(R.layout.item_dormitory_member, parent, false);
    // A null parent combined with attachToParent true fails here, so callers that attach must pass
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDormitoryMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that the break carries the failing id out. For
      // example, a layout missing both ivRemoveMember and tvName reports only ivRemoveMember,
      // because the search stops at the first gap.
      id = R.id.ivAdmin;
      ImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      SVGAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRemoveMember;
      ImageView ivRemoveMember = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveMember == null) {
        break missingId;
      }

      id = R.id.tvLastTime;
      XLTextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDormitoryMemberBinding((ConstraintLayout) rootView, ivAdmin, ivAvatar,
          ivRemoveMember, tvLastTime, tvName);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
