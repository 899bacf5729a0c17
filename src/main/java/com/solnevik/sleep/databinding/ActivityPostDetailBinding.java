/*
 * Exposes the post-detail layout's thirty-four id-bearing views and its root as final fields, so
 * screen code reaches each one through one object. Both inflate methods inflate the layout and
 * hand the root to bind. bind looks the views up in alphabetical order of their id names, and an
 * instance exists only after every lookup succeeds. A single absent view makes bind throw naming
 * it, and the root itself must be a ConstraintLayout. The fields are assigned once in the private
 * constructor and never change, so a binding stays tied to the one view tree it was built from.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.view.NineGridView;

public final class ActivityPostDetailBinding implements ViewBinding {
  /**
   * Read only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is final and non-null once bind returns, so callers may use them without null
   * checks.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnSendComment;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout detailView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLike;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id, and callers get no
   * subtype methods without a cast.
   */
  @NonNull
  public final View likeGuideLine;

  /**
   * As with every typed field, a view of another class under this id fails with ClassCastException
   * in bind when the lookup result is assigned.
   */
  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SVGAImageView svgLikeView;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * A second SVGAvatarView, found under its own id; bind needs both this and avatarView and fails
   * if either is absent.
   */
  @NonNull
  public final SVGAvatarView toolbarAvatarView;

  @NonNull
  public final XLTextView toolbarFollow;

  @NonNull
  public final XLTextView toolbarNickName;

  @NonNull
  public final XLTextView toolbarTitle;

  @NonNull
  public final XLTextView tvCommentNum;

  /**
   * Declared as TextView, unlike the XLTextView text fields around it, so only TextView members
   * are reachable without a cast.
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

  @NonNull
  public final LinearLayoutCompat viewCommentNum;

  @NonNull
  public final LinearLayoutCompat viewLikeNum;

  @NonNull
  public final LinearLayoutCompat viewPostTag;

  @NonNull
  public final LinearLayoutCompat viewViewsNum;

  /**
   * Takes thirty-five views positionally: eleven are XLTextView, five ImageView, and four each
   * LinearLayoutCompat and ConstraintLayout. Swapping two same-typed arguments still compiles, so
   * the call in bind must keep exactly this order.
   */
  private ActivityPostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SVGAvatarView avatarView,
      @NonNull ConstraintLayout bottomBar, @NonNull ImageView btnFollow,
      @NonNull ImageView btnMenu, @NonNull ImageView btnSendComment,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout detailView,
      @NonNull EditText etComment, @NonNull ImageView ivBack, @NonNull ImageView ivLike,
      @NonNull View likeGuideLine, @NonNull NineGridView nineGridView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SVGAImageView svgLikeView, @NonNull ConstraintLayout toolbar,
      @NonNull SVGAvatarView toolbarAvatarView, @NonNull XLTextView toolbarFollow,
      @NonNull XLTextView toolbarNickName, @NonNull XLTextView toolbarTitle,
      @NonNull XLTextView tvCommentNum, @NonNull TextView tvContent, @NonNull XLTextView tvIP,
      @NonNull XLTextView tvLevel, @NonNull XLTextView tvLikeNum, @NonNull XLTextView tvName,
      @NonNull XLTextView tvPostTag, @NonNull XLTextView tvTime, @NonNull XLTextView tvViewsNum,
      @NonNull LinearLayoutCompat viewCommentNum, @NonNull LinearLayoutCompat viewLikeNum,
      @NonNull LinearLayoutCompat viewPostTag, @NonNull LinearLayoutCompat viewViewsNum) {
    // Plain field copies; no view is touched, so construction has no side effects on the tree.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatarView = avatarView;
    this.bottomBar = bottomBar;
    this.btnFollow = btnFollow;
    this.btnMenu = btnMenu;
    this.btnSendComment = btnSendComment;
    this.coordinatorLayout = coordinatorLayout;
    this.detailView = detailView;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.ivLike = ivLike;
    this.likeGuideLine = likeGuideLine;
    this.nineGridView = nineGridView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.svgLikeView = svgLikeView;
    this.toolbar = toolbar;
    this.toolbarAvatarView = toolbarAvatarView;
    this.toolbarFollow = toolbarFollow;
    this.toolbarNickName = toolbarNickName;
    this.toolbarTitle = toolbarTitle;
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
    // Returns the same root bind received, already cast, so callers need no cast of their own.
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root comes back detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater; the parent only supplies layout params, and
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout goes through the same checks as a root
    // bound directly.
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in alphabetical order of id name, which fixes which view an error reports. If
    // ivBack and tvName were both absent, ivBack, checked tenth of thirty-four, breaks out first,
    // and tvName, checked twenty-seventh, is never reached.
    missingId: {
      // id is reassigned before each lookup so that, at any break, it holds exactly the id that
      // was just not found.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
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

      id = R.id.btnSendComment;
      ImageView btnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.detailView;
      ConstraintLayout detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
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

      id = R.id.likeGuideLine;
      // No narrowing type here, so this check fails only when nothing under rootView has the id.
      View likeGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (likeGuideLine == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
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

      id = R.id.svgLikeView;
      SVGAImageView svgLikeView = ViewBindings.findChildViewById(rootView, id);
      if (svgLikeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarAvatarView;
      SVGAvatarView toolbarAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAvatarView == null) {
        break missingId;
      }

      // A separate id from btnFollow and of a different class, XLTextView rather than ImageView;
      // both must be present.
      id = R.id.toolbarFollow;
      XLTextView toolbarFollow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFollow == null) {
        break missingId;
      }

      id = R.id.toolbarNickName;
      XLTextView toolbarNickName = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNickName == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      XLTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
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

      // Reached only when all thirty-four lookups returned non-null; the cast of the root throws
      // ClassCastException if the layout's outer view is not a ConstraintLayout.
      return new ActivityPostDetailBinding((ConstraintLayout) rootView, appBarLayout, avatarView,
          bottomBar, btnFollow, btnMenu, btnSendComment, coordinatorLayout, detailView, etComment,
          ivBack, ivLike, likeGuideLine, nineGridView, recyclerView, refreshLayout, svgLikeView,
          toolbar, toolbarAvatarView, toolbarFollow, toolbarNickName, toolbarTitle, tvCommentNum,
          tvContent, tvIP, tvLevel, tvLikeNum, tvName, tvPostTag, tvTime, tvViewsNum,
          viewCommentNum, viewLikeNum, viewPostTag, viewViewsNum);
    }
    // getResourceName maps the int id back to its package:id/entry form, so a missing tvIP
    // surfaces as a name ending in id/tvIP.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's non-null return contract; no partly filled
    // binding is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
