/*
 * Turns the activity_today_report layout into an object whose final fields point at its views, so
 * callers can reach them without repeated findViewById calls. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up forty-three required children by id and stops
 * at the first one that is absent. Otherwise it passes all of them, plus the root cast to
 * ConstraintLayout, to the private constructor. No field is reassigned afterwards, so a binding
 * stays tied to the tree it was built from, and getRoot hands that tree's root back.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

public final class ActivityTodayReportBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout before storing
   * it here, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so setting this one field can show or hide a whole block at once.
   */
  @NonNull
  public final Group groupLoseReward;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRewardTips;

  @NonNull
  public final ImageView ivRewardTips2;

  @NonNull
  public final ImageView ivSleepBad;

  @NonNull
  public final ImageView ivSleepGood;

  @NonNull
  public final ImageView ivSleepNormal;

  @NonNull
  public final ImageView ivSleepTargetSuccess;

  @NonNull
  public final ImageView ivWakeUpTargetSuccess;

  /**
   * Declared as plain View, so bind accepts whatever view class carries this id and only View
   * members are available through the field.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Shows nothing until a caller gives it a layout manager and an adapter; this class sets
   * neither.
   */
  @NonNull
  public final RecyclerView rvLoseReward;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textDesc3;

  @NonNull
  public final TextView textHour;

  @NonNull
  public final TextView textLoseReward;

  @NonNull
  public final TextView textMinute;

  @NonNull
  public final TextView textSleepTarget;

  /**
   * Typed as the app's BottomLineTextView rather than TextView, so that class's own members are
   * reachable without a cast; the layout must use that class for this id or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final BottomLineTextView textTitle;

  @NonNull
  public final BottomLineTextView textTitle2;

  @NonNull
  public final BottomLineTextView textTitle3;

  @NonNull
  public final TextView textWakeUpTarget;

  /**
   * A ConstraintLayout, not a Toolbar widget, so no toolbar or action bar API is available through
   * this field.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvDelaySleepTime;

  @NonNull
  public final TextView tvDelayWakeUpTime;

  @NonNull
  public final TextView tvHourDuration;

  @NonNull
  public final TextView tvKeepDayNum;

  @NonNull
  public final TextView tvMinuteDuration;

  @NonNull
  public final TextView tvSleepTargetTime;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvWakeTime;

  @NonNull
  public final TextView tvWakeUpTargetTime;

  @NonNull
  public final ConstraintLayout viewReward;

  @NonNull
  public final LinearLayoutCompat viewSleepBad;

  @NonNull
  public final LinearLayoutCompat viewSleepDuration;

  @NonNull
  public final LinearLayoutCompat viewSleepGood;

  @NonNull
  public final LinearLayoutCompat viewSleepNormal;

  @NonNull
  public final LinearLayoutCompat viewSleepTime;

  @NonNull
  public final ConstraintLayout viewTarget1;

  @NonNull
  public final ConstraintLayout viewTarget2;

  @NonNull
  public final LinearLayoutCompat viewWakeUpTime;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument for
   * null; the parameters follow the same order as the lookups in bind.
   */
  private ActivityTodayReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
      @NonNull Group groupLoseReward, @NonNull ImageView ivBack, @NonNull ImageView ivRewardTips,
      @NonNull ImageView ivRewardTips2, @NonNull ImageView ivSleepBad,
      @NonNull ImageView ivSleepGood, @NonNull ImageView ivSleepNormal,
      @NonNull ImageView ivSleepTargetSuccess, @NonNull ImageView ivWakeUpTargetSuccess,
      @NonNull View line1, @NonNull View line2, @NonNull RecyclerView rvLoseReward,
      @NonNull RecyclerView rvReward, @NonNull TextView textDesc, @NonNull TextView textDesc3,
      @NonNull TextView textHour, @NonNull TextView textLoseReward, @NonNull TextView textMinute,
      @NonNull TextView textSleepTarget, @NonNull BottomLineTextView textTitle,
      @NonNull BottomLineTextView textTitle2, @NonNull BottomLineTextView textTitle3,
      @NonNull TextView textWakeUpTarget, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvDelaySleepTime, @NonNull TextView tvDelayWakeUpTime,
      @NonNull TextView tvHourDuration, @NonNull TextView tvKeepDayNum,
      @NonNull TextView tvMinuteDuration, @NonNull TextView tvSleepTargetTime,
      @NonNull TextView tvSleepTime, @NonNull TextView tvWakeTime,
      @NonNull TextView tvWakeUpTargetTime, @NonNull ConstraintLayout viewReward,
      @NonNull LinearLayoutCompat viewSleepBad, @NonNull LinearLayoutCompat viewSleepDuration,
      @NonNull LinearLayoutCompat viewSleepGood, @NonNull LinearLayoutCompat viewSleepNormal,
      @NonNull LinearLayoutCompat viewSleepTime, @NonNull ConstraintLayout viewTarget1,
      @NonNull ConstraintLayout viewTarget2, @NonNull LinearLayoutCompat viewWakeUpTime) {
    // Plain assignments with no checks of their own; the @NonNull promise on each field rests
    // entirely on bind.
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.groupLoseReward = groupLoseReward;
    this.ivBack = ivBack;
    this.ivRewardTips = ivRewardTips;
    this.ivRewardTips2 = ivRewardTips2;
    this.ivSleepBad = ivSleepBad;
    this.ivSleepGood = ivSleepGood;
    this.ivSleepNormal = ivSleepNormal;
    this.ivSleepTargetSuccess = ivSleepTargetSuccess;
    this.ivWakeUpTargetSuccess = ivWakeUpTargetSuccess;
    this.line1 = line1;
    this.line2 = line2;
    this.rvLoseReward = rvLoseReward;
    this.rvReward = rvReward;
    this.textDesc = textDesc;
    this.textDesc3 = textDesc3;
    this.textHour = textHour;
    this.textLoseReward = textLoseReward;
    this.textMinute = textMinute;
    this.textSleepTarget = textSleepTarget;
    this.textTitle = textTitle;
    this.textTitle2 = textTitle2;
    this.textTitle3 = textTitle3;
    this.textWakeUpTarget = textWakeUpTarget;
    this.toolbar = toolbar;
    this.tvDelaySleepTime = tvDelaySleepTime;
    this.tvDelayWakeUpTime = tvDelayWakeUpTime;
    this.tvHourDuration = tvHourDuration;
    this.tvKeepDayNum = tvKeepDayNum;
    this.tvMinuteDuration = tvMinuteDuration;
    this.tvSleepTargetTime = tvSleepTargetTime;
    this.tvSleepTime = tvSleepTime;
    this.tvWakeTime = tvWakeTime;
    this.tvWakeUpTargetTime = tvWakeUpTargetTime;
    this.viewReward = viewReward;
    this.viewSleepBad = viewSleepBad;
    this.viewSleepDuration = viewSleepDuration;
    this.viewSleepGood = viewSleepGood;
    this.viewSleepNormal = viewSleepNormal;
    this.viewSleepTime = viewSleepTime;
    this.viewTarget1 = viewTarget1;
    this.viewTarget2 = viewTarget2;
    this.viewWakeUpTime = viewWakeUpTime;
  }

  /**
   * Satisfies ViewBinding; returns the same root instance on every call, typed as ConstraintLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root's layout attributes that need a parent are not turned into
   * layout params, and the tree is left unattached, so the caller must add getRoot to a window or
   * container itself.
   */
  @NonNull
  public static ActivityTodayReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so that parent can supply layout params for the root, but never lets
   * LayoutInflater attach it; attachment is done by hand below.
   */
  @NonNull
  public static ActivityTodayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_today_report, parent, false);
    // Attaching here rather than through inflate's third argument matters: with true, inflate
    // would return parent, and bind would then cast parent to ConstraintLayout and search the
    // wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order inside the labelled block. The first lookup that
   * yields null breaks out, skipping the constructor, and the code after the block turns that id
   * into an error message. Works on any tree whose root is a ConstraintLayout holding all the ids,
   * whether it was inflated here or elsewhere.
   */
  @NonNull
  public static ActivityTodayReportBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it holds exactly the id that failed;
    // it is declared outside the block because the error path needs it.
    int id;
    // Labelled block used as a forward jump: break missingId leaves it with id set, and the only
    // normal exit is the return at its end.
    missingId: {
      id = R.id.btnOk;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has this id; its generic result is cast to the local's declared type at
      // this assignment.
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are missing: with
      // btnOk present and both groupLoseReward and ivBack absent, the block breaks here and the
      // message names only groupLoseReward.
      id = R.id.groupLoseReward;
      Group groupLoseReward = ViewBindings.findChildViewById(rootView, id);
      if (groupLoseReward == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRewardTips;
      ImageView ivRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardTips == null) {
        break missingId;
      }

      id = R.id.ivRewardTips2;
      ImageView ivRewardTips2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardTips2 == null) {
        break missingId;
      }

      id = R.id.ivSleepBad;
      ImageView ivSleepBad = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepBad == null) {
        break missingId;
      }

      id = R.id.ivSleepGood;
      ImageView ivSleepGood = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepGood == null) {
        break missingId;
      }

      id = R.id.ivSleepNormal;
      ImageView ivSleepNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepNormal == null) {
        break missingId;
      }

      id = R.id.ivSleepTargetSuccess;
      ImageView ivSleepTargetSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepTargetSuccess == null) {
        break missingId;
      }

      id = R.id.ivWakeUpTargetSuccess;
      ImageView ivWakeUpTargetSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivWakeUpTargetSuccess == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rvLoseReward;
      RecyclerView rvLoseReward = ViewBindings.findChildViewById(rootView, id);
      if (rvLoseReward == null) {
        break missingId;
      }

      id = R.id.rvReward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textDesc3;
      TextView textDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (textDesc3 == null) {
        break missingId;
      }

      id = R.id.textHour;
      TextView textHour = ViewBindings.findChildViewById(rootView, id);
      if (textHour == null) {
        break missingId;
      }

      id = R.id.textLoseReward;
      TextView textLoseReward = ViewBindings.findChildViewById(rootView, id);
      if (textLoseReward == null) {
        break missingId;
      }

      id = R.id.textMinute;
      TextView textMinute = ViewBindings.findChildViewById(rootView, id);
      if (textMinute == null) {
        break missingId;
      }

      id = R.id.textSleepTarget;
      TextView textSleepTarget = ViewBindings.findChildViewById(rootView, id);
      if (textSleepTarget == null) {
        break missingId;
      }

      id = R.id.textTitle;
      BottomLineTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTitle2;
      BottomLineTextView textTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle2 == null) {
        break missingId;
      }

      id = R.id.textTitle3;
      BottomLineTextView textTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle3 == null) {
        break missingId;
      }

      id = R.id.textWakeUpTarget;
      TextView textWakeUpTarget = ViewBindings.findChildViewById(rootView, id);
      if (textWakeUpTarget == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDelaySleepTime;
      TextView tvDelaySleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelaySleepTime == null) {
        break missingId;
      }

      id = R.id.tvDelayWakeUpTime;
      TextView tvDelayWakeUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayWakeUpTime == null) {
        break missingId;
      }

      id = R.id.tvHourDuration;
      TextView tvHourDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvHourDuration == null) {
        break missingId;
      }

      id = R.id.tvKeepDayNum;
      TextView tvKeepDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepDayNum == null) {
        break missingId;
      }

      id = R.id.tvMinuteDuration;
      TextView tvMinuteDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteDuration == null) {
        break missingId;
      }

      id = R.id.tvSleepTargetTime;
      TextView tvSleepTargetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTargetTime == null) {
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

      id = R.id.tvWakeUpTargetTime;
      TextView tvWakeUpTargetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeUpTargetTime == null) {
        break missingId;
      }

      id = R.id.viewReward;
      ConstraintLayout viewReward = ViewBindings.findChildViewById(rootView, id);
      if (viewReward == null) {
        break missingId;
      }

      id = R.id.viewSleepBad;
      LinearLayoutCompat viewSleepBad = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepBad == null) {
        break missingId;
      }

      id = R.id.viewSleepDuration;
      LinearLayoutCompat viewSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepDuration == null) {
        break missingId;
      }

      id = R.id.viewSleepGood;
      LinearLayoutCompat viewSleepGood = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepGood == null) {
        break missingId;
      }

      id = R.id.viewSleepNormal;
      LinearLayoutCompat viewSleepNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepNormal == null) {
        break missingId;
      }

      id = R.id.viewSleepTime;
      LinearLayoutCompat viewSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepTime == null) {
        break missingId;
      }

      id = R.id.viewTarget1;
      ConstraintLayout viewTarget1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTarget1 == null) {
        break missingId;
      }

      id = R.id.viewTarget2;
      ConstraintLayout viewTarget2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTarget2 == null) {
        break missingId;
      }

      id = R.id.viewWakeUpTime;
      LinearLayoutCompat viewWakeUpTime = ViewBindings.findChildViewById(rootView, id);
      if (viewWakeUpTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast still throws ClassCastException if the
      // root of the tree is not a ConstraintLayout, even though every child was found.
      return new ActivityTodayReportBinding((ConstraintLayout) rootView, btnOk, groupLoseReward,
          ivBack, ivRewardTips, ivRewardTips2, ivSleepBad, ivSleepGood, ivSleepNormal,
          ivSleepTargetSuccess, ivWakeUpTargetSuccess, line1, line2, rvLoseReward, rvReward,
          textDesc, textDesc3, textHour, textLoseReward, textMinute, textSleepTarget, textTitle,
          textTitle2, textTitle3, textWakeUpTarget, toolbar, tvDelaySleepTime, tvDelayWakeUpTime,
          tvHourDuration, tvKeepDayNum, tvMinuteDuration, tvSleepTargetTime, tvSleepTime,
          tvWakeTime, tvWakeUpTargetTime, viewReward, viewSleepBad, viewSleepDuration, viewSleepGood,
          viewSleepNormal, viewSleepTime, viewTarget1, viewTarget2, viewWakeUpTime);
    }
    // Runs only after a break; getResourceName maps id to its full name in package:type/entry
    // form, so a missing btnOk gives "Missing required view with ID: <package>:id/btnOk".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing view fails at bind time, before any caller
    // could read a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
