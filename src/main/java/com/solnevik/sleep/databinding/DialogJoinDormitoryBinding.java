/*
 * Inflates the dialog_join_dormitory layout and holds final, typed references to its
 * ConstraintLayout root and seventeen descendant views, several of them custom widget classes.
 * Either inflate overload leads to bind. bind resolves each view by id beneath the root, stops at
 * the first one missing, and calls the private constructor only when all seventeen resolved. The
 * result is a read-only holder: its fields are public and final, and getRoot returns the same root
 * that bind received.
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
import com.solnevik.sleep.widgets.DormitoryActiveView;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class DialogJoinDormitoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DormitoryActiveView activeView;

  @NonNull
  public final XLTextView btnLeft;

  @NonNull
  public final XLTextView btnRight;

  @NonNull
  public final ImageView catView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SVGAvatarView ivCover;

  /**
   * Declared as XLTextView, so the view under this id in the layout must be of that class for bind
   * to succeed.
   */
  @NonNull
  public final XLTextView ivReport;

  @NonNull
  public final XLBottomLineTextView textNotice;

  @NonNull
  public final XLBottomLineTextView textTag;

  @NonNull
  public final XLBottomLineTextView tvDormitoryName;

  @NonNull
  public final XLTextView tvId;

  @NonNull
  public final XLTextView tvLevel;

  @NonNull
  public final XLTextView tvNotice;

  @NonNull
  public final XLTextView tvSleepCount;

  @NonNull
  public final XLTextView tvSleepTime;

  /**
   * Declared as RecyclerView, so it is filled through an adapter and a layout manager rather than
   * with text.
   */
  @NonNull
  public final RecyclerView tvTag;

  @NonNull
  public final XLTextView tvTitle;

  /**
   * Only bind calls this, once every lookup has returned a view; the arguments are stored
   * unchanged.
   */
  private DialogJoinDormitoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull DormitoryActiveView activeView, @NonNull XLTextView btnLeft,
      @NonNull XLTextView btnRight, @NonNull ImageView catView,
      @NonNull ConstraintLayout contentLayout, @NonNull SVGAvatarView ivCover,
      @NonNull XLTextView ivReport, @NonNull XLBottomLineTextView textNotice,
      @NonNull XLBottomLineTextView textTag, @NonNull XLBottomLineTextView tvDormitoryName,
      @NonNull XLTextView tvId, @NonNull XLTextView tvLevel, @NonNull XLTextView tvNotice,
      @NonNull XLTextView tvSleepCount, @NonNull XLTextView tvSleepTime,
      @NonNull RecyclerView tvTag, @NonNull XLTextView tvTitle) {
    this.rootView = rootView;
    this.activeView = activeView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.catView = catView;
    this.contentLayout = contentLayout;
    this.ivCover = ivCover;
    this.ivReport = ivReport;
    this.textNotice = textNotice;
    this.textTag = textTag;
    this.tvDormitoryName = tvDormitoryName;
    this.tvId = tvId;
    this.tvLevel = tvLevel;
    this.tvNotice = tvNotice;
    this.tvSleepCount = tvSleepCount;
    this.tvSleepTime = tvSleepTime;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinDormitoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never passed to LayoutInflater, because inflating with attach true would
   * return the parent; the layout root is inflated detached and added by hand. Passing true with a
   * null parent fails at addView.
   */
  @NonNull
  public static DialogJoinDormitoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_join_dormitory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seventeen lookups run in field order, and whichever view is absent first decides the message.
   * For example, with btnRight missing, activeView and btnLeft are found, id keeps R.id.btnRight,
   * and catView onward are never searched.
   */
  @NonNull
  public static DialogJoinDormitoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activeView;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view of another class under this id throws ClassCastException instead of
      // breaking out.
      DormitoryActiveView activeView = ViewBindings.findChildViewById(rootView, id);
      if (activeView == null) {
        break missingId;
      }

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

      id = R.id.catView;
      ImageView catView = ViewBindings.findChildViewById(rootView, id);
      if (catView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivCover;
      SVGAvatarView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivReport;
      XLTextView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.textNotice;
      XLBottomLineTextView textNotice = ViewBindings.findChildViewById(rootView, id);
      if (textNotice == null) {
        break missingId;
      }

      id = R.id.textTag;
      XLBottomLineTextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.tvDormitoryName;
      XLBottomLineTextView tvDormitoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDormitoryName == null) {
        break missingId;
      }

      id = R.id.tvId;
      XLTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      XLTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      XLTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvSleepCount;
      XLTextView tvSleepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepCount == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      XLTextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvTag;
      RecyclerView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many of these are XLTextView,
      // so a swap here would still compile and wire fields to the wrong views.
      return new DialogJoinDormitoryBinding((ConstraintLayout) rootView, activeView, btnLeft,
          btnRight, catView, contentLayout, ivCover, ivReport, textNotice, textTag, tvDormitoryName,
          tvId, tvLevel, tvNotice, tvSleepCount, tvSleepTime, tvTag, tvTitle);
    }
    // Reached only through a break. The unchecked NullPointerException thrown next propagates out
    // of bind and both inflate overloads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
