/*
 * Holds typed references to the views of the activity_visit_hall layout: its root ConstraintLayout
 * and fifteen children, among them a HallView, an SVGAImageView and several MWTextViews. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up each child by id in a
 * fixed order and throws at the first one that is absent; if all are found, it passes them to the
 * private constructor. The fields are final and set once, so they keep pointing at the views found
 * at bind time even if the tree changes later.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.FixScrollView;
import com.solnevik.sleep.widgets.MWBottomLineTextView;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.dressup.HallView;
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class ActivityVisitHallBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns the view a caller attaches to a
   * window or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field, like every public field below, is never null, because bind throws instead of
   * building the binding when any lookup fails.
   */
  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ConstraintLayout boardContent;

  @NonNull
  public final FrameLayout boardView;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final HallView hallView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivSwitchRoom;

  @NonNull
  public final View likeBottomLine;

  @NonNull
  public final SVGAImageView likeSvgView;

  @NonNull
  public final FixScrollView scrollView;

  @NonNull
  public final MWTextView tvId;

  @NonNull
  public final MWTextView tvLikeNum;

  @NonNull
  public final MWTextView tvLv;

  @NonNull
  public final MWBottomLineTextView tvName;

  /**
   * Called only from bind, after all fifteen lookups have succeeded, so it stores the arguments
   * without checking them again.
   */
  private ActivityVisitHallBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView, @NonNull ConstraintLayout boardContent,
      @NonNull FrameLayout boardView, @NonNull ImageView btnFollow, @NonNull HallView hallView,
      @NonNull ImageView ivBack, @NonNull ImageView ivLike, @NonNull ImageView ivSwitchRoom,
      @NonNull View likeBottomLine, @NonNull SVGAImageView likeSvgView,
      @NonNull FixScrollView scrollView, @NonNull MWTextView tvId, @NonNull MWTextView tvLikeNum,
      @NonNull MWTextView tvLv, @NonNull MWBottomLineTextView tvName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.boardContent = boardContent;
    this.boardView = boardView;
    this.btnFollow = btnFollow;
    this.hallView = hallView;
    this.ivBack = ivBack;
    this.ivLike = ivLike;
    this.ivSwitchRoom = ivSwitchRoom;
    this.likeBottomLine = likeBottomLine;
    this.likeSvgView = likeSvgView;
    this.scrollView = scrollView;
    this.tvId = tvId;
    this.tvLikeNum = tvLikeNum;
    this.tvLv = tvLv;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitHallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater does not turn the root element's layout_ attributes
    // into layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match that container;
    // attaching is always done by the addView below, never by the inflater.
    View root = inflater.inflate(R.layout.activity_visit_hall, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from activity_visit_hall. Lookups run in field order, so if
   * both ivLike and tvName are absent, the exception names ivLike, the earlier one.
   */
  @NonNull
  public static ActivityVisitHallBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.avatarView;
      // findChildViewById is generic, so its result is cast to the declared type here; a view with
      // this id but another class fails with ClassCastException instead of the missing-view error.
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.boardContent;
      ConstraintLayout boardContent = ViewBindings.findChildViewById(rootView, id);
      if (boardContent == null) {
        break missingId;
      }

      id = R.id.boardView;
      FrameLayout boardView = ViewBindings.findChildViewById(rootView, id);
      if (boardView == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.hallView;
      HallView hallView = ViewBindings.findChildViewById(rootView, id);
      if (hallView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivSwitchRoom;
      ImageView ivSwitchRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchRoom == null) {
        break missingId;
      }

      id = R.id.likeBottomLine;
      View likeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (likeBottomLine == null) {
        break missingId;
      }

      id = R.id.likeSvgView;
      SVGAImageView likeSvgView = ViewBindings.findChildViewById(rootView, id);
      if (likeSvgView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FixScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvId;
      MWTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      MWTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvLv;
      MWTextView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      id = R.id.tvName;
      MWBottomLineTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityVisitHallBinding((ConstraintLayout) rootView, avatarView, boardContent,
          boardView, btnFollow, hallView, ivBack, ivLike, ivSwitchRoom, likeBottomLine,
          likeSvgView, scrollView, tvId, tvLikeNum, tvLv, tvName);
    }
    // getResourceName returns the package:type/entry form, so a missing tvName gives a message
    // ending in id/tvName rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
