/*
 * Gives typed access to the activity_visit_list layout: a root ConstraintLayout, three MWTextView
 * indicators, an indicatorView ConstraintLayout, a back ImageView, an SVGAImageView and a
 * ViewPager2. inflate builds the tree and calls bind. bind resolves the seven children by id one
 * after another and builds the binding only when all are present; otherwise it throws, naming the
 * first absent id.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class ActivityVisitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView btnLikeRank;

  @NonNull
  public final MWTextView indicatorFriend;

  @NonNull
  public final MWTextView indicatorMyFollow;

  @NonNull
  public final MWTextView indicatorStroll;

  @NonNull
  public final ConstraintLayout indicatorView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Never null, like the other fields; the binding only exposes the pager and sets no adapter on
   * it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityVisitListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView btnLikeRank, @NonNull MWTextView indicatorFriend,
      @NonNull MWTextView indicatorMyFollow, @NonNull MWTextView indicatorStroll,
      @NonNull ConstraintLayout indicatorView, @NonNull ImageView ivBack,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnLikeRank = btnLikeRank;
    this.indicatorFriend = indicatorFriend;
    this.indicatorMyFollow = indicatorMyFollow;
    this.indicatorStroll = indicatorStroll;
    this.indicatorView = indicatorView;
    this.ivBack = ivBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is detached and its layout_ attributes are not applied
    // as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; the parent only shapes the layout params, and
    // attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_visit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: a layout edit that drops or renames any of the seven ids shows up here as an
   * exception rather than later as a null field.
   */
  @NonNull
  public static ActivityVisitListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btnLikeRank;
      // The generic lookup casts its result to SVGAImageView; a view of another class under this
      // id throws ClassCastException.
      SVGAImageView btnLikeRank = ViewBindings.findChildViewById(rootView, id);
      if (btnLikeRank == null) {
        break missingId;
      }

      id = R.id.indicatorFriend;
      MWTextView indicatorFriend = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFriend == null) {
        break missingId;
      }

      id = R.id.indicatorMyFollow;
      MWTextView indicatorMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMyFollow == null) {
        break missingId;
      }

      id = R.id.indicatorStroll;
      MWTextView indicatorStroll = ViewBindings.findChildViewById(rootView, id);
      if (indicatorStroll == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      ConstraintLayout indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; otherwise this cast throws.
      return new ActivityVisitListBinding((ConstraintLayout) rootView, btnLikeRank, indicatorFriend,
          indicatorMyFollow, indicatorStroll, indicatorView, ivBack, viewPager);
    }
    // If indicatorStroll were missing, the lookups for btnLikeRank, indicatorFriend and
    // indicatorMyFollow would already have succeeded, and this would give the full
    // id/indicatorStroll name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
