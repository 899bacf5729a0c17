/*
 * Binds the item_dormitory_package layout, exposing a SuperImageView, two TextViews and an
 * AppCompatTextView as final fields next to the root. Either inflate overload builds the tree and
 * defers to bind. bind resolves ivBg, tvName, tvNum and tvValidity in that order. It returns the
 * binding only if all four exist below the root, and otherwise throws naming the first one
 * missing.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SuperImageView;

public final class ItemDormitoryPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperImageView ivBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final TextView tvValidity;

  /**
   * tvName and tvValidity are both TextView, so the call in bind must keep them in this order to
   * avoid binding each to the other's field.
   */
  private ItemDormitoryPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperImageView ivBg, @NonNull TextView tvName, @NonNull AppCompatTextView tvNum,
      @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDormitoryPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no parent, so the root's layout_ attributes have no parent
    // LayoutParams to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDormitoryPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that inflate always returns the item root. addView
    // below attaches it on request, and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.item_dormitory_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDormitoryPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivBg;
      SuperImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tvNum is looked up as an AppCompatTextView. The view with this id must be of that class or
      // a subclass, or the typed lookup throws ClassCastException.
      id = R.id.tvNum;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // This is reached only after all four lookups return non-null views. The root must be a
      // ConstraintLayout for the cast.
      return new ItemDormitoryPackageBinding((ConstraintLayout) rootView, ivBg, tvName, tvNum,
          tvValidity);
    }
    // Reached only via a break, with id left on the first view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
