/*
 * Holds typed references to the views of the item_our_dormitory_new_user layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass its root to bind, and
 * callers with a view inflated elsewhere can call bind directly. bind looks up fourteen child ids
 * in a fixed order and builds an instance only when every one is found; otherwise it throws an
 * exception naming the first absent id. All fields are final, so one instance stays tied to one
 * inflated view tree for its whole life.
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
import com.solnevik.sleep.widgets.dressup.FigureView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot.
 */
public final class ItemOurDormitoryNewUserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose override narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final View avatarViewLine;

  @NonNull
  public final FigureView bedView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivLeader;

  @NonNull
  public final ImageView ivSleepStatus;

  @NonNull
  public final XLTextView tvName;

  @NonNull
  public final TextView tvPlanSleepTime;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvWakeTime;

  @NonNull
  public final LinearLayoutCompat viewAddUser;

  @NonNull
  public final LinearLayoutCompat viewName;

  @NonNull
  public final View viewUser;

  @NonNull
  public final View viewUserLine;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemOurDormitoryNewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView, @NonNull View avatarViewLine,
      @NonNull FigureView bedView, @NonNull ImageView ivLabel, @NonNull ImageView ivLeader,
      @NonNull ImageView ivSleepStatus, @NonNull XLTextView tvName,
      @NonNull TextView tvPlanSleepTime, @NonNull TextView tvSleepTime,
      @NonNull TextView tvWakeTime, @NonNull LinearLayoutCompat viewAddUser,
      @NonNull LinearLayoutCompat viewName, @NonNull View viewUser, @NonNull View viewUserLine) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.avatarViewLine = avatarViewLine;
    this.bedView = bedView;
    this.ivLabel = ivLabel;
    this.ivLeader = ivLeader;
    this.ivSleepStatus = ivSleepStatus;
    this.tvName = tvName;
    this.tvPlanSleepTime = tvPlanSleepTime;
    this.tvSleepTime = tvSleepTime;
    this.tvWakeTime = tvWakeTime;
    this.viewAddUser = viewAddUser;
    this.viewName = viewName;
    this.viewUser = viewUser;
    this.viewUserLine = viewUserLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOurDormitoryNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, so the root element's
    // layout_ attributes have no effect until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOurDormitoryNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build the root's LayoutParams
    // from parent, and leaves attaching to the step below.
    View root = inflater.inflate(R.layout.item_our_dormitory_new_user, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemOurDormitoryNewUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.avatarView;
      // If the layout lacked avatarView, this first lookup returns null, the block is left at
      // once, and none of the other thirteen ids are searched.
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.avatarViewLine;
      View avatarViewLine = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewLine == null) {
        break missingId;
      }

      id = R.id.bedView;
      FigureView bedView = ViewBindings.findChildViewById(rootView, id);
      if (bedView == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivLeader;
      ImageView ivLeader = ViewBindings.findChildViewById(rootView, id);
      if (ivLeader == null) {
        break missingId;
      }

      id = R.id.ivSleepStatus;
      ImageView ivSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlanSleepTime;
      TextView tvPlanSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanSleepTime == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvWakeTime;
      TextView tvWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeTime == null) {
        break missingId;
      }

      id = R.id.viewAddUser;
      LinearLayoutCompat viewAddUser = ViewBindings.findChildViewById(rootView, id);
      if (viewAddUser == null) {
        break missingId;
      }

      id = R.id.viewName;
      LinearLayoutCompat viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.viewUser;
      View viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      id = R.id.viewUserLine;
      View viewUserLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUserLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new ItemOurDormitoryNewUserBinding((ConstraintLayout) rootView, avatarView,
          avatarViewLine, bedView, ivLabel, ivLeader, ivSleepStatus, tvName, tvPlanSleepTime,
          tvSleepTime, tvWakeTime, viewAddUser, viewName, viewUser, viewUserLine);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a name
    // ending in id/tvName when tvName was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it, and a layout that does
    // not match fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
