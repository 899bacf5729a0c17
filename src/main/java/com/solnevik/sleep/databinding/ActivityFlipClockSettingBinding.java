/*
 * Holds typed references to the views of the activity_flip_clock_setting layout. Both inflate
 * methods inflate the layout and pass its root to bind. bind looks up eleven child views by ID in
 * a fixed order and builds the binding only when all are present. If one is absent, bind throws
 * and names the first missing ID, so a returned binding never has a null field.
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
import com.solnevik.sleep.widgets.flip.FlipClockView;
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class ActivityFlipClockSettingBinding implements ViewBinding {
  /**
   * The root passed to bind, cast there to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * Typed as MWTextView; a view of another class under this ID makes bind's assignment fail with a
   * ClassCastException.
   */
  @NonNull
  public final MWTextView btnApply;

  @NonNull
  public final FlipClockView flipClockView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTheme1;

  @NonNull
  public final ImageView ivTheme2;

  @NonNull
  public final ImageView ivTheme3;

  @NonNull
  public final ImageView ivTheme4;

  @NonNull
  public final ImageView ivTheme5;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final MWTextView tvDate;

  /**
   * Called only from bind once every lookup has succeeded; it stores each argument unchanged.
   */
  private ActivityFlipClockSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull MWTextView btnApply,
      @NonNull FlipClockView flipClockView, @NonNull ImageView ivBack, @NonNull ImageView ivTheme1,
      @NonNull ImageView ivTheme2, @NonNull ImageView ivTheme3, @NonNull ImageView ivTheme4,
      @NonNull ImageView ivTheme5, @NonNull ImageView ivVip, @NonNull MWTextView tvDate) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnApply = btnApply;
    this.flipClockView = flipClockView;
    this.ivBack = ivBack;
    this.ivTheme1 = ivTheme1;
    this.ivTheme2 = ivTheme2;
    this.ivTheme3 = ivTheme3;
    this.ivTheme4 = ivTheme4;
    this.ivTheme5 = ivTheme5;
    this.ivVip = ivVip;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlipClockSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlipClockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root itself; attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.activity_flip_clock_setting, parent, false);
    // Requires a non-null parent when attachToParent is true, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlipClockSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out of this block, skipping the return so control reaches the
    // throw; id keeps the ID of the lookup that failed.
    missingId: {
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnApply;
      MWTextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.flipClockView;
      FlipClockView flipClockView = ViewBindings.findChildViewById(rootView, id);
      if (flipClockView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTheme1;
      ImageView ivTheme1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme1 == null) {
        break missingId;
      }

      id = R.id.ivTheme2;
      ImageView ivTheme2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme2 == null) {
        break missingId;
      }

      id = R.id.ivTheme3;
      ImageView ivTheme3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme3 == null) {
        break missingId;
      }

      id = R.id.ivTheme4;
      ImageView ivTheme4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme4 == null) {
        break missingId;
      }

      id = R.id.ivTheme5;
      ImageView ivTheme5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme5 == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if ivVip is absent, tvDate is never searched and the
      // message names ivVip.
      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MWTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast requires the layout's root
      // element to be a ConstraintLayout.
      return new ActivityFlipClockSettingBinding((ConstraintLayout) rootView, bottomBar, btnApply,
          flipClockView, ivBack, ivTheme1, ivTheme2, ivTheme3, ivTheme4, ivTheme5, ivVip, tvDate);
    }
    // Converts the failing numeric ID to a name of the form package:id/entry, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
