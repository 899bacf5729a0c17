/*
 * Maps the ten child views of the activity_comment_detail layout, whose root is a
 * WatchKeyboardLayout, onto final typed fields. Control runs from inflate, which builds the tree
 * and optionally attaches it, into bind, which looks up bottomBar through tvTitle by id in a fixed
 * order. The first absent id ends the lookups and is reported in a NullPointerException. Only when
 * all ten are found does bind call the private constructor, so every field is non-null from then
 * on.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.layout.WatchKeyboardLayout;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ActivityCommentDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to WatchKeyboardLayout; getRoot returns it with that type, so
   * that class's own methods are reachable without a cast.
   */
  @NonNull
  private final WatchKeyboardLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView btnSendComment;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final XLTextView tvTitle;

  /**
   * Only bind calls this. bottomBar, contentLayout and topBar share the ConstraintLayout type, so
   * their order must match bind's call or those views would be swapped without any error.
   */
  private ActivityCommentDetailBinding(@NonNull WatchKeyboardLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull ImageView btnSendComment,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText etComment,
      @NonNull ImageView ivClose, @NonNull ImageView ivRefresh, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout topBar,
      @NonNull XLTextView tvTitle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnSendComment = btnSendComment;
    this.contentLayout = contentLayout;
    this.etComment = etComment;
    this.ivClose = ivClose;
    this.ivRefresh = ivRefresh;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public WatchKeyboardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is not attached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned View is the layout's own root; any attaching is
    // done next by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may come from any source, but its descendants must carry all ten ids and rootView
   * itself must be a WatchKeyboardLayout.
   */
  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming that view. For example, if
    // etComment is absent, ivClose and every later lookup are skipped, and the error names
    // etComment.
    missingId: {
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

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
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

      // This is the last lookup; once it succeeds no break is left, and control reaches the
      // return.
      id = R.id.tvTitle;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a WatchKeyboardLayout, even with all
      // ten views found.
      return new ActivityCommentDetailBinding((WatchKeyboardLayout) rootView, bottomBar,
          btnSendComment, contentLayout, etComment, ivClose, ivRefresh, recyclerView, refreshLayout,
          topBar, tvTitle);
    }
    // Reached only through a break above; the int id is turned into its package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
