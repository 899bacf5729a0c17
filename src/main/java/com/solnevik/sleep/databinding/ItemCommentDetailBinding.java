/*
 * Gives typed access to the eight views of the item_comment_detail layout under a ConstraintLayout
 * root: an avatar, two TextViews, four XLTextViews and a LinearLayoutCompat. Instances come only
 * from bind, which both inflate methods call after inflating. bind checks the ids in a fixed order
 * and throws on the first that finds no view, so a caller never receives a half-filled binding.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ItemCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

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

  @NonNull
  public final LinearLayoutCompat viewLikeNum;

  private ItemCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView, @NonNull TextView tvContent, @NonNull TextView tvIP,
      @NonNull XLTextView tvLevel, @NonNull XLTextView tvLikeNum, @NonNull XLTextView tvName,
      @NonNull XLTextView tvTime, @NonNull LinearLayoutCompat viewLikeNum) {
    this.rootView = rootView;
    this.avatarView = avatarView;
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
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below rather than by inflate, so the returned view is always
    // the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.item_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the code after the block can name whichever view was not
    // found; e.g. a layout lacking tvIP passes avatarView and tvContent, breaks with id set to
    // R.id.tvIP, and throws with that resource name.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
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
      // The lookup's return type is inferred from the variable, so a view with this id that is not
      // an XLTextView fails with ClassCastException rather than the missing-view error.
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

      return new ItemCommentDetailBinding((ConstraintLayout) rootView, avatarView, tvContent, tvIP,
          tvLevel, tvLikeNum, tvName, tvTime, viewLikeNum);
    }
    // getResourceName turns the numeric id into package:type/entry text, and the
    // NullPointerException signals a layout that does not match this binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
