/*
 * Exposes the btnPresent, ivClose, rvPrice and tvDesc views of R.layout.dialog_present_vip. Both
 * inflate overloads pass the inflated root to bind, the only caller of the private constructor. An
 * instance therefore exists only after all four lookups succeed. A failed lookup ends in a
 * NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

/**
 * Holds the views of R.layout.dialog_present_vip. Every field is non-null once bind returns.
 */
public final class DialogPresentVipBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout root must keep that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPresent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvDesc;

  private DialogPresentVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPresent,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvPrice, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnPresent = btnPresent;
    this.ivClose = ivClose;
    this.rvPrice = rvPrice;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPresentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPresentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout root that bind needs. A given parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.dialog_present_vip, parent, false);
    // True with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPresentVipBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    missingId: {
      id = R.id.btnPresent;
      TextView btnPresent = ViewBindings.findChildViewById(rootView, id);
      if (btnPresent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      // rvPrice is typed RecyclerView, so a view of another type with this id throws
      // ClassCastException.
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new DialogPresentVipBinding((ConstraintLayout) rootView, btnPresent, ivClose, rvPrice,
          tvDesc);
    }
    // Lookups run btnPresent, ivClose, rvPrice, then tvDesc. With rvPrice and tvDesc both missing,
    // rvPrice is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
