/*
 * Wraps the fragment_rank tree. An inflate overload creates the views, and bind resolves six
 * children by id (an avatar, a tab strip, three text views and a pager) and hands them to the
 * private constructor. Lookups run in a fixed order and stop at the first missing id, which
 * becomes the text of a NullPointerException, so a binding is never half filled. Instances hold
 * only final references and do no other work.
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
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;

/**
 * Holds the views of R.layout.fragment_rank. Every field is non-null once bind returns.
 */
public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView mineAvatarView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final TextView tvMineNum;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument can be null here.
   */
  private FragmentRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView mineAvatarView, @NonNull DslTabLayout tabLayout,
      @NonNull TextView tvDayNum, @NonNull TextView tvMineName, @NonNull TextView tvMineNum,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.mineAvatarView = mineAvatarView;
    this.tabLayout = tabLayout;
    this.tvDayNum = tvDayNum;
    this.tvMineName = tvMineName;
    this.tvMineNum = tvMineNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the inflated root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    missingId: {
      id = R.id.mineAvatarView;
      // findChildViewById is generic, so its result is cast to SVGAvatarView at this assignment; a
      // view of another class under this id throws ClassCastException instead of yielding null.
      SVGAvatarView mineAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatarView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDayNum;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tvMineName;
      TextView tvMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tvMineNum;
      TextView tvMineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNum == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups passed; the root itself must be a ConstraintLayout for
      // this cast to succeed.
      return new FragmentRankBinding((ConstraintLayout) rootView, mineAvatarView, tabLayout,
          tvDayNum, tvMineName, tvMineNum, viewPager);
    }
    // Example: if tabLayout and viewPager are both absent, id still holds R.id.tabLayout here
    // because the break came at the second check, so the message names that id only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
