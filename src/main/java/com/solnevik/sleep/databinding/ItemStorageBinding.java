/*
 * Wraps the item_storage layout: a ConstraintLayout root holding an ImageView, a RoundProgressBar,
 * a TextView and a plain View. inflate creates the tree and hands its root to bind. bind resolves
 * the four children in the order ivAward, progressBar, tvProgress, viewBg, and returns a binding
 * only when every one is found; the first miss ends the search with a NullPointerException naming
 * that id.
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

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.RoundProgressBar;

public final class ItemStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  /**
   * Typed as plain View, so any kind of view carrying R.id.viewBg satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private ItemStorageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAward,
      @NonNull RoundProgressBar progressBar, @NonNull TextView tvProgress, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivAward = ivAward;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters for that parent; attachToParent
    // alone decides whether addView follows.
    View root = inflater.inflate(R.layout.item_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the id last tried, so the message points at the failed view. For example,
    // with ivAward and progressBar present but tvProgress absent, the search stops there, viewBg
    // is never checked, and the message names tvProgress.
    missingId: {
      id = R.id.ivAward;
      ImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemStorageBinding((ConstraintLayout) rootView, ivAward, progressBar, tvProgress,
          viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
