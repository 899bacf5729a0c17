/*
 * Binds the dialog_timer layout to four required child views plus its ConstraintLayout root. The
 * inflate overloads create the view tree and pass its root to bind, which looks up each id in
 * order and builds the instance only when none is missing; otherwise it throws with the missing
 * id's resource name.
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
import com.solnevik.sleep.widgets.textview.MWTextView;
import com.solnevik.sleep.widgets.wheelview.HourMinuteWheelView;

public final class DialogTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView text;

  @NonNull
  public final MWTextView tvTitle;

  @NonNull
  public final HourMinuteWheelView wheelView;

  /**
   * Private, so every instance comes from bind with all four references already checked non-null.
   */
  private DialogTimerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChecked,
      @NonNull TextView text, @NonNull MWTextView tvTitle,
      @NonNull HourMinuteWheelView wheelView) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.text = text;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so root is always the layout's own top view; a non-null
    // parent still lends its LayoutParams to it.
    View root = inflater.inflate(R.layout.dialog_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimerBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the error path after the labeled block can name whichever
    // view was missing first.
    int id;
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MWTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheelView;
      // The lookup casts to HourMinuteWheelView, so a view of another class with this id fails
      // with ClassCastException.
      HourMinuteWheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      return new DialogTimerBinding((ConstraintLayout) rootView, ivChecked, text, tvTitle,
          wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
