/*
 * Wraps the views of the dialog_choice_gender layout in typed, final fields so callers need no
 * lookups of their own. Both inflate overloads inflate that layout and hand its root to bind. bind
 * finds ten required children below the root, then either builds an instance through the private
 * constructor or throws, naming the first absent id. The root must be a ConstraintLayout because
 * bind casts it, and getRoot returns that same view for display.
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

public final class DialogChoiceGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set once in the constructor and is never null, because bind builds no
   * instance while any lookup has failed.
   */
  @NonNull
  public final XLTextView btnOK;

  /**
   * The boy images (base, border, checked) are mirrored by three girl images; this class holds no
   * selection state and does nothing to keep the two sets in step.
   */
  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivBoyBorder;

  @NonNull
  public final ImageView ivBoyChecked;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final ImageView ivGirlBorder;

  @NonNull
  public final ImageView ivGirlChecked;

  @NonNull
  public final XLTextView tvTitle;

  @NonNull
  public final ConstraintLayout viewBoy;

  @NonNull
  public final ConstraintLayout viewGirl;

  private DialogChoiceGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLTextView btnOK, @NonNull ImageView ivBoy, @NonNull ImageView ivBoyBorder,
      @NonNull ImageView ivBoyChecked, @NonNull ImageView ivGirl, @NonNull ImageView ivGirlBorder,
      @NonNull ImageView ivGirlChecked, @NonNull XLTextView tvTitle,
      @NonNull ConstraintLayout viewBoy, @NonNull ConstraintLayout viewGirl) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.ivBoy = ivBoy;
    this.ivBoyBorder = ivBoyBorder;
    this.ivBoyChecked = ivBoyChecked;
    this.ivGirl = ivGirl;
    this.ivGirlBorder = ivGirlBorder;
    this.ivGirlChecked = ivGirlChecked;
    this.tvTitle = tvTitle;
    this.viewBoy = viewBoy;
    this.viewGirl = viewGirl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and inflate
    // returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_choice_gender, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with attachToParent true and parent null, this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceGenderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Checks run in this fixed order and stop at the first gap, so if both ivBoy and tvTitle
      // were absent, the error would name only ivBoy.
      id = R.id.btnOK;
      // The search covers views below the root; a view found under this id but of another class
      // fails with ClassCastException on this assignment instead of yielding null.
      XLTextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.ivBoy;
      ImageView ivBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.ivBoyBorder;
      ImageView ivBoyBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBoyBorder == null) {
        break missingId;
      }

      id = R.id.ivBoyChecked;
      ImageView ivBoyChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivBoyChecked == null) {
        break missingId;
      }

      id = R.id.ivGirl;
      ImageView ivGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.ivGirlBorder;
      ImageView ivGirlBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivGirlBorder == null) {
        break missingId;
      }

      id = R.id.ivGirlChecked;
      ImageView ivGirlChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivGirlChecked == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBoy;
      ConstraintLayout viewBoy = ViewBindings.findChildViewById(rootView, id);
      if (viewBoy == null) {
        break missingId;
      }

      id = R.id.viewGirl;
      ConstraintLayout viewGirl = ViewBindings.findChildViewById(rootView, id);
      if (viewGirl == null) {
        break missingId;
      }

      return new DialogChoiceGenderBinding((ConstraintLayout) rootView, btnOK, ivBoy, ivBoyBorder,
          ivBoyChecked, ivGirl, ivGirlBorder, ivGirlChecked, tvTitle, viewBoy, viewGirl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
