/*
 * Binds a report option row to typed references for its ImageCheckBox and its text. Callers get a
 * binding from inflate or bind. bind looks up the check box first and then the text. The first one
 * missing ends the lookups with an exception, so a binding is only returned with both views
 * present.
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

import me.simple.ui.ImageCheckBox;

public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageCheckBox. If the layout gives this id to another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final TextView tvItem;

  /**
   * Private, so every instance comes from bind after both lookups succeeded.
   */
  private ItemReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageCheckBox checkBox,
      @NonNull TextView tvItem) {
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
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step after inflation. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // If the check box is missing, tvItem is never looked up, and the message names only
    // R.id.checkBox.
    missingId: {
      id = R.id.checkBox;
      ImageCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or the cast throws.
      return new ItemReportBinding((ConstraintLayout) rootView, checkBox, tvItem);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
