/*
 * Wraps the item_join_dormitory_label layout so its ConstraintLayout root and its tvItem child are
 * reachable as fields. Inflation creates the root detached, optionally adds it to parent, then
 * hands it to bind to resolve tvItem.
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
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ItemJoinDormitoryLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView tvItem;

  private ItemJoinDormitoryLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLTextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinDormitoryLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinDormitoryLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; returning the layout root rather than
    // parent is why attachToRoot is false.
    View root = inflater.inflate(R.layout.item_join_dormitory_label, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent true with a null parent is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinDormitoryLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tvItem cannot be found, the block is left with id set to its id and the throw below
      // names it.
      id = R.id.tvItem;
      XLTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemJoinDormitoryLabelBinding((ConstraintLayout) rootView, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
