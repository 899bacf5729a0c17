/*
 * Turns the activity_model_setting layout into typed references to its root and five child views.
 * Both inflate overloads end in bind, which can also take a root inflated elsewhere. bind finds
 * each child by id in a fixed order and builds the holder only after all five are found, so a
 * returned binding has every field set. The first absent id stops the lookup with a
 * NullPointerException naming that id.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.building.BuildingRecyclerView;

/** Model setting page. */
public final class ActivityModelSettingBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final ImageView ivPermission;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final XLTextView titleBarTitle;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private ActivityModelSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView brv, @NonNull ImageView ivPermission,
      @NonNull ConstraintLayout titleBar, @NonNull ImageView titleBarBack,
      @NonNull XLTextView titleBarTitle) {
    this.rootView = rootView;
    this.brv = brv;
    this.ivPermission = ivPermission;
    this.titleBar = titleBar;
    this.titleBarBack = titleBarBack;
    this.titleBarTitle = titleBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching it. Attaching is done separately below, and when attachToParent is true parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_model_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    // For example, if brv is found but ivPermission is not, id is R.id.ivPermission on exit.
    missingId: {
      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.ivPermission;
      ImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarBack;
      ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.titleBarTitle;
      XLTextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      return new ActivityModelSettingBinding((ConstraintLayout) rootView, brv, ivPermission,
          titleBar, titleBarBack, titleBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
