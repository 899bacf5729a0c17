/*
 * Binds the item_avatar_border layout, exposing its ConstraintLayout root and six child views.
 * These are the plain views itemView and viewIsUes, the ivBorder SVGAvatarView, the ivTag image,
 * the tvItem XLTextView and a nested viewLock ConstraintLayout. Both inflate overloads feed bind,
 * which finds each child by id in constructor order. It throws NullPointerException naming the
 * first id it cannot find.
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
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ItemAvatarBorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * itemView and viewIsUes are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View itemView;

  @NonNull
  public final SVGAvatarView ivBorder;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final XLTextView tvItem;

  @NonNull
  public final View viewIsUes;

  /**
   * viewLock is a nested ConstraintLayout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout viewLock;

  private ItemAvatarBorderBinding(@NonNull ConstraintLayout rootView, @NonNull View itemView,
      @NonNull SVGAvatarView ivBorder, @NonNull ImageView ivTag, @NonNull XLTextView tvItem,
      @NonNull View viewIsUes, @NonNull ConstraintLayout viewLock) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivBorder = ivBorder;
    this.ivTag = ivTag;
    this.tvItem = tvItem;
    this.viewIsUes = viewIsUes;
    this.viewLock = viewLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the item root; addView then attaches it only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_avatar_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarBorderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    // Lookups go itemView, ivBorder, ivTag, tvItem, viewIsUes, viewLock. For example, with only
    // viewLock missing, five views are found and then id holds R.id.viewLock at the break.
    missingId: {
      id = R.id.itemView;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.ivBorder;
      SVGAvatarView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvItem;
      XLTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.viewIsUes;
      View viewIsUes = ViewBindings.findChildViewById(rootView, id);
      if (viewIsUes == null) {
        break missingId;
      }

      id = R.id.viewLock;
      ConstraintLayout viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      return new ItemAvatarBorderBinding((ConstraintLayout) rootView, itemView, ivBorder, ivTag,
          tvItem, viewIsUes, viewLock);
    }
    // The name from getResourceName, such as <package>:id/viewLock, becomes part of the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
