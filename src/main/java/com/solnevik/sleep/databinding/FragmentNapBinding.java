/*
 * Holds the btnNap ImageView, the napLayout NapLayout and the tvCatTips TextView of
 * R.layout.fragment_nap. Both inflate overloads pass the inflated root to bind. bind looks the
 * views up in that order and calls the private constructor only when all three exist. Otherwise it
 * throws a NullPointerException naming the first one missing.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.NapLayout;

/**
 * Holds the views of R.layout.fragment_nap. Every field is non-null once bind returns.
 */
public final class FragmentNapBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so that root type must stay.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnNap;

  @NonNull
  public final NapLayout napLayout;

  @NonNull
  public final TextView tvCatTips;

  private FragmentNapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnNap,
      @NonNull NapLayout napLayout, @NonNull TextView tvCatTips) {
    this.rootView = rootView;
    this.btnNap = btnNap;
    this.napLayout = napLayout;
    this.tvCatTips = tvCatTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the layout root, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_nap, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNapBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    missingId: {
      id = R.id.btnNap;
      ImageView btnNap = ViewBindings.findChildViewById(rootView, id);
      if (btnNap == null) {
        break missingId;
      }

      id = R.id.napLayout;
      // A view with this id that is not a NapLayout throws ClassCastException here.
      NapLayout napLayout = ViewBindings.findChildViewById(rootView, id);
      if (napLayout == null) {
        break missingId;
      }

      id = R.id.tvCatTips;
      TextView tvCatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCatTips == null) {
        break missingId;
      }

      return new FragmentNapBinding((ConstraintLayout) rootView, btnNap, napLayout, tvCatTips);
    }
    // With napLayout and tvCatTips both absent, napLayout is named because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
