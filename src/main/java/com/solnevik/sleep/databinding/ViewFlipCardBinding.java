/*
 * Binds the view_flip_card layout to four flip wrapper views, a top half and a bottom half for
 * both front and back, each found by id. There is no detached inflate: the layout is always
 * inflated straight into a required parent, and that parent becomes the binding's root, so getRoot
 * returns it. bind checks the four children in a fixed order and throws for the first one that is
 * absent.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.flip.FlipBottomWrapper;
import com.solnevik.sleep.widgets.flip.FlipTopWrapper;

public final class ViewFlipCardBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent or view was handed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FlipBottomWrapper backBottom;

  @NonNull
  public final FlipTopWrapper backTop;

  @NonNull
  public final FlipBottomWrapper frontBottom;

  @NonNull
  public final FlipTopWrapper frontTop;

  private ViewFlipCardBinding(@NonNull View rootView, @NonNull FlipBottomWrapper backBottom,
      @NonNull FlipTopWrapper backTop, @NonNull FlipBottomWrapper frontBottom,
      @NonNull FlipTopWrapper frontTop) {
    this.rootView = rootView;
    this.backBottom = backBottom;
    this.backTop = backTop;
    this.frontBottom = frontBottom;
    this.frontTop = frontTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlipCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent, so the children are then
    // searched for under parent.
    inflater.inflate(R.layout.view_flip_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFlipCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.backBottom;
      FlipBottomWrapper backBottom = ViewBindings.findChildViewById(rootView, id);
      if (backBottom == null) {
        break missingId;
      }

      id = R.id.backTop;
      FlipTopWrapper backTop = ViewBindings.findChildViewById(rootView, id);
      if (backTop == null) {
        break missingId;
      }

      id = R.id.frontBottom;
      FlipBottomWrapper frontBottom = ViewBindings.findChildViewById(rootView, id);
      if (frontBottom == null) {
        break missingId;
      }

      // This is the last check, and the binding is built only when frontTop is also found. If only
      // backTop is missing, the block breaks with id = R.id.backTop, and frontBottom and frontTop
      // are never searched for.
      id = R.id.frontTop;
      FlipTopWrapper frontTop = ViewBindings.findChildViewById(rootView, id);
      if (frontTop == null) {
        break missingId;
      }

      return new ViewFlipCardBinding(rootView, backBottom, backTop, frontBottom, frontTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
