/*
 * Binds seven child views of one ConstraintLayout: TextViews, a content ConstraintLayout, a
 * RecyclerView, two custom text views and a LinearLayoutCompat. inflate produces the tree, and
 * bind resolves every child by id before the private constructor stores them. A constructed
 * instance therefore never holds a null field. getRoot returns the root that bind cast to
 * ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SuYuanTextView;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

public final class ItemPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGet;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final BottomLineTextView tvTarget;

  @NonNull
  public final SuYuanTextView tvTitle;

  @NonNull
  public final LinearLayoutCompat viewLocked;

  private ItemPlanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGet,
      @NonNull ConstraintLayout contentView, @NonNull RecyclerView rvReward,
      @NonNull TextView tvCompleteNum, @NonNull BottomLineTextView tvTarget,
      @NonNull SuYuanTextView tvTitle, @NonNull LinearLayoutCompat viewLocked) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.contentView = contentView;
    this.rvReward = rvReward;
    this.tvCompleteNum = tvCompleteNum;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
    this.viewLocked = viewLocked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the inflated root. Attaching is left to addView below,
    // which fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // Lookups run from btnGet to viewLocked in field order. If only viewLocked is missing, all six
    // earlier lookups succeed before the throw. If btnGet and viewLocked are both missing, the
    // message names btnGet alone.
    missingId: {
      id = R.id.btnGet;
      TextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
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

      id = R.id.tvCompleteNum;
      TextView tvCompleteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteNum == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      BottomLineTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLocked;
      LinearLayoutCompat viewLocked = ViewBindings.findChildViewById(rootView, id);
      if (viewLocked == null) {
        break missingId;
      }

      // The cast matches getRoot's declared ConstraintLayout type. A root of another class fails
      // here with ClassCastException, after every child was found.
      return new ItemPlanBinding((ConstraintLayout) rootView, btnGet, contentView, rvReward,
          tvCompleteNum, tvTarget, tvTitle, viewLocked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception at bind time, not as a null field discovered at
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
