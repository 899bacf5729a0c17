/*
 * Inflates or wraps the item_circle_mine layout and exposes its root ConstraintLayout, an
 * SVGAvatarView and a TextView. Both inflate overloads end in bind, which resolves the two
 * children in order and throws a NullPointerException naming the first one missing.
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

public final class ItemCircleMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView ivAvatar;

  @NonNull
  public final TextView tvContent;

  private ItemCircleMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView ivAvatar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true, the addView below attaches the view and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.item_circle_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivAvatar is looked up before tvContent, so if both are absent, only ivAvatar is reported.
    missingId: {
      id = R.id.ivAvatar;
      // The lookup's result type comes from this variable, so a view that is not an SVGAvatarView
      // under this id fails here with ClassCastException.
      SVGAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Built only once both children exist, and the cast requires the root to be a
      // ConstraintLayout.
      return new ItemCircleMineBinding((ConstraintLayout) rootView, ivAvatar, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
