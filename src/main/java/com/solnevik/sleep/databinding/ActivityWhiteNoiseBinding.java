/*
 * Binds the activity_white_noise layout to typed fields: two indicator texts, a ViewPager2, play,
 * timing and volume icons, a timing label, a playing-title text, a title bar and the viewPlaying
 * container. inflate creates the tree from the layout, optionally attaches it, then calls bind.
 * bind resolves the ten views by id in a fixed order and hands them, with the root, to the private
 * constructor. If any view cannot be found, binding stops with a NullPointerException naming that
 * view's resource, so a returned instance has every field set.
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
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.TitleBar;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * Each public field refers to a view inside rootView, so its lifetime follows that tree; nothing
 * here reassigns them.
 */
public final class ActivityWhiteNoiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView indicatorOptional;

  @NonNull
  public final XLTextView indicatorRecommend;

  @NonNull
  public final ImageView ivChangeVolume;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTiming;

  /**
   * Typed as the app's own TitleBar widget, so the layout element with this id must be that class
   * or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final XLTextView tvPlayingTitle;

  @NonNull
  public final TextView tvTiming;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout viewPlaying;

  private ActivityWhiteNoiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLTextView indicatorOptional, @NonNull XLTextView indicatorRecommend,
      @NonNull ImageView ivChangeVolume, @NonNull ImageView ivPlay, @NonNull ImageView ivTiming,
      @NonNull TitleBar titleBar, @NonNull XLTextView tvPlayingTitle, @NonNull TextView tvTiming,
      @NonNull ViewPager2 viewPager, @NonNull ConstraintLayout viewPlaying) {
    this.rootView = rootView;
    this.indicatorOptional = indicatorOptional;
    this.indicatorRecommend = indicatorRecommend;
    this.ivChangeVolume = ivChangeVolume;
    this.ivPlay = ivPlay;
    this.ivTiming = ivTiming;
    this.titleBar = titleBar;
    this.tvPlayingTitle = tvPlayingTitle;
    this.tvTiming = tvTiming;
    this.viewPager = viewPager;
    this.viewPlaying = viewPlaying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here; attaching happens below with addView, which
    // throws a NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_white_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhiteNoiseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one's id is reported.
    int id;
    missingId: {
      id = R.id.indicatorOptional;
      XLTextView indicatorOptional = ViewBindings.findChildViewById(rootView, id);
      if (indicatorOptional == null) {
        break missingId;
      }

      id = R.id.indicatorRecommend;
      XLTextView indicatorRecommend = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRecommend == null) {
        break missingId;
      }

      id = R.id.ivChangeVolume;
      ImageView ivChangeVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeVolume == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivTiming;
      ImageView ivTiming = ViewBindings.findChildViewById(rootView, id);
      if (ivTiming == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPlayingTitle;
      XLTextView tvPlayingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingTitle == null) {
        break missingId;
      }

      // Example: if tvTiming is absent but all earlier views are present, id is R.id.tvTiming when
      // the break runs, so the message names tvTiming, and viewPager and viewPlaying are never
      // looked up.
      id = R.id.tvTiming;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPlaying;
      ConstraintLayout viewPlaying = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaying == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast fixes the root type to
      // ConstraintLayout.
      return new ActivityWhiteNoiseBinding((ConstraintLayout) rootView, indicatorOptional,
          indicatorRecommend, ivChangeVolume, ivPlay, ivTiming, titleBar, tvPlayingTitle, tvTiming,
          viewPager, viewPlaying);
    }
    // id still holds the id whose lookup returned null, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
