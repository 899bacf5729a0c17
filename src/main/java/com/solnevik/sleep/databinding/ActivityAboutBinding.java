/*
 * Wraps the views of the activity_about layout in typed fields so callers skip repeated id
 * lookups. Both inflate overloads build the view tree and hand it to bind, which finds each
 * required child by id. Only after every child is found does bind call the private constructor, so
 * each field of a returned instance holds a view.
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
import com.solnevik.sleep.widgets.TitleBar;

import me.simple.building.BuildingRecyclerView;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView brv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.brv = brv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives the root no layout parameters from a parent and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters; attaching is done by addView
    // below, so the inflater's attach flag stays false.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, brv, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
