/*
 * Binds the layout_main_donate tree to typed fields: the root ConstraintLayout, exposed both
 * through getRoot and as donateLayout, two images, an MWTextView and an inner ConstraintLayout.
 * inflate builds the tree and hands its root to bind, which looks up the four children in order
 * and returns the holder, or throws naming the first one missing.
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
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class LayoutMainDonateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout donateLayout;

  @NonNull
  public final ImageView ivCloseDonate;

  @NonNull
  public final ImageView ivDonate;

  @NonNull
  public final MWTextView tvNewUserTime;

  @NonNull
  public final ConstraintLayout viewContent;

  private LayoutMainDonateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout donateLayout, @NonNull ImageView ivCloseDonate,
      @NonNull ImageView ivDonate, @NonNull MWTextView tvNewUserTime,
      @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.donateLayout = donateLayout;
    this.ivCloseDonate = ivCloseDonate;
    this.ivDonate = ivDonate;
    this.tvNewUserTime = tvNewUserTime;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params while keeping it
    // as the return value; attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * donateLayout and getRoot() return the same object; since that cast runs before any lookup, a
   * root of another type raises ClassCastException even when children are also missing.
   */
  @NonNull
  public static LayoutMainDonateBinding bind(@NonNull View rootView) {
    // The root view itself is the donateLayout.
    ConstraintLayout donateLayout = (ConstraintLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivCloseDonate;
      ImageView ivCloseDonate = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDonate == null) {
        break missingId;
      }

      id = R.id.ivDonate;
      ImageView ivDonate = ViewBindings.findChildViewById(rootView, id);
      if (ivDonate == null) {
        break missingId;
      }

      id = R.id.tvNewUserTime;
      MWTextView tvNewUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserTime == null) {
        break missingId;
      }

      // viewContent is a separate ConstraintLayout found under the root, distinct from
      // donateLayout; being last, it is reported missing only when the three earlier lookups
      // succeeded.
      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      return new LayoutMainDonateBinding((ConstraintLayout) rootView, donateLayout, ivCloseDonate,
          ivDonate, tvNewUserTime, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
