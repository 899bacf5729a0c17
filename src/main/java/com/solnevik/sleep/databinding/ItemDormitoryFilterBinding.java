/*
 * Binds the item_dormitory_filter layout, exposing an ImageCheckBox and an XLTextView next to the
 * ConstraintLayout root. The inflate overloads make the tree and delegate to bind. bind resolves
 * checkBox, then tvItem, returning the wrapper only when both are present and otherwise throwing
 * with the missing id's name.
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

import me.simple.ui.ImageCheckBox;

public final class ItemDormitoryFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final XLTextView tvItem;

  private ItemDormitoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageCheckBox checkBox, @NonNull XLTextView tvItem) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDormitoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for a detached item with no parent. The inflated root then gets no
    // parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDormitoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view equal to the item root
    // in both modes.
    View root = inflater.inflate(R.layout.item_dormitory_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDormitoryFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkBox;
      ImageCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // If checkBox was found but this lookup fails, id has already moved to R.id.tvItem, so the
      // exception names tvItem and not checkBox.
      id = R.id.tvItem;
      XLTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new ItemDormitoryFilterBinding((ConstraintLayout) rootView, checkBox, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
