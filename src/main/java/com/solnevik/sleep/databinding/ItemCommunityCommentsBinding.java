/*
 * Gives typed access to the ten views of the item_community_comments layout, held under a
 * ConstraintLayout root: an avatar view, an ImageView, four TextViews and four XLTextViews.
 * Callers inflate through either inflate method or pass an inflated view to bind directly. bind
 * resolves every id in field order and either builds the binding with all ten views or throws a
 * NullPointerException naming the first one it could not find.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ItemCommunityCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ImageView ivMore;

  /**
   * tvCommentContent, tvContent and tvPostContent are separate ids, so the layout must define all
   * three for bind to succeed.
   */
  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIP;

  @NonNull
  public final XLTextView tvLevel;

  @NonNull
  public final XLTextView tvName;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final XLTextView tvReply;

  @NonNull
  public final XLTextView tvTime;

  /**
   * Only bind calls this, passing the views in the same order as its lookups.
   */
  private ItemCommunityCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView, @NonNull ImageView ivMore,
      @NonNull TextView tvCommentContent, @NonNull TextView tvContent, @NonNull TextView tvIP,
      @NonNull XLTextView tvLevel, @NonNull XLTextView tvName, @NonNull TextView tvPostContent,
      @NonNull XLTextView tvReply, @NonNull XLTextView tvTime) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivMore = ivMore;
    this.tvCommentContent = tvCommentContent;
    this.tvContent = tvContent;
    this.tvIP = tvIP;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPostContent = tvPostContent;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must add the returned
    // root to a container itself before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; the manual addView
    // below replaces inflate's own attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_community_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityCommentsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, when a lookup returns null and breaks out, the
    // code after the block reports exactly that view; with tvPostContent missing, seven lookups
    // pass and the message names the tvPostContent id.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      id = R.id.tvReply;
      XLTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTime;
      XLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout requires the layout's top element to be one;
      // otherwise ClassCastException is thrown after all lookups have succeeded.
      return new ItemCommunityCommentsBinding((ConstraintLayout) rootView, avatarView, ivMore,
          tvCommentContent, tvContent, tvIP, tvLevel, tvName, tvPostContent, tvReply, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
