/*
 * Binds the activity_inner_setting layout, holding a Button and a TitleBar2 found by id beneath a
 * ConstraintLayout root. Instances come only from bind, reached directly or through either inflate
 * method, and bind builds one only if both ids resolve.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.TitleBar2;

public final class ActivityInnerSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClearCancelSleepTime;

  @NonNull
  public final TitleBar2 titleBar;

  private ActivityInnerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClearCancelSleepTime, @NonNull TitleBar2 titleBar) {
    this.rootView = rootView;
    this.btnClearCancelSleepTime = btnClearCancelSleepTime;
    this.titleBar = titleBar;
  }

  /**
   * Covariant override of ViewBinding.getRoot; it returns the root as a ConstraintLayout, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInnerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityInnerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inner_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInnerSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The Button is searched first, so when both views are absent the exception names
      // btnClearCancelSleepTime.
      id = R.id.btnClearCancelSleepTime;
      Button btnClearCancelSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCancelSleepTime == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar2 titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityInnerSettingBinding((ConstraintLayout) rootView, btnClearCancelSleepTime,
          titleBar);
    }
    // id still holds the failing id from the break, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
