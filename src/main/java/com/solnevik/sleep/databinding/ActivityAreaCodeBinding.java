/*
 * Gives typed access to the back button, list and SideBarView of activity_area_code. inflate
 * builds the view tree and hands it to bind. bind finds the three children by id and constructs
 * the binding only when all are present; otherwise it throws a NullPointerException naming the
 * absent id.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SideBarView;

/**
 * Holds the views of R.layout.activity_area_code. Every field is non-null once bind returns.
 */
public final class ActivityAreaCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBarView sideBarView;

  /**
   * Only bind calls this, so each instance holds views that were already found.
   */
  private ActivityAreaCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull SideBarView sideBarView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.sideBarView = sideBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_area_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    // Order matters only for the error: if recyclerView and sideBarView are both absent, the
    // message names recyclerView.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sideBarView;
      SideBarView sideBarView = ViewBindings.findChildViewById(rootView, id);
      if (sideBarView == null) {
        break missingId;
      }

      // rootView is cast only now, so a root of another type fails with ClassCastException instead
      // of the missing-view message.
      return new ActivityAreaCodeBinding((ConstraintLayout) rootView, ivBack, recyclerView,
          sideBarView);
    }
    // Reached only through a break, so id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
