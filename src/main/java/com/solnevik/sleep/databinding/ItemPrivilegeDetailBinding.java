/*
 * Wraps an inflated item_privilege_detail layout and exposes a RoundedImageView ivTop, an
 * ImageView ivVip and two XLTextViews, tvDesc and tvName. Inflating through either overload and
 * binding an existing root both go through bind. bind checks the children in that order and stops
 * at the first one missing, throwing with its resource name, so a built instance always holds four
 * non-null views.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ItemPrivilegeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivTop;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final XLTextView tvDesc;

  @NonNull
  public final XLTextView tvName;

  /**
   * Private, so only bind constructs instances, after all four lookups have succeeded.
   */
  private ItemPrivilegeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivTop, @NonNull ImageView ivVip, @NonNull XLTextView tvDesc,
      @NonNull XLTextView tvName) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.ivVip = ivVip;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivilegeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivilegeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. addView below does
    // the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_privilege_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivilegeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left at its own ID. Later lookups are
    // skipped, and the error path below reports that ID.
    missingId: {
      id = R.id.ivTop;
      RoundedImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      XLTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The layout root has to be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPrivilegeDetailBinding((ConstraintLayout) rootView, ivTop, ivVip, tvDesc,
          tvName);
    }
    // Example: ivTop and ivVip are found but tvDesc is not. Then id is R.id.tvDesc, tvName is
    // never checked, and the message ends in id/tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
