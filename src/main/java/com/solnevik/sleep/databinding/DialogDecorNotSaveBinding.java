/*
 * Binds the dialog_decor_not_save layout, exposing its description and title text views. inflate
 * produces the root and passes it to bind. bind checks both children and throws, naming the first
 * one missing, if either is absent.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.MWTextView;

/**
 * 装饰未保存的提示弹窗
 */
public final class DialogDecorNotSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MWTextView tvTitle;

  /**
   * Only bind reaches this, so both text views are guaranteed present.
   */
  private DialogDecorNotSaveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc,
      @NonNull MWTextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDecorNotSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is not attached, and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDecorNotSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only shapes layout params; when attachToParent is true, the
    // explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_decor_not_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDecorNotSaveBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, tvDesc then tvTitle, so a failed lookup leaves the right id
    // for the message.
    missingId: {
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MWTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new DialogDecorNotSaveBinding((ConstraintLayout) rootView, tvDesc, tvTitle);
    }
    // Turns the id that failed into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
