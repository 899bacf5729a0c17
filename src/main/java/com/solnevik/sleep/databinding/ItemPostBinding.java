/*
 * Binds twenty child views of a ConstraintLayout root: an avatar view, image buttons, a plain
 * View, a NineGridView, an SVGAImageView, many text views and four LinearLayoutCompat containers.
 * inflate creates the view tree and passes its root to bind. bind finds every child by id in field
 * order, then hands them to the private constructor. If any child is absent, bind throws with the
 * name of the first missing id instead of returning a partly filled binding. Every field is final
 * and set once, so a binding stays tied to the view tree it was built from.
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

public final class ItemPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView ivLike;

  /**
   * Typed as plain View, so a child of any view class with this id passes the lookup.
   */
  @NonNull
  public final View likeGuideLine;

  @NonNull
  public final NineGridView nineGridView;

  /**
   * Held as the SVGAImageView class from the svgaplayer library. bind fails with
   * ClassCastException if the view with this id is another class.
   */
  @NonNull
  public final SVGAImageView svgLikeView;

  @NonNull
  public final XLTextView tvCommentNum;

  /**
   * tvContent is a plain TextView while the other text fields are XLTextView. Any TextView
   * subclass with this id is accepted.
   */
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

  /**
   * The four LinearLayoutCompat fields are separate containers, each looked up by its own id, and
   * bind requires all four.
   */
  @NonNull
  public final LinearLayoutCompat viewCommentNum;

  @NonNull
  public final LinearLayoutCompat viewLikeNum;

  @NonNull
  public final LinearLayoutCompat viewPostTag;

  @NonNull
  public final LinearLayoutCompat viewViewsNum;

  /**
   * Takes 21 views passed by position. Eight XLTextView parameters sit side by side, so reordering
   * them here or in bind's call would swap fields without any compile error.
   */
  private ItemPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView, @NonNull ImageView btnFollow, @NonNull ImageView btnMenu,
      @NonNull ImageView ivLike, @NonNull View likeGuideLine, @NonNull NineGridView nineGridView,
      @NonNull SVGAImageView svgLikeView, @NonNull XLTextView tvCommentNum,
      @NonNull TextView tvContent, @NonNull XLTextView tvIP, @NonNull XLTextView tvLevel,
      @NonNull XLTextView tvLikeNum, @NonNull XLTextView tvName, @NonNull XLTextView tvPostTag,
      @NonNull XLTextView tvTime, @NonNull XLTextView tvViewsNum,
      @NonNull LinearLayoutCompat viewCommentNum, @NonNull LinearLayoutCompat viewLikeNum,
      @NonNull LinearLayoutCompat viewPostTag, @NonNull LinearLayoutCompat viewViewsNum) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnFollow = btnFollow;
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

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root rather than parent. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // Each of the twenty lookups searches the root's descendants again. Calling bind once per
    // inflated view and keeping the result avoids repeating those searches.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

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
      // Because the target type is View, this check only fails when the id is absent.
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
      // The assignment from the generic lookup casts the found view. A non-SVGAImageView with this
      // id throws ClassCastException rather than breaking to the missing-id path.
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
      // Example: if tvContent and tvTime are both absent, the break happens here and tvTime is
      // never searched.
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

      // The argument order must match the constructor's parameter order exactly, since several
      // parameters share a type.
      return new ItemPostBinding((ConstraintLayout) rootView, avatarView, btnFollow, btnMenu, ivLike,
          likeGuideLine, nineGridView, svgLikeView, tvCommentNum, tvContent, tvIP, tvLevel,
          tvLikeNum, tvName, tvPostTag, tvTime, tvViewsNum, viewCommentNum, viewLikeNum,
          viewPostTag, viewViewsNum);
    }
    // Because id was reassigned before each lookup, it holds the id of the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException with the resource name, so the layout
    // fault is visible at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
