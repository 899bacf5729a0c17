/*
 * Holds typed references to the views of the dialog_user layout, so callers reach them without
 * looking them up one by one. Callers either inflate the layout through one of the inflate
 * overloads, which pass the new root to bind, or hand an already inflated root straight to bind.
 * bind looks up all fourteen required children by id and builds the instance only when every one
 * is found. Otherwise it throws, naming the first id it could not find.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.MWTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.building.BuildingRecyclerView;

/**
 * Only bind creates instances, because the constructor is private. Every field is final and set
 * once, so a binding stays tied to the view tree it was built from.
 */
public final class DialogUserBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed through getRoot. bind casts the view it is given
   * to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ImageView btnVisit;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout itemView1;

  @NonNull
  public final ConstraintLayout itemView2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RecyclerView rvMedal;

  /**
   * This field is typed as the library's BuildingRecyclerView, unlike rvMedal. The element with
   * this id must therefore be that class or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final BuildingRecyclerView rvUserData;

  @NonNull
  public final XLTextView tvLevel;

  @NonNull
  public final MWTextView tvLikeNum;

  @NonNull
  public final XLTextView tvMedalProgress;

  @NonNull
  public final XLTextView tvName;

  /**
   * Receives every view already resolved and non-null. Only bind calls it, after checking each
   * lookup.
   */
  private DialogUserBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView,
      @NonNull ImageView btnVisit, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout itemView1, @NonNull ConstraintLayout itemView2,
      @NonNull ImageView ivClose, @NonNull ImageView ivFollow, @NonNull ImageView ivLike,
      @NonNull RecyclerView rvMedal, @NonNull BuildingRecyclerView rvUserData,
      @NonNull XLTextView tvLevel, @NonNull MWTextView tvLikeNum,
      @NonNull XLTextView tvMedalProgress, @NonNull XLTextView tvName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnVisit = btnVisit;
    this.contentLayout = contentLayout;
    this.itemView1 = itemView1;
    this.itemView2 = itemView2;
    this.ivClose = ivClose;
    this.ivFollow = ivFollow;
    this.ivLike = ivLike;
    this.rvMedal = rvMedal;
    this.rvUserData = rvUserData;
    this.tvLevel = tvLevel;
    this.tvLikeNum = tvLikeNum;
    this.tvMedalProgress = tvMedalProgress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent only supplies layout params, and the
    // call returns the layout root itself, which bind needs. Passing true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.dialog_user, parent, false);
    // Attaching is done by hand here. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id holding
    // exactly the view that was not found. For example, if ivLike is absent, id is R.id.ivLike and
    // the views after it are never looked up.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById searches the descendants of rootView. A null result means no view with
      // that id exists in the inflated tree.
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnVisit;
      ImageView btnVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnVisit == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.itemView1;
      ConstraintLayout itemView1 = ViewBindings.findChildViewById(rootView, id);
      if (itemView1 == null) {
        break missingId;
      }

      id = R.id.itemView2;
      ConstraintLayout itemView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemView2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.rvMedal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.rvUserData;
      BuildingRecyclerView rvUserData = ViewBindings.findChildViewById(rootView, id);
      if (rvUserData == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      XLTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      MWTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvMedalProgress;
      XLTextView tvMedalProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalProgress == null) {
        break missingId;
      }

      id = R.id.tvName;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException even when every child was found.
      return new DialogUserBinding((ConstraintLayout) rootView, avatarView, btnVisit, contentLayout,
          itemView1, itemView2, ivClose, ivFollow, ivLike, rvMedal, rvUserData, tvLevel, tvLikeNum,
          tvMedalProgress, tvName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported at bind time as a NullPointerException, rather than surfacing
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
