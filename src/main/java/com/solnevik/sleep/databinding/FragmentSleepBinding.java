/*
 * Wraps an inflated sleep-screen layout and keeps direct references to twenty-seven of its
 * descendant views, so callers reach them without repeated lookups. Both inflate overloads inflate
 * the layout and hand the root to bind. bind looks up each child by id in field order, stops at
 * the first one absent and throws with that id's resource name. When every lookup succeeds, bind
 * casts the root to ConstraintLayout and passes everything to the private constructor. The fields
 * are then fixed for the life of the binding, and getRoot returns that same root.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.MainLayout;

/**
 * Implementing ViewBinding lets code written against that interface accept this binding and reach
 * its root through getRoot.
 */
public final class FragmentSleepBinding implements ViewBinding {
  /**
   * Set only from bind's cast of the passed view, so a root of any type other than
   * ConstraintLayout fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAppWhiteList;

  @NonNull
  public final TextView btnState;

  /**
   * Typed as plain View, unlike the other image fields, so only View methods are available here
   * without a cast.
   */
  @NonNull
  public final View ivCat;

  @NonNull
  public final ImageView ivDayNumBottom;

  @NonNull
  public final ImageView ivRewardBox;

  /**
   * ivSound and svgDreamBall are SVGAImageView instances, so animation calls on them go through
   * that class rather than ImageView.
   */
  @NonNull
  public final SVGAImageView ivSound;

  @NonNull
  public final MainLayout mainLayout;

  @NonNull
  public final SVGAImageView svgDreamBall;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView tvAlarmClock;

  @NonNull
  public final TextView tvCatTips;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayOfWeek1;

  @NonNull
  public final TextView tvDayOfWeek2;

  @NonNull
  public final TextView tvKeepDayNum;

  @NonNull
  public final TextView tvSickNote;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWakeTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final LinearLayoutCompat viewKeepDayNum;

  @NonNull
  public final ConstraintLayout viewSetTime;

  @NonNull
  public final LinearLayout viewSleepTime;

  @NonNull
  public final ConstraintLayout viewState;

  @NonNull
  public final LinearLayout viewWakeTime;

  private FragmentSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAppWhiteList, @NonNull TextView btnState, @NonNull View ivCat,
      @NonNull ImageView ivDayNumBottom, @NonNull ImageView ivRewardBox,
      @NonNull SVGAImageView ivSound, @NonNull MainLayout mainLayout,
      @NonNull SVGAImageView svgDreamBall, @NonNull TextView textTime, @NonNull TextView tvAlarmClock,
      @NonNull TextView tvCatTips, @NonNull TextView tvClock, @NonNull TextView tvDate,
      @NonNull TextView tvDayOfWeek1, @NonNull TextView tvDayOfWeek2,
      @NonNull TextView tvKeepDayNum, @NonNull TextView tvSickNote, @NonNull TextView tvSleepTime,
      @NonNull TextView tvTemperature, @NonNull TextView tvTime, @NonNull TextView tvWakeTime,
      @NonNull TextView tvWeather, @NonNull LinearLayoutCompat viewKeepDayNum,
      @NonNull ConstraintLayout viewSetTime, @NonNull LinearLayout viewSleepTime,
      @NonNull ConstraintLayout viewState, @NonNull LinearLayout viewWakeTime) {
    this.rootView = rootView;
    this.btnAppWhiteList = btnAppWhiteList;
    this.btnState = btnState;
    this.ivCat = ivCat;
    this.ivDayNumBottom = ivDayNumBottom;
    this.ivRewardBox = ivRewardBox;
    this.ivSound = ivSound;
    this.mainLayout = mainLayout;
    this.svgDreamBall = svgDreamBall;
    this.textTime = textTime;
    this.tvAlarmClock = tvAlarmClock;
    this.tvCatTips = tvCatTips;
    this.tvClock = tvClock;
    this.tvDate = tvDate;
    this.tvDayOfWeek1 = tvDayOfWeek1;
    this.tvDayOfWeek2 = tvDayOfWeek2;
    this.tvKeepDayNum = tvKeepDayNum;
    this.tvSickNote = tvSickNote;
    this.tvSleepTime = tvSleepTime;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.tvWakeTime = tvWakeTime;
    this.tvWeather = tvWeather;
    this.viewKeepDayNum = viewKeepDayNum;
    this.viewSetTime = viewSetTime;
    this.viewSleepTime = viewSleepTime;
    this.viewState = viewState;
    this.viewWakeTime = viewWakeTime;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no parent to resolve against and the
   * view comes back detached for the caller to place.
   */
  @NonNull
  public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned view is
    // the layout root rather than the parent. A non-null parent still supplies layout params for
    // it.
    View root = inflater.inflate(R.layout.fragment_sleep, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Runs after any attach, so a missing child throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSleepBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    // Leaving this block by normal completion is impossible, because it ends in a return; only a
    // break reaches the code after its closing brace.
    missingId: {
      // Setting id before each lookup keeps it pointing at the view now being sought, so after a
      // break it names exactly the one not found.
      id = R.id.btnAppWhiteList;
      // findChildViewById searches rootView's descendants for this id and returns null when none
      // matches. A match of an unrelated type fails with ClassCastException at this assignment.
      ImageView btnAppWhiteList = ViewBindings.findChildViewById(rootView, id);
      if (btnAppWhiteList == null) {
        break missingId;
      }

      id = R.id.btnState;
      TextView btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.ivCat;
      // Looked up as plain View, so any view type carrying this id is accepted.
      View ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.ivDayNumBottom;
      ImageView ivDayNumBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivDayNumBottom == null) {
        break missingId;
      }

      id = R.id.ivRewardBox;
      ImageView ivRewardBox = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardBox == null) {
        break missingId;
      }

      id = R.id.ivSound;
      SVGAImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      MainLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.svgDreamBall;
      SVGAImageView svgDreamBall = ViewBindings.findChildViewById(rootView, id);
      if (svgDreamBall == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.tvAlarmClock;
      TextView tvAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmClock == null) {
        break missingId;
      }

      id = R.id.tvCatTips;
      TextView tvCatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCatTips == null) {
        break missingId;
      }

      id = R.id.tvClock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      // Example: if the first twelve lookups succeed and tvDate is absent, id holds R.id.tvDate at
      // the break. The error names that id, and the remaining fourteen lookups never run.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDayOfWeek1;
      TextView tvDayOfWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek1 == null) {
        break missingId;
      }

      id = R.id.tvDayOfWeek2;
      TextView tvDayOfWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek2 == null) {
        break missingId;
      }

      id = R.id.tvKeepDayNum;
      TextView tvKeepDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepDayNum == null) {
        break missingId;
      }

      id = R.id.tvSickNote;
      TextView tvSickNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSickNote == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWakeTime;
      TextView tvWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeTime == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.viewKeepDayNum;
      LinearLayoutCompat viewKeepDayNum = ViewBindings.findChildViewById(rootView, id);
      if (viewKeepDayNum == null) {
        break missingId;
      }

      id = R.id.viewSetTime;
      ConstraintLayout viewSetTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSetTime == null) {
        break missingId;
      }

      id = R.id.viewSleepTime;
      LinearLayout viewSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepTime == null) {
        break missingId;
      }

      id = R.id.viewState;
      ConstraintLayout viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        break missingId;
      }

      id = R.id.viewWakeTime;
      LinearLayout viewWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (viewWakeTime == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups return non-null, so the constructor never
      // receives a null child.
      return new FragmentSleepBinding((ConstraintLayout) rootView, btnAppWhiteList, btnState, ivCat,
          ivDayNumBottom, ivRewardBox, ivSound, mainLayout, svgDreamBall, textTime, tvAlarmClock,
          tvCatTips, tvClock, tvDate, tvDayOfWeek1, tvDayOfWeek2, tvKeepDayNum, tvSickNote,
          tvSleepTime, tvTemperature, tvTime, tvWakeTime, tvWeather, viewKeepDayNum, viewSetTime,
          viewSleepTime, viewState, viewWakeTime);
    }
    // Reached only by a break. getResourceName turns the int id into its package:type/entry name
    // so the message is readable. This local shares the label's name, which Java allows because
    // labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of building a binding with a null field, keeps every @NonNull field
    // true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
