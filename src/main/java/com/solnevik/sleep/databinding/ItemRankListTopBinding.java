/*
 * Binds the leaderboard's top-three block to typed references, with seven views for each of the
 * suffixes 1, 2 and 3: an avatar, an image, a name, a number, a prefix, a suffix and a container.
 * Callers use inflate or bind. bind checks all twenty-one children in a fixed order (avatars,
 * images, names, numbers, prefixes, suffixes, containers) and stops at the first one missing. If
 * several are absent, the exception names only the earliest one in that order.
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

/**
 * 排行榜前三名
 */
public final class ItemRankListTopBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The cast in bind makes sure it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields form seven groups of three that are told apart only by the suffixes 1, 2 and
   * 3. Code that fills them by suffix must use the same number across groups, for example
   * avatarView2 with tvName2 and tvNum2.
   */
  @NonNull
  public final SVGAvatarView avatarView1;

  @NonNull
  public final SVGAvatarView avatarView2;

  @NonNull
  public final SVGAvatarView avatarView3;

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
   * The prefix and suffix texts are separate views from tvNum1 to tvNum3, so each can be set or
   * hidden on its own without changing the number text.
   */
  @NonNull
  public final TextView tvPrefix1;

  @NonNull
  public final TextView tvPrefix2;

  @NonNull
  public final TextView tvPrefix3;

  @NonNull
  public final TextView tvSuffix1;

  @NonNull
  public final TextView tvSuffix2;

  @NonNull
  public final TextView tvSuffix3;

  /**
   * The three containers are typed as ConstraintLayout. If the layout gives one of these ids to a
   * view of another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout viewNo1;

  @NonNull
  public final ConstraintLayout viewNo2;

  @NonNull
  public final ConstraintLayout viewNo3;

  /**
   * The twenty-one parameters must come in the same order as the call in bind. Many of them share
   * the type TextView, so swapping two of them in that call still compiles but wires the wrong
   * views to the fields.
   */
  private ItemRankListTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView1, @NonNull SVGAvatarView avatarView2,
      @NonNull SVGAvatarView avatarView3, @NonNull ImageView ivTop1, @NonNull ImageView ivTop2,
      @NonNull ImageView ivTop3, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3, @NonNull TextView tvNum1, @NonNull TextView tvNum2,
      @NonNull TextView tvNum3, @NonNull TextView tvPrefix1, @NonNull TextView tvPrefix2,
      @NonNull TextView tvPrefix3, @NonNull TextView tvSuffix1, @NonNull TextView tvSuffix2,
      @NonNull TextView tvSuffix3, @NonNull ConstraintLayout viewNo1,
      @NonNull ConstraintLayout viewNo2, @NonNull ConstraintLayout viewNo3) {
    this.rootView = rootView;
    this.avatarView1 = avatarView1;
    this.avatarView2 = avatarView2;
    this.avatarView3 = avatarView3;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.ivTop3 = ivTop3;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvPrefix1 = tvPrefix1;
    this.tvPrefix2 = tvPrefix2;
    this.tvPrefix3 = tvPrefix3;
    this.tvSuffix1 = tvSuffix1;
    this.tvSuffix2 = tvSuffix2;
    this.tvSuffix3 = tvSuffix3;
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
  public static ItemRankListTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The caller must add getRoot to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, even with attachToRoot false, lets the inflater build layout params for the
    // root from that parent. Attaching is left to the addView call below, which needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rank_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankListTopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id is updated before each lookup, so when a lookup breaks out, id holds the id that failed.
    // For example, if tvName3 is missing, every lookup before it succeeds and id is R.id.tvName3
    // when the break runs.
    missingId: {
      // Each lookup infers its return type from the variable it is assigned to. A view with the
      // right id but a different class makes that assignment throw instead of returning null.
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

      id = R.id.tvPrefix1;
      TextView tvPrefix1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix1 == null) {
        break missingId;
      }

      id = R.id.tvPrefix2;
      TextView tvPrefix2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix2 == null) {
        break missingId;
      }

      id = R.id.tvPrefix3;
      TextView tvPrefix3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix3 == null) {
        break missingId;
      }

      id = R.id.tvSuffix1;
      TextView tvSuffix1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix1 == null) {
        break missingId;
      }

      id = R.id.tvSuffix2;
      TextView tvSuffix2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix2 == null) {
        break missingId;
      }

      id = R.id.tvSuffix3;
      TextView tvSuffix3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix3 == null) {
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

      // Reached only after all twenty-one lookups returned non-null, so every field of the new
      // binding is set.
      return new ItemRankListTopBinding((ConstraintLayout) rootView, avatarView1, avatarView2,
          avatarView3, ivTop1, ivTop2, ivTop3, tvName1, tvName2, tvName3, tvNum1, tvNum2, tvNum3,
          tvPrefix1, tvPrefix2, tvPrefix3, tvSuffix1, tvSuffix2, tvSuffix3, viewNo1, viewNo2,
          viewNo3);
    }
    // Only reached through a break. The resource name in the message is the failed id from the
    // block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
