/*
 * Binds the fragment_lovers_dormitory layout, a ConstraintLayout root with twenty-six child views
 * of mixed types: avatar views, plain Views, a FigureView, ImageViews, XLTextViews, two nested
 * ConstraintLayouts and a LinearLayoutCompat. Both inflate overloads create the view tree and
 * delegate to bind, which resolves each view by id in the order the fields are declared and
 * constructs the binding only when every lookup has succeeded. The fields are final and set once
 * in the private constructor, so after a successful bind every reference is non-null and stays
 * fixed for the life of the binding.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
 * 情侣宿舍
 */
public final class FragmentLoversDormitoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView1;

  @NonNull
  public final SVGAvatarView avatarView2;

  /**
   * Typed only as View, so whatever widget carries this id in the layout is accepted without a
   * cast check.
   */
  @NonNull
  public final View bedLeftLine;

  @NonNull
  public final View bedRightLine;

  @NonNull
  public final FigureView bedView;

  @NonNull
  public final ImageView btnChat;

  /**
   * A ConstraintLayout inside the root, separate from rootView; views placed within it are still
   * reached by the lookups in bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivAddUser;

  @NonNull
  public final ImageView ivChatMsg;

  @NonNull
  public final ImageView ivLeftSleepStatus;

  @NonNull
  public final ImageView ivRemind1;

  @NonNull
  public final ImageView ivRemind2;

  @NonNull
  public final ImageView ivRightSleepStatus;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivWindow;

  @NonNull
  public final XLTextView tvLeftPlanSleepTime;

  @NonNull
  public final XLTextView tvLeftSleepTime;

  @NonNull
  public final XLTextView tvLeftWakeTime;

  @NonNull
  public final XLTextView tvName1;

  @NonNull
  public final XLTextView tvName2;

  @NonNull
  public final XLTextView tvRightPlanSleepTime;

  @NonNull
  public final XLTextView tvRightSleepTime;

  @NonNull
  public final XLTextView tvRightWakeTime;

  @NonNull
  public final XLTextView tvSleepDays;

  @NonNull
  public final ConstraintLayout userViews;

  @NonNull
  public final LinearLayoutCompat viewSleepDays;

  /**
   * Private so that instances come only from bind, after every view has been checked; the
   * parameter order matches the field order and the argument list in bind.
   */
  private FragmentLoversDormitoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView1, @NonNull SVGAvatarView avatarView2,
      @NonNull View bedLeftLine, @NonNull View bedRightLine, @NonNull FigureView bedView,
      @NonNull ImageView btnChat, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivAddUser, @NonNull ImageView ivChatMsg,
      @NonNull ImageView ivLeftSleepStatus, @NonNull ImageView ivRemind1,
      @NonNull ImageView ivRemind2, @NonNull ImageView ivRightSleepStatus, @NonNull ImageView ivTop,
      @NonNull ImageView ivWindow, @NonNull XLTextView tvLeftPlanSleepTime,
      @NonNull XLTextView tvLeftSleepTime, @NonNull XLTextView tvLeftWakeTime,
      @NonNull XLTextView tvName1, @NonNull XLTextView tvName2,
      @NonNull XLTextView tvRightPlanSleepTime, @NonNull XLTextView tvRightSleepTime,
      @NonNull XLTextView tvRightWakeTime, @NonNull XLTextView tvSleepDays,
      @NonNull ConstraintLayout userViews, @NonNull LinearLayoutCompat viewSleepDays) {
    this.rootView = rootView;
    this.avatarView1 = avatarView1;
    this.avatarView2 = avatarView2;
    this.bedLeftLine = bedLeftLine;
    this.bedRightLine = bedRightLine;
    this.bedView = bedView;
    this.btnChat = btnChat;
    this.contentLayout = contentLayout;
    this.ivAddUser = ivAddUser;
    this.ivChatMsg = ivChatMsg;
    this.ivLeftSleepStatus = ivLeftSleepStatus;
    this.ivRemind1 = ivRemind1;
    this.ivRemind2 = ivRemind2;
    this.ivRightSleepStatus = ivRightSleepStatus;
    this.ivTop = ivTop;
    this.ivWindow = ivWindow;
    this.tvLeftPlanSleepTime = tvLeftPlanSleepTime;
    this.tvLeftSleepTime = tvLeftSleepTime;
    this.tvLeftWakeTime = tvLeftWakeTime;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvRightPlanSleepTime = tvRightPlanSleepTime;
    this.tvRightSleepTime = tvRightSleepTime;
    this.tvRightWakeTime = tvRightWakeTime;
    this.tvSleepDays = tvSleepDays;
    this.userViews = userViews;
    this.viewSleepDays = viewSleepDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was inflated or handed to bind, already cast to ConstraintLayout
    // there.
    return rootView;
  }

  @NonNull
  public static FragmentLoversDormitoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoversDormitoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root rather than the
    // parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_lovers_dormitory, parent, false);
    // Adding the root to the parent after inflating gives the same tree as attaching during
    // inflation, while bind still receives the right view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoversDormitoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each of the twenty-six steps sets id before looking up, so a break leaves id naming the
    // first missing view; if both avatar views were missing, the message names avatarView1 only.
    missingId: {
      id = R.id.avatarView1;
      SVGAvatarView avatarView1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView1 == null) {
        break missingId;
      }

      id = R.id.avatarView2;
      SVGAvatarView avatarView2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView2 == null) {
        break missingId;
      }

      // For plain View fields any widget type matches; for typed ones such as bedView, a view
      // found under the id but of another class makes the assignment throw ClassCastException
      // instead of breaking out.
      id = R.id.bedLeftLine;
      View bedLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (bedLeftLine == null) {
        break missingId;
      }

      id = R.id.bedRightLine;
      View bedRightLine = ViewBindings.findChildViewById(rootView, id);
      if (bedRightLine == null) {
        break missingId;
      }

      id = R.id.bedView;
      // The result of findChildViewById is generic, so the cast to FigureView happens on this
      // assignment, not inside the lookup.
      FigureView bedView = ViewBindings.findChildViewById(rootView, id);
      if (bedView == null) {
        break missingId;
      }

      id = R.id.btnChat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // A lookup matches a view at any depth below the root, not only among its direct children,
      // so a view nested inside another container here is still found.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivAddUser;
      ImageView ivAddUser = ViewBindings.findChildViewById(rootView, id);
      if (ivAddUser == null) {
        break missingId;
      }

      id = R.id.ivChatMsg;
      ImageView ivChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMsg == null) {
        break missingId;
      }

      id = R.id.ivLeftSleepStatus;
      ImageView ivLeftSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftSleepStatus == null) {
        break missingId;
      }

      id = R.id.ivRemind1;
      ImageView ivRemind1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind1 == null) {
        break missingId;
      }

      id = R.id.ivRemind2;
      ImageView ivRemind2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind2 == null) {
        break missingId;
      }

      id = R.id.ivRightSleepStatus;
      ImageView ivRightSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSleepStatus == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivWindow;
      ImageView ivWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivWindow == null) {
        break missingId;
      }

      id = R.id.tvLeftPlanSleepTime;
      // The left and right time views are nine separate XLTextView lookups; each one missing stops
      // the search at that point regardless of the ones after it.
      XLTextView tvLeftPlanSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPlanSleepTime == null) {
        break missingId;
      }

      id = R.id.tvLeftSleepTime;
      XLTextView tvLeftSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSleepTime == null) {
        break missingId;
      }

      id = R.id.tvLeftWakeTime;
      XLTextView tvLeftWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftWakeTime == null) {
        break missingId;
      }

      id = R.id.tvName1;
      XLTextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      XLTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvRightPlanSleepTime;
      XLTextView tvRightPlanSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPlanSleepTime == null) {
        break missingId;
      }

      id = R.id.tvRightSleepTime;
      XLTextView tvRightSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSleepTime == null) {
        break missingId;
      }

      id = R.id.tvRightWakeTime;
      XLTextView tvRightWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRightWakeTime == null) {
        break missingId;
      }

      id = R.id.tvSleepDays;
      XLTextView tvSleepDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDays == null) {
        break missingId;
      }

      id = R.id.userViews;
      // userViews, like contentLayout, is resolved as a ConstraintLayout child of the root, so a
      // different container type under this id fails with ClassCastException.
      ConstraintLayout userViews = ViewBindings.findChildViewById(rootView, id);
      if (userViews == null) {
        break missingId;
      }

      id = R.id.viewSleepDays;
      LinearLayoutCompat viewSleepDays = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepDays == null) {
        break missingId;
      }

      // All twenty-six views are known non-null here; the root must itself be a ConstraintLayout
      // for the cast to succeed.
      return new FragmentLoversDormitoryBinding((ConstraintLayout) rootView, avatarView1,
          avatarView2, bedLeftLine, bedRightLine, bedView, btnChat, contentLayout, ivAddUser,
          ivChatMsg, ivLeftSleepStatus, ivRemind1, ivRemind2, ivRightSleepStatus, ivTop, ivWindow,
          tvLeftPlanSleepTime, tvLeftSleepTime, tvLeftWakeTime, tvName1, tvName2,
          tvRightPlanSleepTime, tvRightSleepTime, tvRightWakeTime, tvSleepDays, userViews,
          viewSleepDays);
    }
    // Converts the failing numeric id into its resource name for the message; it is evaluated only
    // on the break path, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
