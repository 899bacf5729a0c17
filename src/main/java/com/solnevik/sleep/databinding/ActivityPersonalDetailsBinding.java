/*
 * Turns the activity_personal_details layout into a holder of typed, final references to its root
 * ConstraintLayout and five named descendants. Both inflate overloads inflate the layout and then
 * call bind. bind looks up each id in a fixed order and either returns a holder with every field
 * set or throws, naming the first id it could not find.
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

public final class ActivityPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  /**
   * Held as the custom XLTextView type, which bind enforces when it assigns the lookup result.
   */
  @NonNull
  public final XLTextView btnOk;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final XLTextView tvTitle;

  /**
   * Private; only bind calls it, once every view has been found.
   */
  private ActivityPersonalDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView brv, @NonNull XLTextView btnOk, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout topBar, @NonNull XLTextView tvTitle) {
    this.rootView = rootView;
    this.brv = brv;
    this.btnOk = btnOk;
    this.ivBack = ivBack;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so root is the inflated layout itself; attaching, if
    // requested, happens below.
    View root = inflater.inflate(R.layout.activity_personal_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      // The ids are checked alphabetically (brv, btnOk, ivBack, topBar, tvTitle); if both btnOk
      // and tvTitle are absent, the exception names btnOk.
      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.btnOk;
      // If the view with this id is not an XLTextView, the assignment throws ClassCastException
      // rather than breaking out to the missing-view path.
      XLTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups pass.
      return new ActivityPersonalDetailsBinding((ConstraintLayout) rootView, brv, btnOk, ivBack,
          topBar, tvTitle);
    }
    // getResourceName supplies the full package:type/entry name of the failing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
