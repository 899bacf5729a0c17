/*
 * Binds the dialog_cartoon_guide layout, holding an ImageView ivSkip and an SVGAImageView svgView
 * from the SVGA player library beside the ConstraintLayout root. inflate creates the tree and
 * defers to bind. bind looks up ivSkip, then svgView, and fails with a NullPointerException naming
 * the first ID it cannot find.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;

public final class DialogCartoonGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSkip;

  /**
   * Typed as SVGAImageView, so the layout element under svgView must be that class or a subclass;
   * otherwise the unchecked lookup result fails with ClassCastException in bind.
   */
  @NonNull
  public final SVGAImageView svgView;

  private DialogCartoonGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSkip,
      @NonNull SVGAImageView svgView) {
    this.rootView = rootView;
    this.ivSkip = ivSkip;
    this.svgView = svgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartoonGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartoonGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params without attaching it;
    // addView below does the attaching when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cartoon_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartoonGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSkip;
      ImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.svgView;
      // Reached only when ivSkip was found, so a layout missing both views reports ivSkip.
      SVGAImageView svgView = ViewBindings.findChildViewById(rootView, id);
      if (svgView == null) {
        break missingId;
      }

      return new DialogCartoonGuideBinding((ConstraintLayout) rootView, ivSkip, svgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
