/*
 * Holds typed references to the views of the activity_flip_clock layout, so callers can use them
 * without repeated lookups. Either inflate method builds the view tree and hands its root to bind.
 * bind looks up twenty-three child views by ID in a fixed order and, only if all are found, passes
 * them with the root to the private constructor. Every field is final and set once. If the layout
 * lacks any of the IDs, bind throws instead of returning a partly filled object, and the message
 * names the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.flip.FlipClockView;
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class ActivityFlipClockBinding implements ViewBinding {
  /**
   * The view bind was given, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a layout whose top element is another type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once from bind's lookup and is never null after
   * construction, because bind throws rather than build a binding with a missing view.
   */
  @NonNull
  public final ImageView btnClock;

  @NonNull
  public final ImageView btnFSP;

  @NonNull
  public final ImageView btnMusic;

  @NonNull
  public final ImageView btnTheme;

  /**
   * Typed as the SVGA player's image view; bind assigns the looked-up view to this type, so a view
   * of another class under this ID fails with a ClassCastException.
   */
  @NonNull
  public final SVGAImageView catView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FlipClockView flipClockView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFSPStatus;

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
  public final ImageView ivToggle;

  @NonNull
  public final ConstraintLayout themeBottomBar;

  @NonNull
  public final ConstraintLayout themeView;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final MWTextView tvDate;

  @NonNull
  public final MWTextView tvFlipType;

  @NonNull
  public final LinearLayoutCompat viewAlarmTime;

  @NonNull
  public final TextView viewNotSetAlarm;

  @NonNull
  public final LinearLayoutCompat viewToggle;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores each argument unchanged in
   * the matching field.
   */
  private ActivityFlipClockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClock,
      @NonNull ImageView btnFSP, @NonNull ImageView btnMusic, @NonNull ImageView btnTheme,
      @NonNull SVGAImageView catView, @NonNull ConstraintLayout contentView,
      @NonNull FlipClockView flipClockView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFSPStatus, @NonNull ImageView ivTheme1, @NonNull ImageView ivTheme2,
      @NonNull ImageView ivTheme3, @NonNull ImageView ivTheme4, @NonNull ImageView ivTheme5,
      @NonNull ImageView ivToggle, @NonNull ConstraintLayout themeBottomBar,
      @NonNull ConstraintLayout themeView, @NonNull TextView tvAlarmTime, @NonNull MWTextView tvDate,
      @NonNull MWTextView tvFlipType, @NonNull LinearLayoutCompat viewAlarmTime,
      @NonNull TextView viewNotSetAlarm, @NonNull LinearLayoutCompat viewToggle) {
    this.rootView = rootView;
    this.btnClock = btnClock;
    this.btnFSP = btnFSP;
    this.btnMusic = btnMusic;
    this.btnTheme = btnTheme;
    this.catView = catView;
    this.contentView = contentView;
    this.flipClockView = flipClockView;
    this.ivBack = ivBack;
    this.ivFSPStatus = ivFSPStatus;
    this.ivTheme1 = ivTheme1;
    this.ivTheme2 = ivTheme2;
    this.ivTheme3 = ivTheme3;
    this.ivTheme4 = ivTheme4;
    this.ivTheme5 = ivTheme5;
    this.ivToggle = ivToggle;
    this.themeBottomBar = themeBottomBar;
    this.themeView = themeView;
    this.tvAlarmTime = tvAlarmTime;
    this.tvDate = tvDate;
    this.tvFlipType = tvFlipType;
    this.viewAlarmTime = viewAlarmTime;
    this.viewNotSetAlarm = viewNotSetAlarm;
    this.viewToggle = viewToggle;
  }

  /**
   * Returns the very object passed to bind, not a copy or a fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller must place the
   * returned root itself.
   */
  @NonNull
  public static ActivityFlipClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlipClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root; a non-null
    // parent is still used to build that root's layout params.
    View root = inflater.inflate(R.layout.activity_flip_clock, parent, false);
    // Attaching is done here instead of by the inflater; parent must be non-null whenever
    // attachToParent is true, because it is dereferenced on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    // Child lookups happen after attaching, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFlipClockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup breaks out of this labeled block on its first null, which skips the return and
    // lets control fall through to the throw below; success leaves only through the return inside.
    missingId: {
      // id is declared outside the block so that after a break it still holds the ID of the lookup
      // that failed.
      id = R.id.btnClock;
      // Searches the descendants of rootView for this ID; lookups run in field order and stop at
      // the first miss, so later IDs are never checked.
      ImageView btnClock = ViewBindings.findChildViewById(rootView, id);
      if (btnClock == null) {
        break missingId;
      }

      id = R.id.btnFSP;
      ImageView btnFSP = ViewBindings.findChildViewById(rootView, id);
      if (btnFSP == null) {
        break missingId;
      }

      id = R.id.btnMusic;
      ImageView btnMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnMusic == null) {
        break missingId;
      }

      id = R.id.btnTheme;
      ImageView btnTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme == null) {
        break missingId;
      }

      id = R.id.catView;
      SVGAImageView catView = ViewBindings.findChildViewById(rootView, id);
      if (catView == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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

      id = R.id.ivFSPStatus;
      ImageView ivFSPStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFSPStatus == null) {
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

      id = R.id.ivToggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.themeBottomBar;
      ConstraintLayout themeBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (themeBottomBar == null) {
        break missingId;
      }

      id = R.id.themeView;
      ConstraintLayout themeView = ViewBindings.findChildViewById(rootView, id);
      if (themeView == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MWTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFlipType;
      MWTextView tvFlipType = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipType == null) {
        break missingId;
      }

      id = R.id.viewAlarmTime;
      LinearLayoutCompat viewAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarmTime == null) {
        break missingId;
      }

      id = R.id.viewNotSetAlarm;
      TextView viewNotSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (viewNotSetAlarm == null) {
        break missingId;
      }

      id = R.id.viewToggle;
      LinearLayoutCompat viewToggle = ViewBindings.findChildViewById(rootView, id);
      if (viewToggle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned views; the cast requires the layout's
      // root element to be a ConstraintLayout.
      return new ActivityFlipClockBinding((ConstraintLayout) rootView, btnClock, btnFSP, btnMusic,
          btnTheme, catView, contentView, flipClockView, ivBack, ivFSPStatus, ivTheme1, ivTheme2,
          ivTheme3, ivTheme4, ivTheme5, ivToggle, themeBottomBar, themeView, tvAlarmTime, tvDate,
          tvFlipType, viewAlarmTime, viewNotSetAlarm, viewToggle);
    }
    // Turns the numeric ID into its resource name for the message. Example: if ivTheme3 is absent
    // after ivTheme1 and ivTheme2 were found, id is R.id.ivTheme3 and the name has the form
    // package:id/ivTheme3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException instead of returning null, so callers never receive a binding
    // with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
