/*
 * Binds the item_dormitory_shop_indicator layout to a typed holder; tvItem is its only looked-up
 * child. Inflation ends in bind, which finds tvItem under the root and throws if it is absent.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SuYuanTextView;

public final class ItemDormitoryShopIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuYuanTextView tvItem;

  private ItemDormitoryShopIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuYuanTextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDormitoryShopIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDormitoryShopIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root rather than parent;
    // parent, which must be non-null when attachToParent is true, only supplies layout params
    // until addView runs.
    View root = inflater.inflate(R.layout.item_dormitory_shop_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDormitoryShopIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // A missing tvItem breaks out with id still holding its id, so the exception below names
    // tvItem.
    missingId: {
      id = R.id.tvItem;
      SuYuanTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout.
      return new ItemDormitoryShopIndicatorBinding((ConstraintLayout) rootView, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
