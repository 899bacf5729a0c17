/*
 * Gives typed access to the four child views of the activity_dormitory_package layout, among them
 * a ViewPager2 and a RecyclerViewIndicator. The inflate overloads inflate the layout and pass its
 * root to bind. Bind looks each view up by id and builds an instance only when all four are found;
 * otherwise it throws, naming the first missing id.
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

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.RecyclerViewIndicator;

public final class ActivityDormitoryPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerViewIndicator recyclerViewIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView viewTopDecor;

  /**
   * Reached only through bind, which calls it once all four lookups have succeeded, so no field is
   * ever null.
   */
  private ActivityDormitoryPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerViewIndicator recyclerViewIndicator,
      @NonNull ViewPager2 viewPager, @NonNull ImageView viewTopDecor) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerViewIndicator = recyclerViewIndicator;
    this.viewPager = viewPager;
    this.viewTopDecor = viewTopDecor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDormitoryPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDormitoryPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching is done by hand below
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_dormitory_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDormitoryPackageBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerViewIndicator;
      RecyclerViewIndicator recyclerViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTopDecor;
      ImageView viewTopDecor = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDecor == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityDormitoryPackageBinding((ConstraintLayout) rootView, ivBack,
          recyclerViewIndicator, viewPager, viewTopDecor);
    }
    // Looks up the resource name of the value left in id by the failed lookup, so a missing
    // viewPager yields a message ending in :id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
