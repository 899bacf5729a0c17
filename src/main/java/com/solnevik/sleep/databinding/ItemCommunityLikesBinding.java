/*
 * Collects the eight views of the item_community_likes row: an SVGAvatarView, four TextViews and
 * three XLTextViews, set once by the private constructor. inflate creates the row and calls bind.
 * bind looks each id up under the root in declaration order and either returns a new binding or
 * throws a NullPointerException carrying the first absent id. Nothing else is stored, so each call
 * yields an independent instance.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * Holds the views of R.layout.item_community_likes. Every field is non-null once bind returns.
 */
public final class ItemCommunityLikesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIP;

  /**
   * Typed XLTextView, so the lookup below casts to that class; a plain TextView placed under this
   * id would throw ClassCastException.
   */
  @NonNull
  public final XLTextView tvLevel;

  @NonNull
  public final XLTextView tvName;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final XLTextView tvTime;

  /**
   * Argument order follows field order, and bind passes the views positionally, so reordering
   * these parameters means updating the call in bind too.
   */
  private ItemCommunityLikesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView, @NonNull TextView tvCommentContent,
      @NonNull TextView tvContent, @NonNull TextView tvIP, @NonNull XLTextView tvLevel,
      @NonNull XLTextView tvName, @NonNull TextView tvPostContent, @NonNull XLTextView tvTime) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.tvCommentContent = tvCommentContent;
    this.tvContent = tvContent;
    this.tvIP = tvIP;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPostContent = tvPostContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static ItemCommunityLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityLikesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    // Eight checks run in sequence. If tvIP is the first id absent, the lookups after it never run
    // and the message names tvIP's id.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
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

      id = R.id.tvName;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPostContent;
      TextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      XLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups have returned views.
      return new ItemCommunityLikesBinding((ConstraintLayout) rootView, avatarView,
          tvCommentContent, tvContent, tvIP, tvLevel, tvName, tvPostContent, tvTime);
    }
    // getResourceName yields the id's resource name rather than its number, and that name is what
    // the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
