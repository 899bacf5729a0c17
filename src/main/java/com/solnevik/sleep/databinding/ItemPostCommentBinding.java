/*
 * Gives typed, non-null access to the views of a comment row: an SVGAvatarView, text fields, like
 * controls and a nested SubCommentView. Both inflate overloads end in bind, and bind can also wrap
 * a tree that was inflated elsewhere. bind looks up each required child by ID in a fixed order,
 * stops at the first one that is absent and throws with that view's resource name. Once built,
 * every field points into the single tree that getRoot returns.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.comment.SubCommentView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * Holds twelve child views plus the root, each assigned once in the constructor and never
 * reassigned.
 */
public final class ItemPostCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final View likeGuideLine;

  @NonNull
  public final SubCommentView subCommentView;

  @NonNull
  public final SVGAImageView svgLikeView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final XLTextView tvIP;

  @NonNull
  public final XLTextView tvLevel;

  @NonNull
  public final XLTextView tvLikeNum;

  @NonNull
  public final XLTextView tvName;

  @NonNull
  public final XLTextView tvTime;

  @NonNull
  public final LinearLayoutCompat viewLikeNum;

  /**
   * Private, so bind is the only caller, and each argument has already passed its null check
   * there.
   */
  private ItemPostCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView, @NonNull ImageView ivLike, @NonNull View likeGuideLine,
      @NonNull SubCommentView subCommentView, @NonNull SVGAImageView svgLikeView,
      @NonNull TextView tvContent, @NonNull XLTextView tvIP, @NonNull XLTextView tvLevel,
      @NonNull XLTextView tvLikeNum, @NonNull XLTextView tvName, @NonNull XLTextView tvTime,
      @NonNull LinearLayoutCompat viewLikeNum) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivLike = ivLike;
    this.likeGuideLine = likeGuideLine;
    this.subCommentView = subCommentView;
    this.svgLikeView = svgLikeView;
    this.tvContent = tvContent;
    this.tvIP = tvIP;
    this.tvLevel = tvLevel;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewLikeNum = viewLikeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here because attachToRoot stays false.
    // Attaching is left to addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout lacking a required child throws while the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemPostCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path below, with
    // id still holding the ID that failed. Full success returns from inside the block and never
    // reaches that path.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.likeGuideLine;
      View likeGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (likeGuideLine == null) {
        break missingId;
      }

      id = R.id.subCommentView;
      SubCommentView subCommentView = ViewBindings.findChildViewById(rootView, id);
      if (subCommentView == null) {
        break missingId;
      }

      id = R.id.svgLikeView;
      SVGAImageView svgLikeView = ViewBindings.findChildViewById(rootView, id);
      if (svgLikeView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvIP;
      XLTextView tvIP = ViewBindings.findChildViewById(rootView, id);
      if (tvIP == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      XLTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      XLTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      XLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewLikeNum;
      LinearLayoutCompat viewLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (viewLikeNum == null) {
        break missingId;
      }

      // The layout's root must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemPostCommentBinding((ConstraintLayout) rootView, avatarView, ivLike,
          likeGuideLine, subCommentView, svgLikeView, tvContent, tvIP, tvLevel, tvLikeNum, tvName,
          tvTime, viewLikeNum);
    }
    // Reached only through a break. For example, if avatarView through tvContent are found but
    // tvIP is not, id is R.id.tvIP, the later lookups never run, and the resource name ends in
    // id/tvIP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
