/*
 * Binds the fragment_room tree, exposing the RoomView and a bottom view of plain type View next to
 * the ConstraintLayout root. bind checks roomView first and viewBottom second. It throws a
 * NullPointerException with the resource name of the first absent id; otherwise it returns a fresh
 * binding.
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
import com.solnevik.sleep.widgets.hostel.RoomView;

/**
 * Holds the views of R.layout.fragment_room. Every field is non-null once bind returns.
 */
public final class FragmentRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomView roomView;

  /**
   * Typed as plain View, so its lookup accepts any view class and can never fail on a cast.
   */
  @NonNull
  public final View viewBottom;

  private FragmentRoomBinding(@NonNull ConstraintLayout rootView, @NonNull RoomView roomView,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.roomView = roomView;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params from it; attachToRoot stays
    // false so that bind sees the root before any addView.
    View root = inflater.inflate(R.layout.fragment_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    missingId: {
      id = R.id.roomView;
      RoomView roomView = ViewBindings.findChildViewById(rootView, id);
      if (roomView == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so a root other than ConstraintLayout ends in
      // ClassCastException rather than the NullPointerException below.
      return new FragmentRoomBinding((ConstraintLayout) rootView, roomView, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
