/*
 * Inflates or wraps the item_check_in layout and exposes its root ConstraintLayout plus ten typed
 * children: one button-like TextView, four ImageViews, four TextViews and a BottomLineTextView.
 * inflate builds the view tree and hands it to bind, which looks up every child in a fixed order
 * and stops at the first one missing. Once construction succeeds, every public field is non-null
 * and fixed for the life of the binding.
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
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

public final class ItemCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCheckIn;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivConfig;

  /**
   * textRemainTime and tvRemainTime are separate views with separate ids, and both must exist in
   * the layout.
   */
  @NonNull
  public final TextView textRemainTime;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvCoin;

  /**
   * Declared as BottomLineTextView, so the layout must supply that class under tvDuration, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BottomLineTextView tvDuration;

  @NonNull
  public final TextView tvRemainTime;

  private ItemCheckInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCheckIn,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCat, @NonNull ImageView ivCoin,
      @NonNull ImageView ivConfig, @NonNull TextView textRemainTime, @NonNull TextView tvCat,
      @NonNull TextView tvCoin, @NonNull BottomLineTextView tvDuration,
      @NonNull TextView tvRemainTime) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.ivAvatar = ivAvatar;
    this.ivCat = ivCat;
    this.ivCoin = ivCoin;
    this.ivConfig = ivConfig;
    this.textRemainTime = textRemainTime;
    this.tvCat = tvCat;
    this.tvCoin = tvCoin;
    this.tvDuration = tvDuration;
    this.tvRemainTime = tvRemainTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; a true value with a null parent therefore fails
    // at addView with a NullPointerException, not inside inflation.
    View root = inflater.inflate(R.layout.item_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run from btnCheckIn to tvRemainTime. If both ivCoin and tvCat were absent,
    // id would be ivCoin at the break, and only ivCoin would be reported.
    missingId: {
      id = R.id.btnCheckIn;
      TextView btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivConfig;
      ImageView ivConfig = ViewBindings.findChildViewById(rootView, id);
      if (ivConfig == null) {
        break missingId;
      }

      id = R.id.textRemainTime;
      TextView textRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (textRemainTime == null) {
        break missingId;
      }

      id = R.id.tvCat;
      TextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      BottomLineTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvRemainTime;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new ItemCheckInBinding((ConstraintLayout) rootView, btnCheckIn, ivAvatar, ivCat,
          ivCoin, ivConfig, textRemainTime, tvCat, tvCoin, tvDuration, tvRemainTime);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
