/*
 * Binds the views of the dialog_set_alarm_clock layout to typed fields so callers can use them
 * without repeated lookups. The layout has a ConstraintLayout root and six required children.
 * Either inflate overload builds the view tree and hands its root to bind. bind finds every child
 * by id and only then calls the private constructor, so no field of a returned binding is null. A
 * caller may also call bind directly on a root it has already inflated.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;
import com.solnevik.sleep.widgets.wheelview.HourMinuteWheelView;

public final class DialogSetAlarmClockBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnSave;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final XLTextView tvDesc;

  @NonNull
  public final XLTextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final HourMinuteWheelView wheelView;

  private DialogSetAlarmClockBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnSave,
      @NonNull ConstraintLayout contentLayout, @NonNull XLTextView tvDesc,
      @NonNull XLTextView tvTitle, @NonNull View viewLine, @NonNull HourMinuteWheelView wheelView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.contentLayout = contentLayout;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetAlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching the view itself, because with true it
    // would return parent rather than the layout root that bind needs; parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.dialog_set_alarm_clock, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument overload passes
      // null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetAlarmClockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSave;
      // Assigning the result to an XLTextView variable casts it, so a view of another class under
      // this id throws ClassCastException instead of breaking out as missing.
      XLTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      XLTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.wheelView;
      HourMinuteWheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogSetAlarmClockBinding((ConstraintLayout) rootView, btnSave, contentLayout,
          tvDesc, tvTitle, viewLine, wheelView);
    }
    // id still holds the lookup that failed. For example, if btnSave through tvDesc were found, it
    // is R.id.tvTitle, and getResourceName turns it into its full package:id/tvTitle name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
