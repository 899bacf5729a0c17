/*
 * Inflates or wraps the item_choice_dormitory_type_text layout and exposes its root
 * ConstraintLayout and a single XLTextView. Both inflate overloads go through bind, which requires
 * that child and names it in the exception when it is absent.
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

public final class ItemChoiceDormitoryTypeTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView tvItem;

  private ItemChoiceDormitoryTypeTextBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemChoiceDormitoryTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceDormitoryTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; addView below does, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_choice_dormitory_type_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceDormitoryTypeTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one id is checked, so any failure message names tvItem.
    missingId: {
      id = R.id.tvItem;
      XLTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind receives a root that is not a
      // ConstraintLayout.
      return new ItemChoiceDormitoryTypeTextBinding((ConstraintLayout) rootView, tvItem);
    }
    // The resource name, not the raw integer, goes into the message, making the missing view
    // identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
