/*
 * Exposes the ivDormitoryBuilding ImageView, the recyclerView RecyclerView and the scrollView
 * FixScrollView of R.layout.fragment_normal_dormitory. Both inflate overloads pass the inflated
 * root to bind, the only caller of the private constructor. An instance therefore exists only once
 * all three views are found. A missing view ends in a NullPointerException naming its id.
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
import com.solnevik.sleep.widgets.FixScrollView;

/**
 * Holds the views of R.layout.fragment_normal_dormitory. Every field is non-null once bind returns.
 */
public final class FragmentNormalDormitoryBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout root must keep that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDormitoryBuilding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FixScrollView scrollView;

  private FragmentNormalDormitoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDormitoryBuilding, @NonNull RecyclerView recyclerView,
      @NonNull FixScrollView scrollView) {
    this.rootView = rootView;
    this.ivDormitoryBuilding = ivDormitoryBuilding;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalDormitoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalDormitoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout root rather than the parent. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_normal_dormitory, parent, false);
    // True with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormalDormitoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    missingId: {
      id = R.id.ivDormitoryBuilding;
      ImageView ivDormitoryBuilding = ViewBindings.findChildViewById(rootView, id);
      if (ivDormitoryBuilding == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The lookup result is cast to FixScrollView on assignment, so a view of another type throws
      // ClassCastException.
      FixScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentNormalDormitoryBinding((ConstraintLayout) rootView, ivDormitoryBuilding,
          recyclerView, scrollView);
    }
    // Checks run ivDormitoryBuilding, recyclerView, then scrollView. With recyclerView and
    // scrollView both absent, recyclerView is the id named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
