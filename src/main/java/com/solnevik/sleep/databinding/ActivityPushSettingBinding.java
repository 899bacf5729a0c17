/*
 * Binds the push settings layout to a holder for two views: brv, a BuildingRecyclerView, and
 * titleBar, a TitleBar. The inflate overloads create the view tree and pass its root to bind. bind
 * returns the holder only if both views are found, and otherwise throws naming the absent id.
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
import com.solnevik.sleep.widgets.TitleBar;

import me.simple.building.BuildingRecyclerView;

/**
 * Holds the views of R.layout.activity_push_setting. Every field is non-null once bind returns.
 */
public final class ActivityPushSettingBinding implements ViewBinding {
  /**
   * bind casts the passed root to ConstraintLayout, so the layout must use one at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final TitleBar titleBar;

  private ActivityPushSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView brv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.brv = brv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated with no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root, which bind needs; the parent, when
    // present, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
    // The parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    // brv is checked before titleBar; if both are missing, the message names brv.
    missingId: {
      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPushSettingBinding((ConstraintLayout) rootView, brv, titleBar);
    }
    // Only reached on a failed lookup, with id left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
