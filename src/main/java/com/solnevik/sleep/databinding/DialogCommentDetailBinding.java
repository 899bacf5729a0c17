/*
 * Collects the eighteen required views of the dialog_comment_detail layout, among them a
 * SmartRefreshLayout, a RecyclerView, an AvatarView and several XLTextView and TextView labels.
 * The inflate overloads inflate the layout detached, add it to a parent only on request, and pass
 * the root to bind. bind checks all eighteen ids in field order and throws at the first gap. On
 * success it constructs an instance in which every field is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.AvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class DialogCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView btnSendComment;

  /**
   * Declared as TextView, so the binding exposes no EditText methods even if the layout puts an
   * EditText under this id; callers needing them must cast.
   */
  @NonNull
  public final TextView etComment;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * refreshLayout and recyclerView are stored as separate references; this class sets no adapter
   * or refresh listener, so all of that is configured by the code holding the binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIP;

  /**
   * Five XLTextView fields (tvLevel, tvLikeNum, tvName, tvTime, tvTitle) share one class, while
   * tvContent and tvIP are plain TextView; a lookup fails with ClassCastException if the layout
   * swaps these.
   */
  @NonNull
  public final XLTextView tvLevel;

  @NonNull
  public final XLTextView tvLikeNum;

  @NonNull
  public final XLTextView tvName;

  @NonNull
  public final XLTextView tvTime;

  @NonNull
  public final XLTextView tvTitle;

  @NonNull
  public final ConstraintLayout viewComment;

  /**
   * A LinearLayoutCompat looked up separately from tvLikeNum; whether tvLikeNum sits inside it
   * depends on the layout file.
   */
  @NonNull
  public final LinearLayoutCompat viewLikeNum;

  /**
   * The nineteen parameters follow the field order; swapping two of the same type, such as tvName
   * and tvTime, would compile and mislabel the views without any error.
   */
  private DialogCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ConstraintLayout bottomBar,
      @NonNull ImageView btnSendComment, @NonNull TextView etComment, @NonNull ImageView ivClose,
      @NonNull ImageView ivRefresh, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvContent, @NonNull TextView tvIP, @NonNull XLTextView tvLevel,
      @NonNull XLTextView tvLikeNum, @NonNull XLTextView tvName, @NonNull XLTextView tvTime,
      @NonNull XLTextView tvTitle, @NonNull ConstraintLayout viewComment,
      @NonNull LinearLayoutCompat viewLikeNum) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bottomBar = bottomBar;
    this.btnSendComment = btnSendComment;
    this.etComment = etComment;
    this.ivClose = ivClose;
    this.ivRefresh = ivRefresh;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvContent = tvContent;
    this.tvIP = tvIP;
    this.tvLevel = tvLevel;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewComment = viewComment;
    this.viewLikeNum = viewLikeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and no attachment, leaving its placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root even when a parent is passed,
    // so bind sees the ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.dialog_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Eighteen lookups follow in alphabetical field order; with avatarView present and bottomBar
      // missing, id is left as R.id.bottomBar and the error names it.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnSendComment;
      ImageView btnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.etComment;
      TextView etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      id = R.id.tvTitle;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewComment;
      ConstraintLayout viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      id = R.id.viewLikeNum;
      LinearLayoutCompat viewLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (viewLikeNum == null) {
        break missingId;
      }

      return new DialogCommentDetailBinding((ConstraintLayout) rootView, avatarView, bottomBar,
          btnSendComment, etComment, ivClose, ivRefresh, recyclerView, refreshLayout, topBar,
          tvContent, tvIP, tvLevel, tvLikeNum, tvName, tvTime, tvTitle, viewComment, viewLikeNum);
    }
    // Only reachable by a break, so id is the failed lookup; getResourceName gives the
    // package:type/entry form, for example ending in id/bottomBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Appending the resource name makes the failure point at the layout id rather than at a later
    // use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
