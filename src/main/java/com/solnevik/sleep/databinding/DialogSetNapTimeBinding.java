/*
 * Turns the dialog_set_nap_time layout into an object that holds its ConstraintLayout root and six
 * required child views, each typed as the layout declares it. bind looks up each child by id in a
 * fixed order and constructs the binding only once all six are found. The first child that is not
 * found stops the lookups and is reported by resource name in a NullPointerException, so a caller
 * never receives a partly filled binding.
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
import com.solnevik.sleep.widgets.DatePickerView;
import com.solnevik.sleep.widgets.SuYuanTextView;

public final class DialogSetNapTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTop;

  /**
   * Typed as the app's own DatePickerView, so the view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final DatePickerView pickerView;

  @NonNull
  public final SuYuanTextView tvTitle;

  private DialogSetNapTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStart,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivBottom,
      @NonNull ImageView ivTop, @NonNull DatePickerView pickerView,
      @NonNull SuYuanTextView tvTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.contentLayout = contentLayout;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.pickerView = pickerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetNapTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetNapTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; attaching it afterwards
    // with addView still leaves bind working on that root rather than on parent.
    View root = inflater.inflate(R.layout.dialog_set_nap_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetNapTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnStart;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.pickerView;
      DatePickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast here, so a root whose class is not ConstraintLayout fails with
      // ClassCastException only after every lookup has succeeded.
      return new DialogSetNapTimeBinding((ConstraintLayout) rootView, btnStart, contentLayout,
          ivBottom, ivTop, pickerView, tvTitle);
    }
    // Example: if only ivTop is absent, btnStart through ivBottom pass, id is R.id.ivTop at the
    // break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
