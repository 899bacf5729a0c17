/*
 * Gives typed access to the five child views of the activity_dormitory_shop layout. Both inflate
 * overloads route through the three-argument one, which inflates the layout and passes its root to
 * bind. Bind looks the views up in declaration order and either builds an instance holding all of
 * them or throws for the first one it cannot find.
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

import me.simple.building.BuildingRecyclerView;

public final class ActivityDormitoryShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BuildingRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final ImageView viewTitle;

  /**
   * Private and only used by bind after every lookup is non-null, which makes the field
   * annotations hold.
   */
  private ActivityDormitoryShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull BuildingRecyclerView recyclerView,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvCoinNum,
      @NonNull ImageView viewTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvCoinNum = tvCoinNum;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDormitoryShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDormitoryShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_dormitory_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDormitoryShopBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup is generic, so its result is cast to BuildingRecyclerView at this assignment; a
      // view with this id of an incompatible type throws ClassCastException here.
      BuildingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCoinNum;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      ImageView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new ActivityDormitoryShopBinding((ConstraintLayout) rootView, ivBack, recyclerView,
          titleBar, tvCoinNum, viewTitle);
    }
    // With ivBack and recyclerView present but titleBar absent, id holds R.id.titleBar here and
    // the message ends with :id/titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
