/*
 * Inflates the rank screen layout and exposes a back image, a DslTabLayout, a title bar container
 * and a ViewPager2. Each inflate overload ends in bind. bind finds the four views in declaration
 * order and builds the holder only when all are present; the first missing one ends the search,
 * and its id appears in the thrown exception.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.solnevik.sleep.R;

/**
 * Holds the views of R.layout.activity_rank. Every field is non-null once bind returns.
 */
public final class ActivityRankBinding implements ViewBinding {
  /**
   * Set in bind by casting the given root, so the layout must have a ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull DslTabLayout tabLayout, @NonNull ConstraintLayout titleBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has default layout params and no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself for bind; parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    // Needs a non-null parent when attachToParent is true; addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    // Order is ivBack, tabLayout, titleBar, viewPager. If tabLayout and viewPager were both
    // absent, the block would exit at tabLayout, and the message would name only that id.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityRankBinding((ConstraintLayout) rootView, ivBack, tabLayout, titleBar,
          viewPager);
    }
    // The resource name gives the message the id's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
