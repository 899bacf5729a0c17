/*
 * Exposes the five required views of the dialog_coin_not_enough layout as final fields on a
 * ConstraintLayout root. Either inflate call leads to bind, which resolves each id in alphabetical
 * field order. It stops with a NullPointerException at the first id it cannot find and otherwise
 * calls the private constructor, so an existing instance always has all five views.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class DialogCoinNotEnoughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MWTextView btnLeft;

  /**
   * Despite the btn prefix, this is a LinearLayoutCompat container, not a text view, while btnLeft
   * is an MWTextView; callers must treat the two differently.
   */
  @NonNull
  public final LinearLayoutCompat btnRight;

  /**
   * A ConstraintLayout found below the root, and a different view from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MWTextView tvTitle;

  private DialogCoinNotEnoughBinding(@NonNull ConstraintLayout rootView,
      @NonNull MWTextView btnLeft, @NonNull LinearLayoutCompat btnRight,
      @NonNull ConstraintLayout contentView, @NonNull TextView tvDesc, @NonNull MWTextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contentView = contentView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is created detached, and the caller
    // adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coin_not_enough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinNotEnoughBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnLeft;
      MWTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      LinearLayoutCompat btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MWTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root's type is not checked until this cast, so a root that is not a ConstraintLayout
      // passes every lookup and only then fails with ClassCastException.
      return new DialogCoinNotEnoughBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          contentView, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
