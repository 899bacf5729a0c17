/*
 * Binds the item_lodger_reward layout, exposing an ImageView, a TextView and a plain View found by
 * id under a ConstraintLayout root. inflate creates the tree and passes it to bind, which checks
 * the three children in order before building the binding.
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

public final class ItemLodgerRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final TextView tvReward;

  /**
   * viewBg is kept as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View viewBg;

  private ItemLodgerRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAward,
      @NonNull TextView tvReward, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivAward = ivAward;
    this.tvReward = tvReward;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLodgerRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLodgerRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. A non-null parent is required when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_lodger_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLodgerRewardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivAward;
      ImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new ItemLodgerRewardBinding((ConstraintLayout) rootView, ivAward, tvReward, viewBg);
    }
    // If ivAward exists but tvReward does not, id still holds R.id.tvReward here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
