/*
 * Binds an inflated layout to two descendants, the app's RoomView and FixScrollView widgets.
 * inflate creates the layout and passes the root to bind. bind finds both by id and throws naming
 * the first one absent, or wraps both with the root cast to ConstraintLayout.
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

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.FixScrollView;
import com.solnevik.sleep.widgets.hostel.RoomView;

public final class FragmentVisitRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomView roomView;

  @NonNull
  public final FixScrollView scrollView;

  private FragmentVisitRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomView roomView, @NonNull FixScrollView scrollView) {
    this.rootView = rootView;
    this.roomView = roomView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and returned as itself. The parent, if any, only supplies
    // layout params until addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_visit_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitRoomBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // roomView is checked first, so if both views are absent the error names roomView and
      // scrollView is never looked up.
      id = R.id.roomView;
      RoomView roomView = ViewBindings.findChildViewById(rootView, id);
      if (roomView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FixScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only with both children non-null. A root of any other type than ConstraintLayout
      // throws ClassCastException here.
      return new FragmentVisitRoomBinding((ConstraintLayout) rootView, roomView, scrollView);
    }
    // Only a break gets here, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
