/*
 * Binds the dialog_buy_alarm_sound layout to its description, sound-name and title text views. The
 * inflate methods create the tree and delegate to bind. bind looks up each view by id and either
 * builds the binding with all three or throws a NullPointerException naming the first id it cannot
 * find. getRoot returns the ConstraintLayout that bind received.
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

public final class DialogBuyAlarmSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSoundName;

  @NonNull
  public final SuYuanTextView tvTitle;

  /**
   * tvDesc and tvSoundName are both TextView, so passing them in swapped order would still compile
   * yet wire each field to the other view.
   */
  private DialogBuyAlarmSoundBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvSoundName, @NonNull SuYuanTextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvSoundName = tvSoundName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyAlarmSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyAlarmSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_alarm_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyAlarmSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in the order tvDesc, tvSoundName, tvTitle. When several views are missing,
      // the error names the earliest one in that order.
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSoundName;
      TextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBuyAlarmSoundBinding((ConstraintLayout) rootView, tvDesc, tvSoundName,
          tvTitle);
    }
    // Because every path that reaches here comes from a break, id never holds a stale value from a
    // lookup that succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
