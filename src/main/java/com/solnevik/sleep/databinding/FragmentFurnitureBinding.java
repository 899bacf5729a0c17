/*
 * Binds the fragment_furniture layout, holding a RecyclerViewIndicator and a ViewPager2 beneath a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up
 * recyclerViewIndicator and then viewPager, returning the binding only when both are present. The
 * binding only holds the two views and does not connect them to each other.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.RecyclerViewIndicator;

public final class FragmentFurnitureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewIndicator recyclerViewIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentFurnitureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewIndicator recyclerViewIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.recyclerViewIndicator = recyclerViewIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFurnitureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params reach the root and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFurnitureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this returns the layout root rather than the parent. The
    // parent contributes only layout params.
    View root = inflater.inflate(R.layout.fragment_furniture, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFurnitureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if recyclerViewIndicator exists but viewPager does not, id ends as
    // R.id.viewPager and the exception names that id.
    missingId: {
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

      // Throws ClassCastException when the root passed to bind is not a ConstraintLayout, even if
      // both children were found.
      return new FragmentFurnitureBinding((ConstraintLayout) rootView, recyclerViewIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
