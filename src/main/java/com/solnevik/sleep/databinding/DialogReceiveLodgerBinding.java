/*
 * Inflates or wraps the dialog_receive_lodger layout and gives typed access to five children: two
 * TextViews, a plain ImageView, an SVGAImageView from the SVGA player library and a title view.
 * Construction goes through bind, which finds the five children in order. It either returns a
 * binding whose fields are all non-null or throws a NullPointerException naming the first absent
 * id.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SuYuanTextView;

public final class DialogReceiveLodgerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLook;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final SVGAImageView ivLodger;

  @NonNull
  public final SuYuanTextView tvTitle;

  /**
   * Only stores the references and does no checks of its own, relying on bind to have rejected
   * null lookups.
   */
  private DialogReceiveLodgerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLook,
      @NonNull TextView btnSure, @NonNull ImageView ivBottom, @NonNull SVGAImageView ivLodger,
      @NonNull SuYuanTextView tvTitle) {
    this.rootView = rootView;
    this.btnLook = btnLook;
    this.btnSure = btnSure;
    this.ivBottom = ivBottom;
    this.ivLodger = ivLodger;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveLodgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload calls this with parent null and attachToParent false, so the
   * returned root is unattached and the caller must place it itself.
   */
  @NonNull
  public static DialogReceiveLodgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_receive_lodger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveLodgerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding that view's id.
    int id;
    missingId: {
      id = R.id.btnLook;
      TextView btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivLodger;
      // The result is assigned to SVGAImageView, so a view with this id but of another class
      // raises ClassCastException rather than the missing-view error.
      SVGAImageView ivLodger = ViewBindings.findChildViewById(rootView, id);
      if (ivLodger == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all five lookups return views, with the root cast to ConstraintLayout.
      return new DialogReceiveLodgerBinding((ConstraintLayout) rootView, btnLook, btnSure,
          ivBottom, ivLodger, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
