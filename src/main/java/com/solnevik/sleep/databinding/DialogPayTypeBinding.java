/*
 * Exposes the brv BuildingRecyclerView and the btnOk TextView of R.layout.dialog_pay_type. Both
 * inflate overloads pass the inflated root to bind. bind builds the instance through the private
 * constructor once both views are found. Otherwise it throws a NullPointerException naming the
 * first missing one.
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

/**
 * Holds the views of R.layout.dialog_pay_type. Every field is non-null once bind returns.
 */
public final class DialogPayTypeBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so another root type fails that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final TextView btnOk;

  private DialogPayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView brv, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.brv = brv;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind needs. The parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.dialog_pay_type, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayTypeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    missingId: {
      id = R.id.brv;
      // The generic result is cast to BuildingRecyclerView on assignment, so a mismatched view
      // type throws ClassCastException.
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      return new DialogPayTypeBinding((ConstraintLayout) rootView, brv, btnOk);
    }
    // brv is checked before btnOk, so brv is named when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
