/*
 * Binds the item_alarm_clock_sound layout, exposing its ConstraintLayout root and ten child views.
 * These are a Barrier, the checkBox, three images, two text views, the viewLock and viewPrice
 * containers and a SoundWaveView. Both inflate overloads end in bind, which resolves each child by
 * id in constructor-parameter order and stops at the first one missing. A finished binding
 * therefore holds all ten views, each non-null and final, tied to the one root.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SoundWaveView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.ui.ImageCheckBox;

public final class ItemAlarmClockSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is looked up like any other child, so it must carry R.id.barrier in the layout
   * even though it only positions other views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final XLTextView tvItem;

  @NonNull
  public final TextView tvPrice;

  /**
   * viewLock and viewPrice share the LinearLayoutCompat type but are separate views found by
   * different ids.
   */
  @NonNull
  public final LinearLayoutCompat viewLock;

  @NonNull
  public final LinearLayoutCompat viewPrice;

  @NonNull
  public final SoundWaveView waveView;

  private ItemAlarmClockSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageCheckBox checkBox, @NonNull ImageView ivBg,
      @NonNull ImageView ivPayType, @NonNull ImageView ivSound, @NonNull XLTextView tvItem,
      @NonNull TextView tvPrice, @NonNull LinearLayoutCompat viewLock,
      @NonNull LinearLayoutCompat viewPrice, @NonNull SoundWaveView waveView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.checkBox = checkBox;
    this.ivBg = ivBg;
    this.ivPayType = ivPayType;
    this.ivSound = ivSound;
    this.tvItem = tvItem;
    this.tvPrice = tvPrice;
    this.viewLock = viewLock;
    this.viewPrice = viewPrice;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmClockSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmClockSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the inflated root, not parent, is returned and bound; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_alarm_clock_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmClockSoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    // Ten lookups run in field order. If both ivSound and waveView are missing, id holds
    // R.id.ivSound at the break, so only ivSound is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.checkBox;
      ImageCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivPayType;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.tvItem;
      XLTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.viewLock;
      LinearLayoutCompat viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      LinearLayoutCompat viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.waveView;
      SoundWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemAlarmClockSoundBinding((ConstraintLayout) rootView, barrier, checkBox, ivBg,
          ivPayType, ivSound, tvItem, tvPrice, viewLock, viewPrice, waveView);
    }
    // Reached only through a break, never after a full set of successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
