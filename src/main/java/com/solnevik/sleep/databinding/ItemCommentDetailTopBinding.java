/*
 * Gives typed access to the twelve views of the item_comment_detail_top layout under a
 * ConstraintLayout root, among them an SVGAImageView from the svgaplayer library, a plain View for
 * likeGuideLine and a nested ConstraintLayout, viewComment. The two inflate methods inflate the
 * layout and hand its root to bind, and bind can also wrap a view inflated elsewhere. bind
 * resolves the ids one by one in field order and, on the first failure, throws with that view's
 * resource name, so the constructor only ever receives non-null views.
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

public final class ItemCommentDetailTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ImageView ivLike;

  /**
   * Typed only as View, so any element carrying this id satisfies bind.
   */
  @NonNull
  public final View likeGuideLine;

  @NonNull
  public final SVGAImageView svgLikeView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIP;

  @NonNull
  public final XLTextView tvLevel;

  @NonNull
  public final XLTextView tvLikeNum;

  @NonNull
  public final XLTextView tvName;

  @NonNull
  public final XLTextView tvTime;

  /**
   * A ConstraintLayout inside the layout, distinct from rootView and looked up by its own id.
   */
  @NonNull
  public final ConstraintLayout viewComment;

  @NonNull
  public final LinearLayoutCompat viewLikeNum;

  /**
   * Private, so bind is the only way in and every argument has already been checked non-null.
   */
  private ItemCommentDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView, @NonNull ImageView ivLike, @NonNull View likeGuideLine,
      @NonNull SVGAImageView svgLikeView, @NonNull TextView tvContent, @NonNull TextView tvIP,
      @NonNull XLTextView tvLevel, @NonNull XLTextView tvLikeNum, @NonNull XLTextView tvName,
      @NonNull XLTextView tvTime, @NonNull ConstraintLayout viewComment,
      @NonNull LinearLayoutCompat viewLikeNum) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivLike = ivLike;
    this.likeGuideLine = likeGuideLine;
    this.svgLikeView = svgLikeView;
    this.tvContent = tvContent;
    this.tvIP = tvIP;
    this.tvLevel = tvLevel;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewComment = viewComment;
    this.viewLikeNum = viewLikeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while inflate still
    // returns the layout root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_comment_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentDetailTopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with id still set to
    // the id that found nothing; e.g. if svgLikeView is absent, the first three lookups pass and
    // the error names the svgLikeView id.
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
      TextView tvIP = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.viewComment;
      // A view with this id that is not a ConstraintLayout fails the implicit cast with
      // ClassCastException, not the missing-view error.
      ConstraintLayout viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      id = R.id.viewLikeNum;
      LinearLayoutCompat viewLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (viewLikeNum == null) {
        break missingId;
      }

      return new ItemCommentDetailTopBinding((ConstraintLayout) rootView, avatarView, ivLike,
          likeGuideLine, svgLikeView, tvContent, tvIP, tvLevel, tvLikeNum, tvName, tvTime,
          viewComment, viewLikeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
