/*
 * Binds the item_like_rank_list_top layout, which holds three numbered sets of the same views for
 * positions 1 to 3: an avatar, a heart image, a top image, name text, number text and a
 * ConstraintLayout container. inflate creates the tree from the layout resource and passes its
 * root to bind. bind resolves all eighteen child views and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. Callers reach each view through its public final
 * field, picking the position by the digit in its name.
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

public final class ItemLikeRankListTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are grouped by view kind, not by position: avatarView1 to 3, then the hearts, tops,
   * names, numbers and containers. The constructor and bind use the same order.
   */
  @NonNull
  public final SVGAvatarView avatarView1;

  @NonNull
  public final SVGAvatarView avatarView2;

  @NonNull
  public final SVGAvatarView avatarView3;

  @NonNull
  public final ImageView ivHeart1;

  @NonNull
  public final ImageView ivHeart2;

  @NonNull
  public final ImageView ivHeart3;

  @NonNull
  public final ImageView ivTop1;

  @NonNull
  public final ImageView ivTop2;

  @NonNull
  public final ImageView ivTop3;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  /**
   * viewNo1 to viewNo3 are ConstraintLayouts looked up by id among the root's descendants.
   */
  @NonNull
  public final ConstraintLayout viewNo1;

  @NonNull
  public final ConstraintLayout viewNo2;

  @NonNull
  public final ConstraintLayout viewNo3;

  /**
   * Private, so an instance only comes from bind, which checks every argument for null before
   * passing it. The argument order must match the field list, because swapping two arguments of
   * the same type, such as tvName1 and tvNum1, would still compile.
   */
  private ItemLikeRankListTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView1, @NonNull SVGAvatarView avatarView2,
      @NonNull SVGAvatarView avatarView3, @NonNull ImageView ivHeart1, @NonNull ImageView ivHeart2,
      @NonNull ImageView ivHeart3, @NonNull ImageView ivTop1, @NonNull ImageView ivTop2,
      @NonNull ImageView ivTop3, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3, @NonNull TextView tvNum1, @NonNull TextView tvNum2,
      @NonNull TextView tvNum3, @NonNull ConstraintLayout viewNo1,
      @NonNull ConstraintLayout viewNo2, @NonNull ConstraintLayout viewNo3) {
    this.rootView = rootView;
    this.avatarView1 = avatarView1;
    this.avatarView2 = avatarView2;
    this.avatarView3 = avatarView3;
    this.ivHeart1 = ivHeart1;
    this.ivHeart2 = ivHeart2;
    this.ivHeart3 = ivHeart3;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.ivTop3 = ivTop3;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.viewNo1 = viewNo1;
    this.viewNo2 = viewNo2;
    this.viewNo3 = viewNo3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeRankListTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeRankListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater returns the
    // layout's own root rather than parent. addView then attaches it, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_like_rank_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeRankListTopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    // The eighteen lookups run in field order, and each one overwrites id before its search, so
    // after a break id names the first missing view. For example, with all avatars and hearts
    // present but ivTop2 absent, the message reports ivTop2, and later ids such as tvName1 are
    // never searched.
    missingId: {
      id = R.id.avatarView1;
      SVGAvatarView avatarView1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView1 == null) {
        break missingId;
      }

      id = R.id.avatarView2;
      SVGAvatarView avatarView2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView2 == null) {
        break missingId;
      }

      id = R.id.avatarView3;
      SVGAvatarView avatarView3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView3 == null) {
        break missingId;
      }

      id = R.id.ivHeart1;
      ImageView ivHeart1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart1 == null) {
        break missingId;
      }

      id = R.id.ivHeart2;
      ImageView ivHeart2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart2 == null) {
        break missingId;
      }

      id = R.id.ivHeart3;
      ImageView ivHeart3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart3 == null) {
        break missingId;
      }

      id = R.id.ivTop1;
      ImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.ivTop2;
      ImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.ivTop3;
      ImageView ivTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3 == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvName3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tvNum1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tvNum3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.viewNo1;
      ConstraintLayout viewNo1 = ViewBindings.findChildViewById(rootView, id);
      if (viewNo1 == null) {
        break missingId;
      }

      id = R.id.viewNo2;
      ConstraintLayout viewNo2 = ViewBindings.findChildViewById(rootView, id);
      if (viewNo2 == null) {
        break missingId;
      }

      id = R.id.viewNo3;
      ConstraintLayout viewNo3 = ViewBindings.findChildViewById(rootView, id);
      if (viewNo3 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new ItemLikeRankListTopBinding((ConstraintLayout) rootView, avatarView1, avatarView2,
          avatarView3, ivHeart1, ivHeart2, ivHeart3, ivTop1, ivTop2, ivTop3, tvName1, tvName2,
          tvName3, tvNum1, tvNum2, tvNum3, viewNo1, viewNo2, viewNo3);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
