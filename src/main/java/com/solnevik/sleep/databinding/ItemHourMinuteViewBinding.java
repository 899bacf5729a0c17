/*
 * Binds the item_hour_minute_view layout, whose root is itself the TextView exposed as tvItem, so
 * no child lookup is needed.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.R;

public final class ItemHourMinuteViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  /**
   * rootView and tvItem receive the same object when created through bind.
   */
  private ItemHourMinuteViewBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourMinuteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourMinuteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hour_minute_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourMinuteViewBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, a null root is the only case reported by name here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView; the same
    // reference is then passed twice below.
    TextView tvItem = (TextView) rootView;

    return new ItemHourMinuteViewBinding((TextView) rootView, tvItem);
  }
}
