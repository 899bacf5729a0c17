/*
 * Holds typed references to the views of the activity_check_in layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind, and bind can also be called on a tree built elsewhere. bind looks up
 * each of the 23 child views by id in a fixed order and stops at the first one that is absent,
 * throwing with that id. Only when all are found does it create the binding through the private
 * constructor. Every field is final and set once there, so a binding never changes which views it
 * points to.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.MWBottomLineTextView;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class ActivityCheckInBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ScrollView; it is kept private and read only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final MWTextView btnPost;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivBoyBorder;

  @NonNull
  public final ImageView ivBoyChecked;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final ImageView ivGirlBorder;

  @NonNull
  public final ImageView ivGirlChecked;

  @NonNull
  public final ImageView ivInviteCodeArrow;

  @NonNull
  public final ImageView ivNameArrow;

  @NonNull
  public final ImageView ivNotFocusInput;

  @NonNull
  public final RecyclerView rvLife;

  @NonNull
  public final MWTextView tvInviteCode;

  @NonNull
  public final MWTextView tvInviteCodeDesc;

  @NonNull
  public final MWBottomLineTextView tvInviteCodeItem;

  @NonNull
  public final MWTextView tvName;

  @NonNull
  public final ConstraintLayout viewAvatar;

  @NonNull
  public final ConstraintLayout viewBoy;

  @NonNull
  public final ConstraintLayout viewGirl;

  @NonNull
  public final ConstraintLayout viewInviteCode;

  @NonNull
  public final ConstraintLayout viewName;

  /**
   * Private, so bind is the only way to get an instance; it only stores its 24 arguments in the
   * order bind passes them and checks none of them.
   */
  private ActivityCheckInBinding(@NonNull ScrollView rootView, @NonNull SVGAvatarView avatarView,
      @NonNull MWTextView btnPost, @NonNull LinearLayoutCompat contentLayout,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBoy, @NonNull ImageView ivBoyBorder,
      @NonNull ImageView ivBoyChecked, @NonNull ImageView ivGirl, @NonNull ImageView ivGirlBorder,
      @NonNull ImageView ivGirlChecked, @NonNull ImageView ivInviteCodeArrow,
      @NonNull ImageView ivNameArrow, @NonNull ImageView ivNotFocusInput,
      @NonNull RecyclerView rvLife, @NonNull MWTextView tvInviteCode,
      @NonNull MWTextView tvInviteCodeDesc, @NonNull MWBottomLineTextView tvInviteCodeItem,
      @NonNull MWTextView tvName, @NonNull ConstraintLayout viewAvatar,
      @NonNull ConstraintLayout viewBoy, @NonNull ConstraintLayout viewGirl,
      @NonNull ConstraintLayout viewInviteCode, @NonNull ConstraintLayout viewName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnPost = btnPost;
    this.contentLayout = contentLayout;
    this.ivArrow = ivArrow;
    this.ivBoy = ivBoy;
    this.ivBoyBorder = ivBoyBorder;
    this.ivBoyChecked = ivBoyChecked;
    this.ivGirl = ivGirl;
    this.ivGirlBorder = ivGirlBorder;
    this.ivGirlChecked = ivGirlChecked;
    this.ivInviteCodeArrow = ivInviteCodeArrow;
    this.ivNameArrow = ivNameArrow;
    this.ivNotFocusInput = ivNotFocusInput;
    this.rvLife = rvLife;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteCodeDesc = tvInviteCodeDesc;
    this.tvInviteCodeItem = tvInviteCodeItem;
    this.tvName = tvName;
    this.viewAvatar = viewAvatar;
    this.viewBoy = viewBoy;
    this.viewGirl = viewGirl;
    this.viewInviteCode = viewInviteCode;
    this.viewName = viewName;
  }

  /**
   * Returns the same ScrollView on every call; the narrower return type spares callers the cast
   * that the interface's View return type would need.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is attached nowhere, so the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check; when it is false, parent may be null.
   */
  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which is
    // what bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the tree has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the 23 ids, not only one from inflate, but rootView
   * must itself be a ScrollView, or the final cast throws ClassCastException after every lookup
   * has succeeded.
   */
  @NonNull
  public static ActivityCheckInBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // The labeled block acts as a forward jump: any break skips the remaining lookups and the
    // return and lands at the error path below. For example, if btnPost is absent, avatarView has
    // already been found, id is R.id.btnPost, and contentLayout and every later id are never
    // searched.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent; a view of the wrong class under a right id fails here with a ClassCastException
      // instead.
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnPost;
      MWTextView btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBoy;
      ImageView ivBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.ivBoyBorder;
      ImageView ivBoyBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBoyBorder == null) {
        break missingId;
      }

      id = R.id.ivBoyChecked;
      ImageView ivBoyChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivBoyChecked == null) {
        break missingId;
      }

      id = R.id.ivGirl;
      ImageView ivGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.ivGirlBorder;
      ImageView ivGirlBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivGirlBorder == null) {
        break missingId;
      }

      id = R.id.ivGirlChecked;
      ImageView ivGirlChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivGirlChecked == null) {
        break missingId;
      }

      id = R.id.ivInviteCodeArrow;
      ImageView ivInviteCodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteCodeArrow == null) {
        break missingId;
      }

      id = R.id.ivNameArrow;
      ImageView ivNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNameArrow == null) {
        break missingId;
      }

      id = R.id.ivNotFocusInput;
      ImageView ivNotFocusInput = ViewBindings.findChildViewById(rootView, id);
      if (ivNotFocusInput == null) {
        break missingId;
      }

      id = R.id.rvLife;
      RecyclerView rvLife = ViewBindings.findChildViewById(rootView, id);
      if (rvLife == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      MWTextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvInviteCodeDesc;
      MWTextView tvInviteCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeDesc == null) {
        break missingId;
      }

      id = R.id.tvInviteCodeItem;
      MWBottomLineTextView tvInviteCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      MWTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      ConstraintLayout viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.viewBoy;
      ConstraintLayout viewBoy = ViewBindings.findChildViewById(rootView, id);
      if (viewBoy == null) {
        break missingId;
      }

      id = R.id.viewGirl;
      ConstraintLayout viewGirl = ViewBindings.findChildViewById(rootView, id);
      if (viewGirl == null) {
        break missingId;
      }

      id = R.id.viewInviteCode;
      ConstraintLayout viewInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (viewInviteCode == null) {
        break missingId;
      }

      // This is the last required view; once it is found no break remains, and control falls
      // through to the return.
      id = R.id.viewName;
      ConstraintLayout viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view. Many arguments share a type, so a swapped
      // order would still compile and bind the wrong views.
      return new ActivityCheckInBinding((ScrollView) rootView, avatarView, btnPost, contentLayout,
          ivArrow, ivBoy, ivBoyBorder, ivBoyChecked, ivGirl, ivGirlBorder, ivGirlChecked,
          ivInviteCodeArrow, ivNameArrow, ivNotFocusInput, rvLife, tvInviteCode, tvInviteCodeDesc,
          tvInviteCodeItem, tvName, viewAvatar, viewBoy, viewGirl, viewInviteCode, viewName);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view, for example with a name ending in id/btnPost.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding. The local missingId does
    // not clash with the label of the same name, because Java keeps labels and variables in
    // separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
