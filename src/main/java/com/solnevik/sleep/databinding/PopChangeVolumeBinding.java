/*
 * Wraps R.layout.pop_change_volume, exposing its ConstraintLayout root and one required
 * RecyclerView. The inflate overloads build the tree and hand it to bind, and bind can also wrap
 * an existing tree. If the RecyclerView is not found under the root, bind throws a
 * NullPointerException that names its id.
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

public final class PopChangeVolumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChangeVolume;

  private PopChangeVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChangeVolume) {
    this.rootView = rootView;
    this.rvChangeVolume = rvChangeVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChangeVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChangeVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not parent; the attach
    // happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_change_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChangeVolumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because there is only one lookup, any failure reports rvChangeVolume's id.
      id = R.id.rvChangeVolume;
      RecyclerView rvChangeVolume = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeVolume == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root of another type.
      return new PopChangeVolumeBinding((ConstraintLayout) rootView, rvChangeVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
