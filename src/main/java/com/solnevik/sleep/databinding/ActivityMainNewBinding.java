/*
 * Binds the activity_main_new layout to typed, final references for its root ConstraintLayout and
 * 47 child views, so callers read fields instead of searching the view tree themselves. Either
 * inflate overload inflates the layout and hands the root to bind. bind looks up every child id in
 * a fixed order and builds the object through the private constructor only when all of them are
 * present. A missing id stops the lookup at once and surfaces as a NullPointerException naming
 * that id's resource, so no partly filled binding is returned. A built instance holds nothing but
 * these references, which keep pointing at the same views for its lifetime.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.ClockView;
import com.solnevik.sleep.widgets.OtherMedalsView;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.WeekSleepView;
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.building.BuildingRecyclerView;

/**
 * Implements ViewBinding, and the rootView field meets its getRoot contract. Every public field
 * can be final and non-null because bind only constructs the object after each lookup has
 * succeeded.
 */
public final class ActivityMainNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the very view passed to bind, cast to
   * ConstraintLayout, so the layout's top element must be a ConstraintLayout or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final View bottomGuideLine;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final ImageView btnBox;

  @NonNull
  public final ImageView btnCommunity;

  @NonNull
  public final ImageView btnDormitory;

  @NonNull
  public final ImageView btnHostel;

  @NonNull
  public final ImageView btnMine;

  @NonNull
  public final ImageView btnMusic;

  @NonNull
  public final ImageView btnNap;

  @NonNull
  public final XLTextView btnStart;

  @NonNull
  public final ClockView clockView;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final ImageView ivBoxGift;

  @NonNull
  public final ImageView ivChumCircleUnRead;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMainDreamBall;

  @NonNull
  public final ImageView ivMainLodger;

  @NonNull
  public final ImageView ivMainMedal;

  @NonNull
  public final ImageView ivMainPackage;

  @NonNull
  public final ImageView ivMainVip;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivNewReport;

  @NonNull
  public final ImageView ivRetroactive;

  @NonNull
  public final ImageView ivRewardBox;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUserMedal;

  @NonNull
  public final ImageView ivVisit;

  @NonNull
  public final OtherMedalsView otherMedalsView;

  @NonNull
  public final XLBottomLineTextView textWeekSleep;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvCommunityMsgNum;

  @NonNull
  public final XLTextView tvDayStatus;

  @NonNull
  public final XLTextView tvLeaveTime;

  @NonNull
  public final XLTextView tvLodgerText;

  @NonNull
  public final XLTextView tvLv;

  @NonNull
  public final XLTextView tvSleepDayCount;

  @NonNull
  public final XLTextView tvTotalSleepDay;

  @NonNull
  public final XLTextView tvUserName;

  @NonNull
  public final XLTextView tvWaitTime;

  @NonNull
  public final LinearLayoutCompat viewAlarm;

  @NonNull
  public final View viewVipLine;

  @NonNull
  public final LinearLayoutCompat weekSleepEmptyView;

  @NonNull
  public final WeekSleepView weekSleepView;

  /**
   * Private, so an instance can only come from bind, called directly or through inflate. It stores
   * the references without checking them and relies on bind having found all 47.
   */
  private ActivityMainNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView, @NonNull ConstraintLayout bottomBar,
      @NonNull View bottomGuideLine, @NonNull BuildingRecyclerView brv, @NonNull ImageView btnBox,
      @NonNull ImageView btnCommunity, @NonNull ImageView btnDormitory,
      @NonNull ImageView btnHostel, @NonNull ImageView btnMine, @NonNull ImageView btnMusic,
      @NonNull ImageView btnNap, @NonNull XLTextView btnStart, @NonNull ClockView clockView,
      @NonNull ScrollView contentLayout, @NonNull ImageView ivBoxGift,
      @NonNull ImageView ivChumCircleUnRead, @NonNull ImageView ivGift,
      @NonNull ImageView ivMainDreamBall, @NonNull ImageView ivMainLodger,
      @NonNull ImageView ivMainMedal, @NonNull ImageView ivMainPackage,
      @NonNull ImageView ivMainVip, @NonNull ImageView ivMedal, @NonNull ImageView ivModel,
      @NonNull ImageView ivNewReport, @NonNull ImageView ivRetroactive,
      @NonNull ImageView ivRewardBox, @NonNull ImageView ivSetting,
      @NonNull ImageView ivUserMedal, @NonNull ImageView ivVisit,
      @NonNull OtherMedalsView otherMedalsView, @NonNull XLBottomLineTextView textWeekSleep,
      @NonNull ConstraintLayout topBar, @NonNull TextView tvAlarmTime,
      @NonNull TextView tvCommunityMsgNum, @NonNull XLTextView tvDayStatus,
      @NonNull XLTextView tvLeaveTime, @NonNull XLTextView tvLodgerText, @NonNull XLTextView tvLv,
      @NonNull XLTextView tvSleepDayCount, @NonNull XLTextView tvTotalSleepDay,
      @NonNull XLTextView tvUserName, @NonNull XLTextView tvWaitTime,
      @NonNull LinearLayoutCompat viewAlarm, @NonNull View viewVipLine,
      @NonNull LinearLayoutCompat weekSleepEmptyView, @NonNull WeekSleepView weekSleepView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bottomBar = bottomBar;
    this.bottomGuideLine = bottomGuideLine;
    this.brv = brv;
    this.btnBox = btnBox;
    this.btnCommunity = btnCommunity;
    this.btnDormitory = btnDormitory;
    this.btnHostel = btnHostel;
    this.btnMine = btnMine;
    this.btnMusic = btnMusic;
    this.btnNap = btnNap;
    this.btnStart = btnStart;
    this.clockView = clockView;
    this.contentLayout = contentLayout;
    this.ivBoxGift = ivBoxGift;
    this.ivChumCircleUnRead = ivChumCircleUnRead;
    this.ivGift = ivGift;
    this.ivMainDreamBall = ivMainDreamBall;
    this.ivMainLodger = ivMainLodger;
    this.ivMainMedal = ivMainMedal;
    this.ivMainPackage = ivMainPackage;
    this.ivMainVip = ivMainVip;
    this.ivMedal = ivMedal;
    this.ivModel = ivModel;
    this.ivNewReport = ivNewReport;
    this.ivRetroactive = ivRetroactive;
    this.ivRewardBox = ivRewardBox;
    this.ivSetting = ivSetting;
    this.ivUserMedal = ivUserMedal;
    this.ivVisit = ivVisit;
    this.otherMedalsView = otherMedalsView;
    this.textWeekSleep = textWeekSleep;
    this.topBar = topBar;
    this.tvAlarmTime = tvAlarmTime;
    this.tvCommunityMsgNum = tvCommunityMsgNum;
    this.tvDayStatus = tvDayStatus;
    this.tvLeaveTime = tvLeaveTime;
    this.tvLodgerText = tvLodgerText;
    this.tvLv = tvLv;
    this.tvSleepDayCount = tvSleepDayCount;
    this.tvTotalSleepDay = tvTotalSleepDay;
    this.tvUserName = tvUserName;
    this.tvWaitTime = tvWaitTime;
    this.viewAlarm = viewAlarm;
    this.viewVipLine = viewVipLine;
    this.weekSleepEmptyView = weekSleepEmptyView;
    this.weekSleepView = weekSleepView;
  }

  /**
   * Returns the same rootView on every call, narrowed to ConstraintLayout so callers need no cast.
   * This is also the view that inflate may have added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves like the three-argument overload with no parent and no attaching. The root comes back
   * detached, and because no parent is there to read them, layout_ attributes on the root element
   * produce no layout params.
   */
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. Passing parent still lets the
    // inflater build layout params for the root from its layout_ attributes, while the root stays
    // unattached. That way this method does the adding itself, and inflate returns the layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      // Adds the root with the layout params set during inflation. This happens before bind, so if
      // a child view turns out to be missing, the exception is thrown with the root already inside
      // parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so the lookup rules in bind apply the same way whether the
    // layout was inflated by this class or elsewhere.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from inflate. Each child is found with
   * ViewBindings.findChildViewById, which searches the views below rootView, and is assigned to a
   * typed local. Because that lookup is generic, a view of a different class under a known id
   * fails at the assignment with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every path through the block either breaks out on a null or ends in the return. Execution
    // therefore reaches the code after the block only when some lookup failed, and id then still
    // holds the id being tried.
    missingId: {
      // id is set before each lookup so it always names the view being searched for, and the
      // lookups stop at the first gap. Example: if avatarView and bottomBar exist but
      // bottomGuideLine does not, the third check breaks with id equal to R.id.bottomGuideLine,
      // and brv and every later view are never searched.
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomGuideLine;
      View bottomGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideLine == null) {
        break missingId;
      }

      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.btnBox;
      ImageView btnBox = ViewBindings.findChildViewById(rootView, id);
      if (btnBox == null) {
        break missingId;
      }

      id = R.id.btnCommunity;
      ImageView btnCommunity = ViewBindings.findChildViewById(rootView, id);
      if (btnCommunity == null) {
        break missingId;
      }

      id = R.id.btnDormitory;
      ImageView btnDormitory = ViewBindings.findChildViewById(rootView, id);
      if (btnDormitory == null) {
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

      id = R.id.btnStart;
      XLTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.clockView;
      ClockView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      // contentLayout must be a ScrollView, not merely some view carrying this id. A different
      // widget class here fails at the typed assignment on the next line.
      id = R.id.contentLayout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivBoxGift;
      ImageView ivBoxGift = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxGift == null) {
        break missingId;
      }

      id = R.id.ivChumCircleUnRead;
      ImageView ivChumCircleUnRead = ViewBindings.findChildViewById(rootView, id);
      if (ivChumCircleUnRead == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivMainDreamBall;
      ImageView ivMainDreamBall = ViewBindings.findChildViewById(rootView, id);
      if (ivMainDreamBall == null) {
        break missingId;
      }

      id = R.id.ivMainLodger;
      ImageView ivMainLodger = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLodger == null) {
        break missingId;
      }

      id = R.id.ivMainMedal;
      ImageView ivMainMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMedal == null) {
        break missingId;
      }

      id = R.id.ivMainPackage;
      ImageView ivMainPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPackage == null) {
        break missingId;
      }

      id = R.id.ivMainVip;
      ImageView ivMainVip = ViewBindings.findChildViewById(rootView, id);
      if (ivMainVip == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.ivModel;
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.ivNewReport;
      ImageView ivNewReport = ViewBindings.findChildViewById(rootView, id);
      if (ivNewReport == null) {
        break missingId;
      }

      id = R.id.ivRetroactive;
      ImageView ivRetroactive = ViewBindings.findChildViewById(rootView, id);
      if (ivRetroactive == null) {
        break missingId;
      }

      id = R.id.ivRewardBox;
      ImageView ivRewardBox = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardBox == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivUserMedal;
      ImageView ivUserMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivUserMedal == null) {
        break missingId;
      }

      id = R.id.ivVisit;
      ImageView ivVisit = ViewBindings.findChildViewById(rootView, id);
      if (ivVisit == null) {
        break missingId;
      }

      id = R.id.otherMedalsView;
      OtherMedalsView otherMedalsView = ViewBindings.findChildViewById(rootView, id);
      if (otherMedalsView == null) {
        break missingId;
      }

      // The app's own widget classes are checked the same way. The null test covers only presence,
      // and the assignment enforces the type.
      id = R.id.textWeekSleep;
      XLBottomLineTextView textWeekSleep = ViewBindings.findChildViewById(rootView, id);
      if (textWeekSleep == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvCommunityMsgNum;
      TextView tvCommunityMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityMsgNum == null) {
        break missingId;
      }

      id = R.id.tvDayStatus;
      XLTextView tvDayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStatus == null) {
        break missingId;
      }

      id = R.id.tvLeaveTime;
      XLTextView tvLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTime == null) {
        break missingId;
      }

      id = R.id.tvLodgerText;
      XLTextView tvLodgerText = ViewBindings.findChildViewById(rootView, id);
      if (tvLodgerText == null) {
        break missingId;
      }

      id = R.id.tvLv;
      XLTextView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      id = R.id.tvSleepDayCount;
      XLTextView tvSleepDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDayCount == null) {
        break missingId;
      }

      id = R.id.tvTotalSleepDay;
      XLTextView tvTotalSleepDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSleepDay == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      XLTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWaitTime;
      XLTextView tvWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTime == null) {
        break missingId;
      }

      id = R.id.viewAlarm;
      LinearLayoutCompat viewAlarm = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarm == null) {
        break missingId;
      }

      id = R.id.viewVipLine;
      View viewVipLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVipLine == null) {
        break missingId;
      }

      id = R.id.weekSleepEmptyView;
      LinearLayoutCompat weekSleepEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (weekSleepEmptyView == null) {
        break missingId;
      }

      // This is the last of the 47 checks. Reaching the return below means every field argument is
      // non-null, which is what the @NonNull fields promise.
      id = R.id.weekSleepView;
      WeekSleepView weekSleepView = ViewBindings.findChildViewById(rootView, id);
      if (weekSleepView == null) {
        break missingId;
      }

      // None of the lookups check rootView's own type. A layout whose top element is not a
      // ConstraintLayout fails at this cast with ClassCastException, even after every child was
      // found.
      return new ActivityMainNewBinding((ConstraintLayout) rootView, avatarView, bottomBar,
          bottomGuideLine, brv, btnBox, btnCommunity, btnDormitory, btnHostel, btnMine, btnMusic,
          btnNap, btnStart, clockView, contentLayout, ivBoxGift, ivChumCircleUnRead, ivGift,
          ivMainDreamBall, ivMainLodger, ivMainMedal, ivMainPackage, ivMainVip, ivMedal, ivModel,
          ivNewReport, ivRetroactive, ivRewardBox, ivSetting, ivUserMedal, ivVisit,
          otherMedalsView, textWeekSleep, topBar, tvAlarmTime, tvCommunityMsgNum, tvDayStatus,
          tvLeaveTime, tvLodgerText, tvLv, tvSleepDayCount, tvTotalSleepDay, tvUserName,
          tvWaitTime, viewAlarm, viewVipLine, weekSleepEmptyView, weekSleepView);
    }
    // Turns the numeric id into its resource name in the "package:type/entry" form, so the message
    // points at the layout entry rather than a raw integer. In the bottomGuideLine example above,
    // the name would end in id/bottomGuideLine.
    String missingId = rootView.getResources().getResourceName(id);
    // Any views found before the gap are dropped, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
