/*
 * Wraps the item_add_wallpaper layout; no child views are exposed, so the binding keeps only the
 * ConstraintLayout root returned by getRoot. Both inflate overloads end in bind.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.R;

import java.util.Objects;

public final class ItemAddWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAddWallpaperBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false only lets the parent supply layout params; adding
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddWallpaperBinding bind(@NonNull View rootView) {
    // requireNonNull fails with the message rootView on a null argument, before the cast is tried.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemAddWallpaperBinding((ConstraintLayout) rootView);
  }
}
