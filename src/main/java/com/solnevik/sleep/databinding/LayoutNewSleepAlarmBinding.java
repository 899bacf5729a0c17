/*
 * Binds the layout_new_sleep_alarm resource, whose root is an AlarmClockView, to typed fields. The
 * inflate overloads create the tree and hand the root to bind. bind casts that root, finds
 * ivTitle, swipeView, tvDesc and tvTime by ID, and passes everything to the private constructor.
 * The private rootView and the public alarmClockView hold the same object.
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

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.AlarmClockView;

public final class LayoutNewSleepAlarmBinding implements ViewBinding {
  @NonNull
  private final AlarmClockView rootView;

  @NonNull
  public final AlarmClockView alarmClockView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ConstraintLayout swipeView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  private LayoutNewSleepAlarmBinding(@NonNull AlarmClockView rootView,
      @NonNull AlarmClockView alarmClockView, @NonNull ImageView ivTitle,
      @NonNull ConstraintLayout swipeView, @NonNull TextView tvDesc, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.alarmClockView = alarmClockView;
    this.ivTitle = ivTitle;
    this.swipeView = swipeView;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public AlarmClockView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewSleepAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewSleepAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back; addView then
    // attaches it only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.layout_new_sleep_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewSleepAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Cast first, because findChildViewById never matches the root itself; a root of another
      // type throws ClassCastException before any lookup.
      AlarmClockView alarmClockView = (AlarmClockView) rootView;

      // Lookups stop at the first missing child. If swipeView and tvTime were both absent, the
      // error would name swipeView.
      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.swipeView;
      ConstraintLayout swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutNewSleepAlarmBinding((AlarmClockView) rootView, alarmClockView, ivTitle,
          swipeView, tvDesc, tvTime);
    }
    // id still holds the failed lookup, so getResourceName names that child in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
