/*
 * Binds view_cat_tips, whose root is itself a TextView, so the tvCatTips field and getRoot refer
 * to the same object. Inflation goes through bind, which only checks for null and casts.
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

public final class ViewCatTipsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCatTips;

  private ViewCatTipsBinding(@NonNull TextView rootView, @NonNull TextView tvCatTips) {
    this.rootView = rootView;
    this.tvCatTips = tvCatTips;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCatTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout params. attachToParent decides separately whether the new
    // view is added, and the inflated view, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.view_cat_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCatTipsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made because the text view is the root. The cast throws
    // ClassCastException if another view type is passed.
    TextView tvCatTips = (TextView) rootView;

    return new ViewCatTipsBinding((TextView) rootView, tvCatTips);
  }
}
