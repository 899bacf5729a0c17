/*
 * Binds the dialog_audition layout: three MWTextView texts, a play icon and the app's
 * AppProgressBar are found by id beneath the root ConstraintLayout and stored in final fields.
 * inflate produces the root from the layout and passes it to bind. bind checks the five views in
 * order and builds the binding when all exist. Otherwise it throws a NullPointerException whose
 * message carries the missing view's resource name.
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
import com.solnevik.sleep.widgets.progress.AppProgressBar;
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class DialogAuditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MWTextView btnOpenVip;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Uses the app's AppProgressBar class rather than the platform ProgressBar, so the layout must
   * declare that widget for this id.
   */
  @NonNull
  public final AppProgressBar progressBar;

  @NonNull
  public final MWTextView tvDuration;

  @NonNull
  public final MWTextView tvTitle;

  private DialogAuditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MWTextView btnOpenVip, @NonNull ImageView ivPlay,
      @NonNull AppProgressBar progressBar, @NonNull MWTextView tvDuration,
      @NonNull MWTextView tvTitle) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.ivPlay = ivPlay;
    this.progressBar = progressBar;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_audition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuditionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one's id is reported.
    int id;
    missingId: {
      id = R.id.btnOpenVip;
      MWTextView btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // Example: if btnOpenVip and ivPlay exist but progressBar does not, id is R.id.progressBar
      // at the break, and tvDuration and tvTitle are never searched.
      id = R.id.progressBar;
      AppProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      MWTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MWTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAuditionBinding((ConstraintLayout) rootView, btnOpenVip, ivPlay, progressBar,
          tvDuration, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
