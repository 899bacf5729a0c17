/*
 * Binds the dialog_target_interrupt layout: inflate builds the view tree and hands its root to
 * bind, which resolves five required child views in order and returns a binding only when all
 * exist. A missing id ends bind with an exception naming it, so each public field of a returned
 * binding is non-null and refers to a view inside getRoot.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SuYuanTextView;

public final class DialogTargetInterruptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final SuYuanTextView tvTitle;

  private DialogTargetInterruptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
      @NonNull ConstraintLayout contentView, @NonNull RecyclerView rvReward,
      @NonNull TextView tvDesc, @NonNull SuYuanTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.contentView = contentView;
    this.rvReward = rvReward;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTargetInterruptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTargetInterruptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here; attaching happens in the next step so
    // the method still binds the layout's own root.
    View root = inflater.inflate(R.layout.dialog_target_interrupt, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTargetInterruptBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out of this block on null, leaving id on the first
    // absent view; with btnOk and contentView present but rvReward absent, the error names
    // rvReward.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.rvReward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The generic lookup implies a cast to SuYuanTextView, so a view of another class with this
      // id throws ClassCastException instead of breaking out.
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTargetInterruptBinding((ConstraintLayout) rootView, btnOk, contentView,
          rvReward, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
