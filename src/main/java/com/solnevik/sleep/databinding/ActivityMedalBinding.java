/*
 * Binds the activity_medal layout to its root ConstraintLayout and six typed child views, among
 * them a ViewPager2 and a RecyclerViewIndicator. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the root to bind. bind checks each id in turn and builds
 * the object only when all six are found; otherwise it throws a NullPointerException naming the
 * first missing id.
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
import com.solnevik.sleep.widgets.RecyclerViewIndicator;

public final class ActivityMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewIndicator indicator, @NonNull ImageView ivBack,
      @NonNull ImageView ivBottom, @NonNull ImageView ivTitle, @NonNull TextView tvText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivTitle = ivTitle;
    this.tvText = tvText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params and the call returns the
    // layout's root. Attaching is done just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order here decides which id is reported. With indicator present but ivBack and ivBottom
    // both absent, id is left at R.id.ivBack and the error names only that one.
    missingId: {
      id = R.id.indicator;
      RecyclerViewIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, and this cast is the only check on the top
      // element.
      return new ActivityMedalBinding((ConstraintLayout) rootView, indicator, ivBack, ivBottom,
          ivTitle, tvText, viewPager);
    }
    // Runs only after a break, when id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
