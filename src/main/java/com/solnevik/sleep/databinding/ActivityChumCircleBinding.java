/*
 * Gives typed access to the nine child views of the activity_chum_circle layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that layout, attaches it to a parent only when
 * asked, and hands the root to bind. bind looks each view up by id in a fixed order. It either
 * returns a binding holding all nine or throws with the first id it could not find, so no partly
 * filled instance is ever made.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;

public final class ActivityChumCircleBinding implements ViewBinding {
  /**
   * Read through getRoot, which returns it typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final FrameLayout bottomPanel;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Private, so bind is its only caller; it stores its ten arguments as given and checks none of
   * them.
   */
  private ActivityChumCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull FrameLayout bottomPanel,
      @NonNull ImageView btnSend, @NonNull EditText etMsg, @NonNull ImageView ivBack,
      @NonNull ImageView ivTitle, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomPanel = bottomPanel;
    this.btnSend = btnSend;
    this.etMsg = etMsg;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChumCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChumCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root instead of parent, while a non-null parent
    // still shapes the root's layout params; attaching is done next only on request.
    View root = inflater.inflate(R.layout.activity_chum_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChumCircleBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips the remaining lookups and the return, leaving id set to
    // the absent view. For example, without etMsg, ivBack through titleBar are never searched.
    missingId: {
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      FrameLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMsg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The declared type must match the view's real class; a mismatch shows up as a
      // ClassCastException at this assignment, not as a missing id.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // tree's top view is not a ConstraintLayout.
      return new ActivityChumCircleBinding((ConstraintLayout) rootView, bottomBar, bottomPanel,
          btnSend, etMsg, ivBack, ivTitle, recyclerView, refreshLayout, titleBar);
    }
    // getResourceName gives the package:type/name form of id, so the message names the view, for
    // example with a name ending in id/etMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
