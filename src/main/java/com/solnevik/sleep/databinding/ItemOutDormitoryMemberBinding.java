/*
 * Holds typed references to the ten child views of the item_out_dormitory_member layout, whose
 * root is a ConstraintLayout. Each inflate overload inflates the layout, attaches it to a parent
 * only on request, and then passes the root to bind. bind resolves the ids from ivAdmin through
 * viewWakeUpTime in order and returns an instance only when all are present; otherwise it throws
 * an exception naming the first one not found. getRoot hands back the same root that bind was
 * given.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

/**
 * Final and built only through its static factories, so each instance pairs with exactly one bound
 * view tree.
 */
public final class ItemOutDormitoryMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final SVGAvatarView ivAvatar;

  @NonNull
  public final ImageView ivSleeping;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final BottomLineTextView tvUserName;

  @NonNull
  public final TextView tvWakeUpTime;

  @NonNull
  public final LinearLayoutCompat viewSleepTime;

  @NonNull
  public final LinearLayoutCompat viewWakeUpTime;

  /**
   * Only bind calls this, after confirming all ten views exist.
   */
  private ItemOutDormitoryMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdmin, @NonNull SVGAvatarView ivAvatar, @NonNull ImageView ivSleeping,
      @NonNull ImageView ivState, @NonNull TextView tvSleepTime, @NonNull TextView tvStatus,
      @NonNull BottomLineTextView tvUserName, @NonNull TextView tvWakeUpTime,
      @NonNull LinearLayoutCompat viewSleepTime, @NonNull LinearLayoutCompat viewWakeUpTime) {
    this.rootView = rootView;
    this.ivAdmin = ivAdmin;
    this.ivAvatar = ivAvatar;
    this.ivSleeping = ivSleeping;
    this.ivState = ivState;
    this.tvSleepTime = tvSleepTime;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
    this.tvWakeUpTime = tvWakeUpTime;
    this.viewSleepTime = viewSleepTime;
    this.viewWakeUpTime = viewWakeUpTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutDormitoryMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides later where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutDormitoryMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent here only shapes the root's LayoutParams; attachToRoot stays
    // false, so whether to attach is decided below.
    View root = inflater.inflate(R.layout.item_out_dormitory_member, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutDormitoryMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A lookup that returns null jumps past the constructor call to the error path after this
    // block.
    missingId: {
      id = R.id.ivAdmin;
      ImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      // The order of lookups fixes which id gets reported: if both ivAvatar and tvStatus were
      // absent, only ivAvatar would be named.
      id = R.id.ivAvatar;
      SVGAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSleeping;
      ImageView ivSleeping = ViewBindings.findChildViewById(rootView, id);
      if (ivSleeping == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      BottomLineTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWakeUpTime;
      TextView tvWakeUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeUpTime == null) {
        break missingId;
      }

      id = R.id.viewSleepTime;
      LinearLayoutCompat viewSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepTime == null) {
        break missingId;
      }

      id = R.id.viewWakeUpTime;
      LinearLayoutCompat viewWakeUpTime = ViewBindings.findChildViewById(rootView, id);
      if (viewWakeUpTime == null) {
        break missingId;
      }

      // All ten views are non-null here; rootView must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ItemOutDormitoryMemberBinding((ConstraintLayout) rootView, ivAdmin, ivAvatar,
          ivSleeping, ivState, tvSleepTime, tvStatus, tvUserName, tvWakeUpTime, viewSleepTime,
          viewWakeUpTime);
    }
    // id holds the resource id of the failed lookup, and getResourceName expands it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
