/*
 * Inflates or wraps the dialog_protect layout and holds typed references to its list, inner
 * content container, close image and title. bind resolves the four children in a fixed order: brv,
 * dialogContent, ivClose, tvTitle. It stops at the first one not found, so when several are absent
 * only the earliest in that order is reported.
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

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.building.BuildingRecyclerView;

public final class DialogProtectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final XLTextView tvTitle;

  /**
   * Fields are final and assigned once here, while the views stay owned by the inflated hierarchy
   * under rootView.
   */
  private DialogProtectBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView brv, @NonNull ConstraintLayout dialogContent,
      @NonNull ImageView ivClose, @NonNull XLTextView tvTitle) {
    this.rootView = rootView;
    this.brv = brv;
    this.dialogContent = dialogContent;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate(inflater) calls this with a null parent and false, which gives a detached root whose
   * layout parameters are not taken from any parent.
   */
  @NonNull
  public static DialogProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding that view's id.
    int id;
    // Each lookup returns null when no view below rootView carries that id, and that null triggers
    // the break.
    missingId: {
      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogProtectBinding((ConstraintLayout) rootView, brv, dialogContent, ivClose,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // at the id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
