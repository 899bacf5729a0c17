/*
 * Binds the dialog_alarm_clock_permission layout: a BuildingRecyclerView list, a description
 * TextView and a title in the app's SuYuanTextView widget are located by id under the root
 * ConstraintLayout. Both inflate overloads end in bind. bind fills the final fields through the
 * private constructor, or throws a NullPointerException naming the first absent id.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SuYuanTextView;

import me.simple.building.BuildingRecyclerView;

public final class DialogAlarmClockPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final TextView tvDesc;

  /**
   * Declared as SuYuanTextView, so the tvTitle element in the layout must be that widget type for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final SuYuanTextView tvTitle;

  private DialogAlarmClockPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView brv, @NonNull TextView tvDesc,
      @NonNull SuYuanTextView tvTitle) {
    this.rootView = rootView;
    this.brv = brv;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmClockPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmClockPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the parent only supplies layout params; attaching,
    // if requested, is the separate addView step.
    View root = inflater.inflate(R.layout.dialog_alarm_clock_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmClockPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one's id is reported.
    int id;
    missingId: {
      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      // Reached only after brv is found; if tvDesc is missing, id now holds its id and the error
      // reports tvDesc.
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAlarmClockPermissionBinding((ConstraintLayout) rootView, brv, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
