/*
 * Wraps the item_week_paper layout: inflate inflates it and bind resolves six children, an
 * SVGAvatarView, two ImageViews, two TextViews and a BottomLineTextView, in the order ivAvatar,
 * ivLeft, ivStatus, tvContribution, tvLeft, tvName. The first child not found ends the lookups
 * with a NullPointerException naming it, so a returned binding has all seven references set.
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
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

public final class ItemWeekPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView ivAvatar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final BottomLineTextView tvName;

  private ItemWeekPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView ivAvatar, @NonNull ImageView ivLeft, @NonNull ImageView ivStatus,
      @NonNull TextView tvContribution, @NonNull TextView tvLeft,
      @NonNull BottomLineTextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLeft = ivLeft;
    this.ivStatus = ivStatus;
    this.tvContribution = tvContribution;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the item root for bind; a non-null parent just supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_week_paper, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekPaperBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, so a break leaves id on the missing view.
    missingId: {
      id = R.id.ivAvatar;
      SVGAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        // If ivAvatar and ivLeft exist but ivStatus does not, the break happens here and the
        // message reports ivStatus, never reaching the three text views.
        break missingId;
      }

      id = R.id.tvContribution;
      TextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvName;
      BottomLineTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemWeekPaperBinding((ConstraintLayout) rootView, ivAvatar, ivLeft, ivStatus,
          tvContribution, tvLeft, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
