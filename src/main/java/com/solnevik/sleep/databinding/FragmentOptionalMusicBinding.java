/*
 * Holds the recyclerView RecyclerView of R.layout.fragment_optional_music. Both inflate overloads
 * pass the inflated root to bind. bind calls the private constructor once that view is found, and
 * otherwise throws a NullPointerException naming its id.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

/**
 * Holds the views of R.layout.fragment_optional_music. Every field is non-null once bind returns.
 */
public final class FragmentOptionalMusicBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentOptionalMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is unattached and takes no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_optional_music, parent, false);
    // A null parent with true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionalMusicBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // A view with this id that is not a RecyclerView throws ClassCastException here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentOptionalMusicBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Only recyclerView is looked up, so it is the id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
