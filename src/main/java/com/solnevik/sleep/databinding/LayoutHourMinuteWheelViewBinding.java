/*
 * Binds the layout_hour_minute_wheel_view tree, whose root is a LinearLayoutCompat, to typed
 * fields for two PickerRecyclerView wheels and a TextView. inflate builds the tree and passes its
 * root to bind; bind resolves the hour wheel, the minute wheel and the text in that order and
 * either returns a holder with all three set or throws naming the first id it could not find.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import me.simple.picker.PickerRecyclerView;

public final class LayoutHourMinuteWheelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PickerRecyclerView hourView;

  @NonNull
  public final PickerRecyclerView minuteView;

  @NonNull
  public final TextView tvHour;

  private LayoutHourMinuteWheelViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PickerRecyclerView hourView, @NonNull PickerRecyclerView minuteView,
      @NonNull TextView tvHour) {
    this.rootView = rootView;
    this.hourView = hourView;
    this.minuteView = minuteView;
    this.tvHour = tvHour;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHourMinuteWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHourMinuteWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root while attach stays false, so the returned view is
    // the root; when attachToParent is true the root is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_hour_minute_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHourMinuteWheelViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.hourView;
      PickerRecyclerView hourView = ViewBindings.findChildViewById(rootView, id);
      if (hourView == null) {
        break missingId;
      }

      id = R.id.minuteView;
      PickerRecyclerView minuteView = ViewBindings.findChildViewById(rootView, id);
      if (minuteView == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      // The cast makes a root of any type other than LinearLayoutCompat fail with
      // ClassCastException, even when all three children were found.
      return new LayoutHourMinuteWheelViewBinding((LinearLayoutCompat) rootView, hourView,
          minuteView, tvHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
