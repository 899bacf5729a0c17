/*
 * Binds the empty_view_alarm_sound layout, whose only required child is btnAdd, a
 * LinearLayoutCompat under a ConstraintLayout root. inflate builds the tree and defers to bind.
 * bind either returns the binding or throws a NullPointerException naming btnAdd's id when that
 * view is missing.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

public final class EmptyViewAlarmSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnAdd;

  private EmptyViewAlarmSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnAdd) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewAlarmSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewAlarmSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout params here. Attachment happens below, so that bind receives
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.empty_view_alarm_sound, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewAlarmSoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There is a single lookup, so the only way out of this block is a missing btnAdd.
    missingId: {
      id = R.id.btnAdd;
      LinearLayoutCompat btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails if the root passed to bind is another view type.
      return new EmptyViewAlarmSoundBinding((ConstraintLayout) rootView, btnAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
