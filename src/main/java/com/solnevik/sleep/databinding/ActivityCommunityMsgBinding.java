/*
 * Binds the activity_community_msg layout, whose root is a ConstraintLayout, to four typed fields:
 * a BuildingRecyclerView, a back ImageView, a toolbar layout and its title text. inflate ends in
 * bind, which looks up each child id under the root and returns a binding only when all four are
 * found. Otherwise it throws a NullPointerException naming the first id that is missing.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.building.BuildingRecyclerView;

/**
 * Every public field is set once from a lookup that bind has already checked for null.
 */
public final class ActivityCommunityMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final XLTextView toolbarTitle;

  /**
   * Private, so bind is the only caller and no field can be null.
   */
  private ActivityCommunityMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView brv, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout toolbar, @NonNull XLTextView toolbarTitle) {
    this.rootView = rootView;
    this.brv = brv;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only to build the root's layout params; attaching, when requested, is done by
    // the addView call below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_community_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityMsgBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Assigning id before the lookup is what lets the error below report the exact child that
      // failed.
      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      XLTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityCommunityMsgBinding((ConstraintLayout) rootView, brv, ivBack, toolbar,
          toolbarTitle);
    }
    // Only the first absent id is reported, checked in the order brv, ivBack, toolbar,
    // toolbarTitle, for example "com.solnevik.sleep:id/brv".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
