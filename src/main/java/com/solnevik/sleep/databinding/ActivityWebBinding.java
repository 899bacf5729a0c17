/*
 * Holds typed references to the activity_web layout: a root ConstraintLayout, two more
 * ConstraintLayouts, two ImageViews, an XLTextView and a FrameLayout. Both inflate overloads call
 * bind. bind looks up the six children by id in order and returns a binding only when all are
 * found; otherwise it throws with the first missing id.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final XLTextView titleBarTitle;

  /**
   * The FrameLayout is only exposed here; the binding adds no view to it.
   */
  @NonNull
  public final FrameLayout webContainer;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView ivTop,
      @NonNull ConstraintLayout titleBar, @NonNull ImageView titleBarBack,
      @NonNull XLTextView titleBarTitle, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivTop = ivTop;
    this.titleBar = titleBar;
    this.titleBarBack = titleBarBack;
    this.titleBarTitle = titleBarTitle;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and its layout_ attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout params, and the
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Check order matches field order, so if titleBar and webContainer are both absent, the
   * exception names titleBar.
   */
  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.contentView;
      // The found view is cast to the declared type; another class under this id throws
      // ClassCastException.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarBack;
      ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.titleBarTitle;
      XLTextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // Succeeds only if the layout's root element is a ConstraintLayout.
      return new ActivityWebBinding((ConstraintLayout) rootView, contentView, ivTop, titleBar,
          titleBarBack, titleBarTitle, webContainer);
    }
    // getResourceName yields package:type/entry, so the message names the missing view instead of
    // printing its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
