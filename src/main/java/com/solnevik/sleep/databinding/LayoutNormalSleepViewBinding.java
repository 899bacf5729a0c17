/*
 * Wraps the layout_normal_sleep_view resource, a ConstraintLayout root holding the ivCat and
 * tvTalk children. inflate creates the tree and hands its root to bind, which finds both children
 * by ID before calling the private constructor, so neither field is null on a built instance.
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

import com.solnevik.sleep.R;

public final class LayoutNormalSleepViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final TextView tvTalk;

  private LayoutNormalSleepViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCat,
      @NonNull TextView tvTalk) {
    this.rootView = rootView;
    this.ivCat = ivCat;
    this.tvTalk = tvTalk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalSleepViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNormalSleepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the ConstraintLayout root that bind later
    // casts.
    View root = inflater.inflate(R.layout.layout_normal_sleep_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNormalSleepViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // ivCat is checked first, so if both children are missing the error names ivCat.
      id = R.id.ivCat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.tvTalk;
      TextView tvTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvTalk == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new LayoutNormalSleepViewBinding((ConstraintLayout) rootView, ivCat, tvTalk);
    }
    // id still holds the lookup that failed, so getResourceName reports that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
