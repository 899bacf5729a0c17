/*
 * Holds typed references to the child views of the item_mine_post layout, so callers can reach
 * them without repeated id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up nineteen child ids in a fixed order and, if all are found, passes
 * them with the root to the private constructor. The first id that cannot be found stops the
 * lookups and raises an exception naming that id, so a binding is never built with a null field.
 * Every field is final and set once, so the references stay tied to the one root they were found
 * under.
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
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.view.NineGridView;

/**
 * Instances come only from bind, because the constructor is private; each child view is exposed as
 * a public final field.
 */
public final class ItemMinePostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView ivLike;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View likeGuideLine;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final SVGAImageView svgLikeView;

  @NonNull
  public final XLTextView tvCommentNum;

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
  public final XLTextView tvPostTag;

  @NonNull
  public final XLTextView tvTime;

  @NonNull
  public final XLTextView tvViewsNum;

  @NonNull
  public final LinearLayoutCompat viewCommentNum;

  @NonNull
  public final LinearLayoutCompat viewLikeNum;

  @NonNull
  public final LinearLayoutCompat viewPostTag;

  @NonNull
  public final LinearLayoutCompat viewViewsNum;

  /**
   * Only called from bind after every lookup has succeeded; it stores the references without
   * checking them again, so the non-null guarantee rests entirely on bind.
   */
  private ItemMinePostBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView,
      @NonNull ImageView btnMenu, @NonNull ImageView ivLike, @NonNull View likeGuideLine,
      @NonNull NineGridView nineGridView, @NonNull SVGAImageView svgLikeView,
      @NonNull XLTextView tvCommentNum, @NonNull TextView tvContent, @NonNull XLTextView tvIP,
      @NonNull XLTextView tvLevel, @NonNull XLTextView tvLikeNum, @NonNull XLTextView tvName,
      @NonNull XLTextView tvPostTag, @NonNull XLTextView tvTime, @NonNull XLTextView tvViewsNum,
      @NonNull LinearLayoutCompat viewCommentNum, @NonNull LinearLayoutCompat viewLikeNum,
      @NonNull LinearLayoutCompat viewPostTag, @NonNull LinearLayoutCompat viewViewsNum) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnMenu = btnMenu;
    this.ivLike = ivLike;
    this.likeGuideLine = likeGuideLine;
    this.nineGridView = nineGridView;
    this.svgLikeView = svgLikeView;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvIP = tvIP;
    this.tvLevel = tvLevel;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvPostTag = tvPostTag;
    this.tvTime = tvTime;
    this.tvViewsNum = tvViewsNum;
    this.viewCommentNum = viewCommentNum;
    this.viewLikeNum = viewLikeNum;
    this.viewPostTag = viewPostTag;
    this.viewViewsNum = viewViewsNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent the inflater builds no layout
   * params for the root from its XML attributes.
   */
  @NonNull
  public static ItemMinePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here and done below by hand, so inflate returns the layout's own
    // root rather than the parent, and bind needs that root; the parent is passed only so the
    // root's layout params are built from it.
    View root = inflater.inflate(R.layout.item_mine_post, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the ConstraintLayout root of item_mine_post; a different root type
   * fails with ClassCastException at the cast below, and a missing child fails with the exception
   * at the end.
   */
  @NonNull
  public static ItemMinePostBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported; for example, with avatarView found and btnMenu absent, id is left at
      // R.id.btnMenu and the later views are never searched.
      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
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

      id = R.id.nineGridView;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.svgLikeView;
      SVGAImageView svgLikeView = ViewBindings.findChildViewById(rootView, id);
      if (svgLikeView == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      XLTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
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

      id = R.id.tvPostTag;
      XLTextView tvPostTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      XLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvViewsNum;
      XLTextView tvViewsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsNum == null) {
        break missingId;
      }

      id = R.id.viewCommentNum;
      LinearLayoutCompat viewCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentNum == null) {
        break missingId;
      }

      id = R.id.viewLikeNum;
      LinearLayoutCompat viewLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (viewLikeNum == null) {
        break missingId;
      }

      id = R.id.viewPostTag;
      LinearLayoutCompat viewPostTag = ViewBindings.findChildViewById(rootView, id);
      if (viewPostTag == null) {
        break missingId;
      }

      id = R.id.viewViewsNum;
      LinearLayoutCompat viewViewsNum = ViewBindings.findChildViewById(rootView, id);
      if (viewViewsNum == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast assumes the root is a
      // ConstraintLayout.
      return new ItemMinePostBinding((ConstraintLayout) rootView, avatarView, btnMenu, ivLike,
          likeGuideLine, nineGridView, svgLikeView, tvCommentNum, tvContent, tvIP, tvLevel,
          tvLikeNum, tvName, tvPostTag, tvTime, tvViewsNum, viewCommentNum, viewLikeNum, viewPostTag,
          viewViewsNum);
    }
    // Only reached through a break, so id holds the resource id of the view that was not found;
    // getResourceName turns it into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, for example the name for
    // R.id.tvTime if tvTime was the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
