/*
 * Inflates the dialog_load_local_sound layout and binds its two required children, a
 * NumberProgressBar and an XLTextView, to final fields, failing at once if either id is absent.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.progress.NumberProgressBar;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class DialogLoadLocalSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberProgressBar progressView;

  @NonNull
  public final XLTextView tvTitle;

  private DialogLoadLocalSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberProgressBar progressView, @NonNull XLTextView tvTitle) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadLocalSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout root is inflated detached and added manually when asked, so bind always receives
   * the layout root rather than parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogLoadLocalSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_load_local_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up progressView, then tvTitle. If progressView is missing, tvTitle is never searched and
   * the message names progressView.
   */
  @NonNull
  public static DialogLoadLocalSoundBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progressView;
      NumberProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new DialogLoadLocalSoundBinding((ConstraintLayout) rootView, progressView, tvTitle);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
