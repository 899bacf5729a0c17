/*
 * Binds the three child views of the activity_choice_dormitory_type layout, whose root is a
 * ConstraintLayout, to final typed fields. inflate builds the tree and passes its root to bind.
 * bind looks up brv, btnOk and titleBar in that order and throws with the first absent id, so only
 * a complete set reaches the private constructor.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.TitleBar2;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.building.BuildingRecyclerView;

public final class ActivityChoiceDormitoryTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final XLTextView btnOk;

  @NonNull
  public final TitleBar2 titleBar;

  private ActivityChoiceDormitoryTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView brv, @NonNull XLTextView btnOk, @NonNull TitleBar2 titleBar) {
    this.rootView = rootView;
    this.brv = brv;
    this.btnOk = btnOk;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceDormitoryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceDormitoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's root rather than parent; if
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_choice_dormitory_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceDormitoryTypeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the missing view's id and skips every later lookup.
    missingId: {
      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.btnOk;
      XLTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar2 titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws even after all three lookups
      // succeed.
      return new ActivityChoiceDormitoryTypeBinding((ConstraintLayout) rootView, brv, btnOk,
          titleBar);
    }
    // For example, a missing btnOk gives a message ending in id/btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
