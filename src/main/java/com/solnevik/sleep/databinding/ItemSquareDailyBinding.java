/*
 * Wraps the item_square_daily layout: a ConstraintLayout root with a LinearLayoutCompat and three
 * TextViews. inflate builds the tree and passes its root to bind. bind looks the children up one
 * at a time, in the order llNum, tvCountDown, tvNum, tvTitle, and returns a binding only when all
 * four are found; otherwise it throws a NullPointerException naming the first id it missed.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

public final class ItemSquareDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llNum;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private ItemSquareDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llNum, @NonNull TextView tvCountDown, @NonNull TextView tvNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llNum = llNum;
    this.tvCountDown = tvCountDown;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false sizes the root's layout parameters for that parent but
    // leaves adding it to the flag below.
    View root = inflater.inflate(R.layout.item_square_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareDailyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The first null ends the search, so later ids are never looked up. For example, if llNum is
    // found but tvCountDown is not, id stays R.id.tvCountDown, and tvNum and tvTitle are not
    // checked; the message names tvCountDown even if those two are also absent.
    missingId: {
      id = R.id.llNum;
      LinearLayoutCompat llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemSquareDailyBinding((ConstraintLayout) rootView, llNum, tvCountDown, tvNum,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
