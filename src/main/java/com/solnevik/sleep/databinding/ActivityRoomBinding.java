/*
 * Inflates the room screen layout and exposes twelve child views: six images, two plain TextViews,
 * three custom text views and a ViewPager2. The inflate overloads both call bind with the inflated
 * root. bind looks up all twelve views in the order they are declared and calls the private
 * constructor only when every lookup has succeeded. The first view that cannot be found ends the
 * search and is named in a NullPointerException.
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
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.CatPawTextView;
import com.solnevik.sleep.widgets.textview.GoldTextView;
import com.solnevik.sleep.widgets.textview.MWTextView;

/**
 * Holds the views of R.layout.activity_room. Every field is non-null once bind returns.
 */
public final class ActivityRoomBinding implements ViewBinding {
  /**
   * Comes from a cast in bind, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDecor;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ImageView ivSwitchRoom;

  @NonNull
  public final TextView tvAddGold1;

  @NonNull
  public final TextView tvAddGold2;

  /**
   * The custom text view classes are matched by type at lookup: a view with this id but another
   * class fails with ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final CatPawTextView tvGold1;

  @NonNull
  public final GoldTextView tvGold2;

  @NonNull
  public final MWTextView tvRoomName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so a holder exists only after bind has found all twelve views.
   */
  private ActivityRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDecor, @NonNull ImageView ivLeftArrow, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivStore, @NonNull ImageView ivSwitchRoom, @NonNull TextView tvAddGold1,
      @NonNull TextView tvAddGold2, @NonNull CatPawTextView tvGold1, @NonNull GoldTextView tvGold2,
      @NonNull MWTextView tvRoomName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDecor = ivDecor;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.ivStore = ivStore;
    this.ivSwitchRoom = ivSwitchRoom;
    this.tvAddGold1 = tvAddGold1;
    this.tvAddGold2 = tvAddGold2;
    this.tvGold1 = tvGold1;
    this.tvGold2 = tvGold2;
    this.tvRoomName = tvRoomName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: default layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the return value the layout root, which bind needs; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_room, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    // Twelve checks run from ivBack to viewPager. If tvGold1 and tvRoomName are both absent, the
    // first eight lookups succeed, the block exits at tvGold1, and tvRoomName is never reached. A
    // layout change that drops any of these ids makes bind throw every time.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDecor;
      ImageView ivDecor = ViewBindings.findChildViewById(rootView, id);
      if (ivDecor == null) {
        break missingId;
      }

      id = R.id.ivLeftArrow;
      ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivStore;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.ivSwitchRoom;
      ImageView ivSwitchRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchRoom == null) {
        break missingId;
      }

      id = R.id.tvAddGold1;
      TextView tvAddGold1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGold1 == null) {
        break missingId;
      }

      id = R.id.tvAddGold2;
      TextView tvAddGold2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGold2 == null) {
        break missingId;
      }

      id = R.id.tvGold1;
      CatPawTextView tvGold1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold1 == null) {
        break missingId;
      }

      id = R.id.tvGold2;
      GoldTextView tvGold2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold2 == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      MWTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast is the last step that can
      // still fail.
      return new ActivityRoomBinding((ConstraintLayout) rootView, ivBack, ivDecor, ivLeftArrow,
          ivRightArrow, ivStore, ivSwitchRoom, tvAddGold1, tvAddGold2, tvGold1, tvGold2, tvRoomName,
          viewPager);
    }
    // The message shows the full resource name for id, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
