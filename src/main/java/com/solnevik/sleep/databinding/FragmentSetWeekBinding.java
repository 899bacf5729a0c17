/*
 * Gives typed access to the views of the fragment_set_week layout. inflate builds the tree from
 * that layout and passes its root to bind. bind looks up each of the ten required children by ID,
 * and only then calls the private constructor, which stores them, together with the
 * ConstraintLayout root, in final fields. A caller that inflated the layout itself can call bind
 * directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.ui.ImageCheckBox;

public final class FragmentSetWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivNotWorkDay;

  @NonNull
  public final ImageView ivSandClock;

  @NonNull
  public final ImageView ivWorkDay;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final XLTextView tvDayNum;

  @NonNull
  public final XLTextView tvDesc;

  @NonNull
  public final XLBottomLineTextView tvWorkDayDesc;

  @NonNull
  public final LinearLayoutCompat viewDayNum;

  @NonNull
  public final ImageCheckBox workDayCheckBox;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * constructed binding is ever null.
   */
  private FragmentSetWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivNotWorkDay,
      @NonNull ImageView ivSandClock, @NonNull ImageView ivWorkDay, @NonNull RecyclerView rvWeek,
      @NonNull XLTextView tvDayNum, @NonNull XLTextView tvDesc,
      @NonNull XLBottomLineTextView tvWorkDayDesc, @NonNull LinearLayoutCompat viewDayNum,
      @NonNull ImageCheckBox workDayCheckBox) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivNotWorkDay = ivNotWorkDay;
    this.ivSandClock = ivSandClock;
    this.ivWorkDay = ivWorkDay;
    this.rvWeek = rvWeek;
    this.tvDayNum = tvDayNum;
    this.tvDesc = tvDesc;
    this.tvWorkDayDesc = tvWorkDayDesc;
    this.viewDayNum = viewDayNum;
    this.workDayCheckBox = workDayCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built from the root's layout attributes, and the tree
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is returned; parent only
    // supplies the type of the layout params.
    View root = inflater.inflate(R.layout.fragment_set_week, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetWeekBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so the code after the labeled block can report which lookup failed.
    int id;
    // Lookups run in this order and stop at the first miss. If rvWeek is absent, the break leaves
    // id at R.id.rvWeek, the views after it are never searched, and the four before it are already
    // known to be present.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivNotWorkDay;
      ImageView ivNotWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (ivNotWorkDay == null) {
        break missingId;
      }

      id = R.id.ivSandClock;
      ImageView ivSandClock = ViewBindings.findChildViewById(rootView, id);
      if (ivSandClock == null) {
        break missingId;
      }

      id = R.id.ivWorkDay;
      ImageView ivWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkDay == null) {
        break missingId;
      }

      id = R.id.rvWeek;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.tvDayNum;
      XLTextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      XLTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvWorkDayDesc;
      XLBottomLineTextView tvWorkDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDayDesc == null) {
        break missingId;
      }

      id = R.id.viewDayNum;
      LinearLayoutCompat viewDayNum = ViewBindings.findChildViewById(rootView, id);
      if (viewDayNum == null) {
        break missingId;
      }

      id = R.id.workDayCheckBox;
      ImageCheckBox workDayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (workDayCheckBox == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; a different root type throws
      // ClassCastException rather than the missing-view exception below.
      return new FragmentSetWeekBinding((ConstraintLayout) rootView, contentLayout, ivNotWorkDay,
          ivSandClock, ivWorkDay, rvWeek, tvDayNum, tvDesc, tvWorkDayDesc, viewDayNum,
          workDayCheckBox);
    }
    // Reached only through a break; the resource name of the failing ID makes the exception
    // message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
