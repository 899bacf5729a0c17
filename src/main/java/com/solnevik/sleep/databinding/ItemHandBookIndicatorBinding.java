/*
 * Binds the item_hand_book_indicator layout, exposing its root and its tvItem child. Both inflate
 * overloads end in bind, which requires tvItem to exist under the root.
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

public final class ItemHandBookIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuYuanTextView tvItem;

  private ItemHandBookIndicatorBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHandBookIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandBookIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, must reach bind, so attachToRoot is false and attaching is done
    // by hand; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hand_book_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandBookIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // With tvItem absent, control skips the return and falls to the throw, where id is turned into
    // its resource name.
    missingId: {
      id = R.id.tvItem;
      SuYuanTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout or this cast fails.
      return new ItemHandBookIndicatorBinding((ConstraintLayout) rootView, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
