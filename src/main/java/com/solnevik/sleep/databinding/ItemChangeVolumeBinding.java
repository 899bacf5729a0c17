/*
 * Inflates or wraps the item_change_volume layout and exposes typed references to its root
 * ConstraintLayout, its ChangeVolumeSeekBar and its XLBottomLineTextView. Both inflate overloads
 * end in bind, and bind can also be called on a view already inflated from this layout. Each child
 * is resolved once at bind time, so callers then use the fields without further lookups.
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
import com.solnevik.sleep.widgets.ChangeVolumeSeekBar;
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView;

public final class ItemChangeVolumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChangeVolumeSeekBar seekBar;

  @NonNull
  public final XLBottomLineTextView tvItem;

  private ItemChangeVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChangeVolumeSeekBar seekBar, @NonNull XLBottomLineTextView tvItem) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachment is
    // always false here; the addView below attaches instead, so attachToParent true with a null
    // parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_change_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeVolumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so a break reports the first missing view in lookup order. For
    // example, if seekBar is found and tvItem is absent, the message names tvItem.
    missingId: {
      id = R.id.seekBar;
      ChangeVolumeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvItem;
      XLBottomLineTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemChangeVolumeBinding((ConstraintLayout) rootView, seekBar, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
