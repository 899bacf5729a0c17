/*
 * Builds and holds the view references for the activity_main_new2 layout. Either inflate overload
 * creates the view tree and hands its root to bind, which looks up every required child by id and
 * passes them all to the private constructor. The resulting object keeps final references to the
 * root and each child, so callers reach views through fields instead of repeated lookups. If any
 * id cannot be found, bind throws a NullPointerException naming the first missing id in lookup
 * order, so no half-filled binding is ever returned.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.OtherMedalsView;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.main.MainSceneView;
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Instances are only
 * created by bind, and every field is assigned once in the constructor and never changes.
 */
public final class ActivityMainNew2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root view to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ConstraintLayout boardView;

  @NonNull
  public final ConstraintLayout bottomButtons;

  @NonNull
  public final ImageView btnAlarm;

  @NonNull
  public final ImageView btnBox;

  @NonNull
  public final ImageView btnFlipClock;

  @NonNull
  public final ImageView btnHostel;

  @NonNull
  public final ImageView btnMine;

  @NonNull
  public final ImageView btnMusic;

  @NonNull
  public final ImageView btnNap;

  @NonNull
  public final ImageView btnSleepingMusic;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivMainLodger;

  @NonNull
  public final ImageView ivRewardBox;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivUserMedal;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final OtherMedalsView otherMedalsView;

  @NonNull
  public final MainSceneView sceneView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ImageView sleepButton;

  @NonNull
  public final LinearLayoutCompat sleepingBottomButtons;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the binding. The typed
   * fields instead require the layout to use that exact class or a subclass.
   */
  @NonNull
  public final View sleepingMask;

  @NonNull
  public final XLTextView tvLeaveTime;

  @NonNull
  public final XLTextView tvLevel;

  @NonNull
  public final XLTextView tvLodgerText;

  @NonNull
  public final XLTextView tvSleepDayCount;

  @NonNull
  public final XLBottomLineTextView tvUserName;

  @NonNull
  public final XLTextView tvWaitTime;

  @NonNull
  public final View viewVipLine;

  /**
   * Private so that bind is the only way in. Every argument is already checked non-null by bind,
   * so the constructor only stores them.
   */
  private ActivityMainNew2Binding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView, @NonNull ConstraintLayout boardView,
      @NonNull ConstraintLayout bottomButtons, @NonNull ImageView btnAlarm,
      @NonNull ImageView btnBox, @NonNull ImageView btnFlipClock, @NonNull ImageView btnHostel,
      @NonNull ImageView btnMine, @NonNull ImageView btnMusic, @NonNull ImageView btnNap,
      @NonNull ImageView btnSleepingMusic, @NonNull ImageView ivActivity,
      @NonNull ImageView ivMainLodger, @NonNull ImageView ivRewardBox, @NonNull ImageView ivShop,
      @NonNull ImageView ivUserMedal, @NonNull ImageView ivVip,
      @NonNull OtherMedalsView otherMedalsView, @NonNull MainSceneView sceneView,
      @NonNull HorizontalScrollView scrollView, @NonNull ImageView sleepButton,
      @NonNull LinearLayoutCompat sleepingBottomButtons, @NonNull View sleepingMask,
      @NonNull XLTextView tvLeaveTime, @NonNull XLTextView tvLevel,
      @NonNull XLTextView tvLodgerText, @NonNull XLTextView tvSleepDayCount,
      @NonNull XLBottomLineTextView tvUserName, @NonNull XLTextView tvWaitTime,
      @NonNull View viewVipLine) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.boardView = boardView;
    this.bottomButtons = bottomButtons;
    this.btnAlarm = btnAlarm;
    this.btnBox = btnBox;
    this.btnFlipClock = btnFlipClock;
    this.btnHostel = btnHostel;
    this.btnMine = btnMine;
    this.btnMusic = btnMusic;
    this.btnNap = btnNap;
    this.btnSleepingMusic = btnSleepingMusic;
    this.ivActivity = ivActivity;
    this.ivMainLodger = ivMainLodger;
    this.ivRewardBox = ivRewardBox;
    this.ivShop = ivShop;
    this.ivUserMedal = ivUserMedal;
    this.ivVip = ivVip;
    this.otherMedalsView = otherMedalsView;
    this.sceneView = sceneView;
    this.scrollView = scrollView;
    this.sleepButton = sleepButton;
    this.sleepingBottomButtons = sleepingBottomButtons;
    this.sleepingMask = sleepingMask;
    this.tvLeaveTime = tvLeaveTime;
    this.tvLevel = tvLevel;
    this.tvLodgerText = tvLodgerText;
    this.tvSleepDayCount = tvSleepDayCount;
    this.tvUserName = tvUserName;
    this.tvWaitTime = tvWaitTime;
    this.viewVipLine = viewVipLine;
  }

  /**
   * Returns the same root view that was passed to bind. When created through inflate, this is the
   * top element of the inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's layout_ attributes are not resolved against
   * any container. The caller must attach the root itself, for example by passing getRoot() to
   * setContentView.
   */
  @NonNull
  public static ActivityMainNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot and attaches manually afterwards. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then
    // search and cast the wrong view. The parent is still passed so the root's layout parameters
    // are generated for that container type.
    View root = inflater.inflate(R.layout.activity_main_new2, parent, false);
    // If attachToParent is true while parent is null, addView fails with a NullPointerException
    // after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout that contains every id listed below. Lookups
   * run in a fixed order and stop at the first miss. For example, if only btnNap and tvLevel were
   * absent, the error would name btnNap because it is checked earlier.
   */
  @NonNull
  public static ActivityMainNew2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Labeled block. Every null check breaks out of it with id still holding the failed lookup,
    // skipping the return and falling through to the error path after the block.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById returns null when no view with this id exists under rootView, which
      // sends control to the break. A view that has the id but a different class instead fails
      // with a ClassCastException at this assignment, because the generic return is cast to the
      // declared type here.
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.boardView;
      ConstraintLayout boardView = ViewBindings.findChildViewById(rootView, id);
      if (boardView == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      ConstraintLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.btnAlarm;
      ImageView btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = R.id.btnBox;
      ImageView btnBox = ViewBindings.findChildViewById(rootView, id);
      if (btnBox == null) {
        break missingId;
      }

      id = R.id.btnFlipClock;
      ImageView btnFlipClock = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipClock == null) {
        break missingId;
      }

      id = R.id.btnHostel;
      ImageView btnHostel = ViewBindings.findChildViewById(rootView, id);
      if (btnHostel == null) {
        break missingId;
      }

      id = R.id.btnMine;
      ImageView btnMine = ViewBindings.findChildViewById(rootView, id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.btnMusic;
      ImageView btnMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnMusic == null) {
        break missingId;
      }

      id = R.id.btnNap;
      ImageView btnNap = ViewBindings.findChildViewById(rootView, id);
      if (btnNap == null) {
        break missingId;
      }

      id = R.id.btnSleepingMusic;
      ImageView btnSleepingMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnSleepingMusic == null) {
        break missingId;
      }

      id = R.id.ivActivity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.ivMainLodger;
      ImageView ivMainLodger = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLodger == null) {
        break missingId;
      }

      id = R.id.ivRewardBox;
      ImageView ivRewardBox = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardBox == null) {
        break missingId;
      }

      id = R.id.ivShop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.ivUserMedal;
      ImageView ivUserMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivUserMedal == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.otherMedalsView;
      OtherMedalsView otherMedalsView = ViewBindings.findChildViewById(rootView, id);
      if (otherMedalsView == null) {
        break missingId;
      }

      id = R.id.sceneView;
      MainSceneView sceneView = ViewBindings.findChildViewById(rootView, id);
      if (sceneView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The scroll container is bound like any other child. Its content is not inspected here, so
      // sceneView and the other views are found only by id, wherever they sit under rootView.
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sleepButton;
      ImageView sleepButton = ViewBindings.findChildViewById(rootView, id);
      if (sleepButton == null) {
        break missingId;
      }

      id = R.id.sleepingBottomButtons;
      LinearLayoutCompat sleepingBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (sleepingBottomButtons == null) {
        break missingId;
      }

      id = R.id.sleepingMask;
      // No type restriction beyond View applies here, so this lookup can only fail through a
      // missing id, never through a class mismatch.
      View sleepingMask = ViewBindings.findChildViewById(rootView, id);
      if (sleepingMask == null) {
        break missingId;
      }

      id = R.id.tvLeaveTime;
      XLTextView tvLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTime == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      XLTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLodgerText;
      XLTextView tvLodgerText = ViewBindings.findChildViewById(rootView, id);
      if (tvLodgerText == null) {
        break missingId;
      }

      id = R.id.tvSleepDayCount;
      XLTextView tvSleepDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDayCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      XLBottomLineTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWaitTime;
      XLTextView tvWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTime == null) {
        break missingId;
      }

      id = R.id.viewVipLine;
      View viewVipLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVipLine == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded. The cast to ConstraintLayout is not guarded,
      // so binding a root of another class throws a ClassCastException here rather than the
      // missing-view message.
      return new ActivityMainNew2Binding((ConstraintLayout) rootView, avatarView, boardView,
          bottomButtons, btnAlarm, btnBox, btnFlipClock, btnHostel, btnMine, btnMusic, btnNap,
          btnSleepingMusic, ivActivity, ivMainLodger, ivRewardBox, ivShop, ivUserMedal, ivVip,
          otherMedalsView, sceneView, scrollView, sleepButton, sleepingBottomButtons, sleepingMask,
          tvLeaveTime, tvLevel, tvLodgerText, tvSleepDayCount, tvUserName, tvWaitTime,
          viewVipLine);
    }
    // Only reached through a break, so id is the resource id of the first missing view.
    // getResourceName returns the full package:type/entry form, for example
    // "com.solnevik.sleep:id/tvWaitTime".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers cannot tell it apart from other null failures
    // by exception type alone. The message text carries the distinguishing resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
