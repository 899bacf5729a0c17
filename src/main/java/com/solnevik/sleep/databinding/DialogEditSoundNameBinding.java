/*
 * Gives typed access to the children of R.layout.dialog_edit_sound_name: the XLEditText
 * etSoundName, two XLTextView buttons, a title, a close ImageView and an inner container. inflate
 * builds the tree and hands it to bind, which resolves the six ids once in a fixed order and
 * throws on the first one absent, so a returned holder always has every field set.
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
import com.solnevik.sleep.widgets.textview.XLEditText;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class DialogEditSoundNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnLeft;

  @NonNull
  public final XLTextView btnRight;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final XLEditText etSoundName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final XLTextView tvTitle;

  /**
   * All seven references, root included, are stored as given; none may be null.
   */
  private DialogEditSoundNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLTextView btnLeft, @NonNull XLTextView btnRight,
      @NonNull ConstraintLayout contentLayout, @NonNull XLEditText etSoundName,
      @NonNull ImageView ivClose, @NonNull XLTextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contentLayout = contentLayout;
    this.etSoundName = etSoundName;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogEditSoundNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSoundNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attachToRoot false keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.dialog_edit_sound_name, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSoundNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With six checks, a layout missing both etSoundName and ivClose reports only etSoundName,
    // because it is looked up first.
    missingId: {
      id = R.id.btnLeft;
      XLTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      XLTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etSoundName;
      XLEditText etSoundName = ViewBindings.findChildViewById(rootView, id);
      if (etSoundName == null) {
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogEditSoundNameBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          contentLayout, etSoundName, ivClose, tvTitle);
    }
    // getResourceName gives the package:type/name string for id, so the message names the view
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
