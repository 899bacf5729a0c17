/*
 * Resolves the child views of R.layout.dialog_dormitory_filter once, in bind, and keeps them in
 * final fields typed to the custom XL text widgets, RecyclerView and ImageView classes the layout
 * uses. The inflate overloads only create the tree and delegate to bind. All nine lookups must
 * succeed: the first to fail aborts binding with a NullPointerException naming that id, and no
 * partial holder is returned.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * Immutable after construction; getRoot and the nine public fields are all a caller reads.
 */
public final class DialogDormitoryFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnLeft;

  @NonNull
  public final XLTextView btnRight;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  /**
   * Nothing in this holder sets an adapter on either RecyclerView; the code that shows the layout
   * must attach one for rows to appear.
   */
  @NonNull
  public final RecyclerView rvSleepTime;

  @NonNull
  public final RecyclerView rvUserStatus;

  @NonNull
  public final XLBottomLineTextView textSleepTime;

  @NonNull
  public final XLBottomLineTextView textUserStatus;

  @NonNull
  public final XLTextView tvTitle;

  /**
   * Takes views that bind has already checked for null, in the same order as the fields.
   */
  private DialogDormitoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLTextView btnLeft, @NonNull XLTextView btnRight,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvSleepTime, @NonNull RecyclerView rvUserStatus,
      @NonNull XLBottomLineTextView textSleepTime, @NonNull XLBottomLineTextView textUserStatus,
      @NonNull XLTextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.rvSleepTime = rvSleepTime;
    this.rvUserStatus = rvUserStatus;
    this.textSleepTime = textSleepTime;
    this.textUserStatus = textUserStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDormitoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDormitoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent, while the
    // return value stays the root itself and not parent.
    View root = inflater.inflate(R.layout.dialog_dormitory_filter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDormitoryFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order runs from btnLeft to tvTitle; if several views are missing, only the earliest
    // in this order is reported.
    missingId: {
      id = R.id.btnLeft;
      XLTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      XLTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvSleepTime;
      RecyclerView rvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (rvSleepTime == null) {
        break missingId;
      }

      id = R.id.rvUserStatus;
      RecyclerView rvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvUserStatus == null) {
        break missingId;
      }

      id = R.id.textSleepTime;
      XLBottomLineTextView textSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (textSleepTime == null) {
        break missingId;
      }

      id = R.id.textUserStatus;
      XLBottomLineTextView textUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (textUserStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast holds only while the layout's outermost element is a ConstraintLayout.
      return new DialogDormitoryFilterBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          contentLayout, ivClose, rvSleepTime, rvUserStatus, textSleepTime, textUserStatus,
          tvTitle);
    }
    // id still holds the failed lookup, e.g. R.id.rvSleepTime if the first four views were found
    // but that list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
