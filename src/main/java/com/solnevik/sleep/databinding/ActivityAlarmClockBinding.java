/*
 * Binds the activity_alarm_clock layout to seventeen typed view fields plus its root. inflate
 * creates the tree from the layout and, if asked, adds it to a parent. bind then fetches each
 * child by id in a fixed order, stops at the first one that is absent, and throws with that view's
 * resource name. The private constructor is reached only when all seventeen lookups succeed, so no
 * field of a built instance is null, and none is reassigned after construction.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.ui.ImageSwitch;

public final class ActivityAlarmClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnSave;

  @NonNull
  public final XLTextView btnSetting;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageSwitch switchOpen;

  @NonNull
  public final XLTextView textVolume;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final XLTextView tvAlarmTime;

  @NonNull
  public final XLTextView tvDesc;

  @NonNull
  public final XLTextView tvSoundName;

  @NonNull
  public final XLTextView tvTips;

  @NonNull
  public final ConstraintLayout viewAlarmSound;

  @NonNull
  public final ConstraintLayout viewOpen;

  @NonNull
  public final ConstraintLayout viewSetting;

  @NonNull
  public final ConstraintLayout viewTime;

  @NonNull
  public final ConstraintLayout viewVolume;

  @NonNull
  public final AppCompatSeekBar volumeSeekbar;

  /**
   * Parameters follow the order in which bind looks the views up. Adding a view to the layout
   * means adding a field, a parameter here and a lookup in bind, with matching types.
   */
  private ActivityAlarmClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLTextView btnSave, @NonNull XLTextView btnSetting, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull ImageSwitch switchOpen, @NonNull XLTextView textVolume,
      @NonNull ConstraintLayout titleBar, @NonNull XLTextView tvAlarmTime,
      @NonNull XLTextView tvDesc, @NonNull XLTextView tvSoundName, @NonNull XLTextView tvTips,
      @NonNull ConstraintLayout viewAlarmSound, @NonNull ConstraintLayout viewOpen,
      @NonNull ConstraintLayout viewSetting, @NonNull ConstraintLayout viewTime,
      @NonNull ConstraintLayout viewVolume, @NonNull AppCompatSeekBar volumeSeekbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSetting = btnSetting;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.switchOpen = switchOpen;
    this.textVolume = textVolume;
    this.titleBar = titleBar;
    this.tvAlarmTime = tvAlarmTime;
    this.tvDesc = tvDesc;
    this.tvSoundName = tvSoundName;
    this.tvTips = tvTips;
    this.viewAlarmSound = viewAlarmSound;
    this.viewOpen = viewOpen;
    this.viewSetting = viewSetting;
    this.viewTime = viewTime;
    this.viewVolume = viewVolume;
    this.volumeSeekbar = volumeSeekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call: the view that inflate created, or the one passed to
    // bind.
    return rootView;
  }

  @NonNull
  public static ActivityAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false. If it were true, the inflater would return the
    // parent instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_alarm_clock, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmClockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id an error names: if ivBack and tvTips were both absent, the
      // message would name ivBack, because its lookup comes first and ends the block.
      id = R.id.btnSave;
      XLTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      XLTextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.switchOpen;
      ImageSwitch switchOpen = ViewBindings.findChildViewById(rootView, id);
      if (switchOpen == null) {
        break missingId;
      }

      id = R.id.textVolume;
      XLTextView textVolume = ViewBindings.findChildViewById(rootView, id);
      if (textVolume == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      XLTextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      XLTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSoundName;
      XLTextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      id = R.id.tvTips;
      XLTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewAlarmSound;
      ConstraintLayout viewAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarmSound == null) {
        break missingId;
      }

      id = R.id.viewOpen;
      ConstraintLayout viewOpen = ViewBindings.findChildViewById(rootView, id);
      if (viewOpen == null) {
        break missingId;
      }

      id = R.id.viewSetting;
      ConstraintLayout viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      id = R.id.viewTime;
      ConstraintLayout viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      id = R.id.viewVolume;
      ConstraintLayout viewVolume = ViewBindings.findChildViewById(rootView, id);
      if (viewVolume == null) {
        break missingId;
      }

      id = R.id.volumeSeekbar;
      // The declared type is checked only by the assignment; a view with this id but a different
      // class would make the cast inside the lookup fail rather than fall through to the
      // missing-view error.
      AppCompatSeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type throws
      // a ClassCastException here instead of the missing-view error below.
      return new ActivityAlarmClockBinding((ConstraintLayout) rootView, btnSave, btnSetting, ivArrow,
          ivBack, switchOpen, textVolume, titleBar, tvAlarmTime, tvDesc, tvSoundName, tvTips,
          viewAlarmSound, viewOpen, viewSetting, viewTime, viewVolume, volumeSeekbar);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // the view even though the stored id is only a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing required view fail at bind time, rather than surfacing later
    // as a null field at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
