/*
 * Binds a dream ball reward item layout to typed references for two images, a number text and a
 * background view. Callers go through inflate or bind, and bind resolves the four children in
 * order before building the binding. If a child is missing, bind throws, and the message names the
 * first missing one in that order. Unlike the reward item binding, it has no reward text view.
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

public final class ItemRewardDreamBallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four public fields are set only by the private constructor, and only from bind after each
   * lookup returned non-null.
   */
  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final ImageView ivDreamBall;

  @NonNull
  public final TextView tvNum;

  /**
   * Typed as plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View viewBg;

  /**
   * ivAward and ivDreamBall are both ImageViews, so swapping them in bind's call compiles but
   * binds each field to the other view.
   */
  private ItemRewardDreamBallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAward, @NonNull ImageView ivDreamBall, @NonNull TextView tvNum,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivAward = ivAward;
    this.ivDreamBall = ivDreamBall;
    this.tvNum = tvNum;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardDreamBallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardDreamBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A true attachToParent adds the root through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_reward_dream_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardDreamBallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The first lookup that returns null breaks out of this block, leaving id on the failed id.
    missingId: {
      id = R.id.ivAward;
      ImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.ivDreamBall;
      ImageView ivDreamBall = ViewBindings.findChildViewById(rootView, id);
      if (ivDreamBall == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemRewardDreamBallBinding((ConstraintLayout) rootView, ivAward, ivDreamBall,
          tvNum, viewBg);
    }
    // Builds the message from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
