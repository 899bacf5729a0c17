/*
 * Gives typed access to the views of the layout_new_nap_alarm resource, whose root is an
 * AlarmClockView. Either inflate overload creates the tree and passes its root to bind. bind casts
 * the root, looks up four children by ID and builds the instance through the private constructor.
 * The private rootView and the public alarmClockView end up as the same object.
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

public final class LayoutNewNapAlarmBinding implements ViewBinding {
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

  private LayoutNewNapAlarmBinding(@NonNull AlarmClockView rootView,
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
  public static LayoutNewNapAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewNapAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root itself. The parent, when given, only
    // supplies layout parameters until the root is added below.
    View root = inflater.inflate(R.layout.layout_new_nap_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewNapAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is not searched for by ID because findChildViewById looks only at descendants. A
      // root that is not an AlarmClockView throws ClassCastException here.
      AlarmClockView alarmClockView = (AlarmClockView) rootView;

      // The first of ivTitle, swipeView, tvDesc and tvTime found missing stops the lookups, and id
      // keeps its value for the error message.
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

      return new LayoutNewNapAlarmBinding((AlarmClockView) rootView, alarmClockView, ivTitle,
          swipeView, tvDesc, tvTime);
    }
    // Turns the remembered numeric ID into its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
