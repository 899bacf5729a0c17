/*
 * Binds a leaderboard row layout to typed references for its avatar and three text views, so
 * callers can fill a row without repeated id lookups. Callers either use one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * resolves all four children before building the binding, so an instance never holds a missing
 * view; a layout that lacks one throws instead.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;

/**
 * 排行榜列表 item
 */
public final class ItemRankListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found.
   */
  private ItemRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView, @NonNull TextView tvNum, @NonNull TextView tvPosition,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.tvNum = tvNum;
    this.tvPosition = tvPosition;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; any attaching happens in the addView call below. A
    // true attachToParent needs a non-null parent, because parent.addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A labeled block: each failed lookup breaks out with id still holding the id that failed.
    // That skips the return and falls through to the throw.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new ItemRankListBinding((ConstraintLayout) rootView, avatarView, tvNum, tvPosition,
          tvUserName);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name, so the
    // exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
