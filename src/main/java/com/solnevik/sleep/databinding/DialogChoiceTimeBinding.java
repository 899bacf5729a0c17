/*
 * Binds the dialog_choice_time layout: a ConstraintLayout root with five required descendants,
 * among them a BuildingRecyclerView from an outside library. Callers inflate through either
 * inflate method, and both end in bind. bind resolves each id in turn, throws on the first one
 * that is missing, and otherwise constructs the binding with every field filled.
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

import me.simple.building.BuildingRecyclerView;

public final class DialogChoiceTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brvTimeView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget class under this id satisfies the lookup, while the other
   * fields need their specific types.
   */
  @NonNull
  public final View viewLine;

  private DialogChoiceTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView brvTimeView, @NonNull TextView btnSave,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.brvTimeView = brvTimeView;
    this.btnSave = btnSave;
    this.contentLayout = contentLayout;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choice_time, parent, false);
    if (attachToParent) {
      // This runs only on request, and a null parent makes it throw NullPointerException after
      // inflation but before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.brvTimeView;
      BuildingRecyclerView brvTimeView = ViewBindings.findChildViewById(rootView, id);
      if (brvTimeView == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // contentLayout is a second ConstraintLayout inside the root; the root itself cannot be
      // found this way, since the search starts at its children.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogChoiceTimeBinding((ConstraintLayout) rootView, brvTimeView, btnSave,
          contentLayout, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
