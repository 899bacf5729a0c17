/*
 * Binds an inflated layout to four of its descendants: a start ImageView, an alarm-time TextView
 * with its LinearLayoutCompat, and a TextPickerView. inflate creates the layout and passes the
 * root to bind. bind looks up the four ids in order, throws naming the first one absent, and
 * otherwise builds the binding around the root cast to ConstraintLayout.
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

import com.solnevik.sleep.R;

import me.simple.picker.widget.TextPickerView;

public final class FragmentTimingNapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final LinearLayoutCompat viewAlarmTime;

  /**
   * Typed as the picker library's TextPickerView, so its picker methods are reachable through this
   * field directly.
   */
  @NonNull
  public final TextPickerView wheelView;

  private FragmentTimingNapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnStart,
      @NonNull TextView tvAlarmTime, @NonNull LinearLayoutCompat viewAlarmTime,
      @NonNull TextPickerView wheelView) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.tvAlarmTime = tvAlarmTime;
    this.viewAlarmTime = viewAlarmTime;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimingNapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimingNapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout root is returned; attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_timing_nap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimingNapBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Example: if tvAlarmTime is absent, btnStart is found, the second lookup breaks with id set
      // to R.id.tvAlarmTime, and viewAlarmTime and wheelView are never looked up.
      id = R.id.btnStart;
      ImageView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.viewAlarmTime;
      LinearLayoutCompat viewAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarmTime == null) {
        break missingId;
      }

      id = R.id.wheelView;
      // A view under this id that is not a TextPickerView fails with ClassCastException on
      // assignment, not with the missing-view error.
      TextPickerView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Only reached with all four children non-null. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentTimingNapBinding((ConstraintLayout) rootView, btnStart, tvAlarmTime,
          viewAlarmTime, wheelView);
    }
    // Reached only by a break; id still holds the failed lookup's id, which becomes the readable
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
