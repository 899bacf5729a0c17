/*
 * Inflates the target-setting screen layout and exposes ten child views: three text buttons, three
 * images, two XLTextView labels, a ViewPager2 and a plain View. Both inflate overloads pass the
 * inflated root to bind. bind finds the ten views in declaration order and builds the holder only
 * when all exist, so no field is ever null. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * Holds the views of R.layout.activity_set_target. Every field is non-null once bind returns.
 */
public final class ActivitySetTargetBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout to fill this, so the layout root must be that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBackPage;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIndicator1;

  @NonNull
  public final ImageView ivIndicator2;

  @NonNull
  public final XLTextView tvBottom;

  @NonNull
  public final XLTextView tvRemainCount;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as plain View, so any widget with this id passes the lookup; unlike the other fields, it
   * cannot fail on a class mismatch.
   */
  @NonNull
  public final View viewSave;

  /**
   * Private, so holders come only from bind after all ten lookups succeed.
   */
  private ActivitySetTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBackPage, @NonNull TextView btnNext, @NonNull TextView btnSave,
      @NonNull ImageView ivBack, @NonNull ImageView ivIndicator1, @NonNull ImageView ivIndicator2,
      @NonNull XLTextView tvBottom, @NonNull XLTextView tvRemainCount,
      @NonNull ViewPager2 viewPager, @NonNull View viewSave) {
    this.rootView = rootView;
    this.btnBackPage = btnBackPage;
    this.btnNext = btnNext;
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.ivIndicator1 = ivIndicator1;
    this.ivIndicator2 = ivIndicator2;
    this.tvBottom = tvBottom;
    this.tvRemainCount = tvRemainCount;
    this.viewPager = viewPager;
    this.viewSave = viewSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind needs; parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.activity_set_target, parent, false);
    // The parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetTargetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    // Order is btnBackPage, btnNext, btnSave, ivBack, ivIndicator1, ivIndicator2, tvBottom,
    // tvRemainCount, viewPager, viewSave. If ivIndicator2 is missing, the five views before it are
    // found, id holds R.id.ivIndicator2, and the last four are never searched.
    missingId: {
      id = R.id.btnBackPage;
      TextView btnBackPage = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPage == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIndicator1;
      ImageView ivIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator1 == null) {
        break missingId;
      }

      id = R.id.ivIndicator2;
      ImageView ivIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator2 == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      // A view with this id that is not an XLTextView throws ClassCastException at this
      // assignment.
      XLTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvRemainCount;
      XLTextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSave;
      View viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      // Only reached after all ten views were found; the root cast is the last thing that can
      // fail.
      return new ActivitySetTargetBinding((ConstraintLayout) rootView, btnBackPage, btnNext,
          btnSave, ivBack, ivIndicator1, ivIndicator2, tvBottom, tvRemainCount, viewPager,
          viewSave);
    }
    // Only the failure path looks up the id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
