/*
 * Turns the activity_nap_new layout into typed references to its root and eight children: images,
 * two LinearLayoutCompat groups and a ViewPager2. Either inflate overload inflates the layout and
 * passes the root to bind. bind resolves the children by id in declaration order and builds the
 * holder only after all eight are found. Any absent child ends bind with a NullPointerException
 * carrying the resource name of the first missing id, so callers never get a binding with a null
 * field.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;

/** Timing nap / free nap (ViewPager host). */
public final class ActivityNapNewBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFreeNap;

  @NonNull
  public final ImageView ivFreeNapVip;

  @NonNull
  public final ImageView ivTimingNap;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayoutCompat viewFreeNap;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayoutCompat viewTimingNap;

  /**
   * Only bind calls this, after each of the eight lookups has returned non-null.
   */
  private ActivityNapNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFreeNap, @NonNull ImageView ivFreeNapVip, @NonNull ImageView ivTimingNap,
      @NonNull ImageView ivTitle, @NonNull LinearLayoutCompat viewFreeNap,
      @NonNull ViewPager2 viewPager, @NonNull LinearLayoutCompat viewTimingNap) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFreeNap = ivFreeNap;
    this.ivFreeNapVip = ivFreeNapVip;
    this.ivTimingNap = ivTimingNap;
    this.ivTitle = ivTitle;
    this.viewFreeNap = viewFreeNap;
    this.viewPager = viewPager;
    this.viewTimingNap = viewTimingNap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNapNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNapNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. Attaching is
    // deferred to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nap_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNapNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup jumps to the end of this block, and because id was set just before that
    // lookup it identifies the failing view. For example, it is R.id.viewPager if the first six
    // were found and the ViewPager2 was not.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFreeNap;
      ImageView ivFreeNap = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeNap == null) {
        break missingId;
      }

      id = R.id.ivFreeNapVip;
      ImageView ivFreeNapVip = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeNapVip == null) {
        break missingId;
      }

      id = R.id.ivTimingNap;
      ImageView ivTimingNap = ViewBindings.findChildViewById(rootView, id);
      if (ivTimingNap == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.viewFreeNap;
      LinearLayoutCompat viewFreeNap = ViewBindings.findChildViewById(rootView, id);
      if (viewFreeNap == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTimingNap;
      LinearLayoutCompat viewTimingNap = ViewBindings.findChildViewById(rootView, id);
      if (viewTimingNap == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityNapNewBinding((ConstraintLayout) rootView, ivBack, ivFreeNap, ivFreeNapVip,
          ivTimingNap, ivTitle, viewFreeNap, viewPager, viewTimingNap);
    }
    // id here is always the first missing one, since later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
