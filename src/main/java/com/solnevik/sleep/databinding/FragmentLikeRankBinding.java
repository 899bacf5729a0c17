/*
 * Wraps the fragment_like_rank layout, a ConstraintLayout root holding an avatar view, four
 * TextViews and a ViewPager2, and exposes them as public final fields. A caller either inflates
 * the layout, optionally attaching it to a parent, or passes an already inflated root to bind;
 * both routes meet in bind. bind looks up the six views in field order and stops at the first one
 * that is missing, so a binding that is returned has every view non-null.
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

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;

/**
 * 喜欢排行榜
 */
public final class FragmentLikeRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView mineAvatarView;

  @NonNull
  public final TextView tabLayout;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final TextView tvMineNum;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLikeRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView mineAvatarView, @NonNull TextView tabLayout,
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
  public static FragmentLikeRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; adding the view to it is decided by
    // attachToParent, so the caller can also get the view back detached.
    View root = inflater.inflate(R.layout.fragment_like_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikeRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed; with
    // tabLayout and tvDayNum both missing, the message names tabLayout, because the search ends at
    // the first null.
    missingId: {
      id = R.id.mineAvatarView;
      SVGAvatarView mineAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatarView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TextView tabLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all six lookups succeed, and only when the root is a ConstraintLayout,
      // since otherwise the cast throws.
      return new FragmentLikeRankBinding((ConstraintLayout) rootView, mineAvatarView, tabLayout,
          tvDayNum, tvMineName, tvMineNum, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
