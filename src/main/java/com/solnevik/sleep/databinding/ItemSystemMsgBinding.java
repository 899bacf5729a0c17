/*
 * Wraps the item_system_msg layout: a ConstraintLayout root holding an SVGAvatarView, two
 * ImageViews, four MWTextViews and a plain View. inflate builds the tree and passes its root to
 * bind. bind resolves the eight children in a fixed order and returns a binding holding them and
 * the root, or throws a NullPointerException naming the first id it could not find. The fields are
 * final, so a binding always refers to the tree it was built from.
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
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class ItemSystemMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ImageView btnVisit;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final MWTextView tvDate;

  @NonNull
  public final MWTextView tvName;

  @NonNull
  public final MWTextView tvStatus;

  @NonNull
  public final MWTextView tvTime;

  /**
   * Typed as plain View, so any view class carrying R.id.viewLine satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemSystemMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView, @NonNull ImageView btnVisit, @NonNull ImageView ivStatus,
      @NonNull MWTextView tvDate, @NonNull MWTextView tvName, @NonNull MWTextView tvStatus,
      @NonNull MWTextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnVisit = btnVisit;
    this.ivStatus = ivStatus;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root's layout parameters for that parent; attachToParent
    // alone decides whether it is added below.
    View root = inflater.inflate(R.layout.item_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The lookups run in the order avatarView, btnVisit, ivStatus, tvDate, tvName, tvStatus,
    // tvTime, viewLine, and each stores its id before testing for null. For example, if the first
    // five are found and tvStatus is not, id stays R.id.tvStatus, tvTime and viewLine are never
    // checked, and the message ends with tvStatus's resource name in the form package:id/tvStatus.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnVisit;
      ImageView btnVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnVisit == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      // The MWTextView fields must really be of that class; findChildViewById's result is cast
      // when assigned here, so a plain TextView under this id throws ClassCastException instead of
      // reaching the missing-view path.
      MWTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      MWTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      MWTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      MWTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new ItemSystemMsgBinding((ConstraintLayout) rootView, avatarView, btnVisit, ivStatus,
          tvDate, tvName, tvStatus, tvTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
