/*
 * Holds typed references to the views of one inflated ConstraintLayout: an SVGAvatarView, an inner
 * ConstraintLayout, an ImageView and three text views of two custom classes. Both inflate
 * overloads end in bind, which resolves all six children by id once and throws if any is absent.
 * Callers can then read the public final fields without further lookups or null checks.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.MWTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ItemPersonalDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of any other class fails there
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  /**
   * Found among the root's descendants by id, so it is a nested ConstraintLayout, separate from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MWTextView tvBottom;

  @NonNull
  public final XLTextView tvItem;

  @NonNull
  public final XLTextView tvRight;

  private ItemPersonalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView, @NonNull ConstraintLayout itemView,
      @NonNull ImageView ivArrow, @NonNull MWTextView tvBottom, @NonNull XLTextView tvItem,
      @NonNull XLTextView tvRight) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.itemView = itemView;
    this.ivArrow = ivArrow;
    this.tvBottom = tvBottom;
    this.tvItem = tvItem;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params built from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the inflated root rather than parent; parent
    // is still passed so its layout params apply. A true attachToParent with a null parent makes
    // the addView call below fail.
    View root = inflater.inflate(R.layout.item_personal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // The labeled block lets a failed lookup skip the constructor while id still holds the failing
    // id. For example, if ivArrow and tvRight are both absent, the break happens at ivArrow and
    // only that name reaches the message.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.itemView;
      ConstraintLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      MWTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvItem;
      XLTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvRight;
      XLTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new ItemPersonalDetailBinding((ConstraintLayout) rootView, avatarView, itemView,
          ivArrow, tvBottom, tvItem, tvRight);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
