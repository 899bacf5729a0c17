/*
 * Binds R.layout.pop_report_menu, holding its ConstraintLayout root and two required TextViews.
 * The inflate overloads build the tree and pass it to bind, which finds tvCopy and then tvReport
 * beneath the root and throws a NullPointerException naming the first one absent.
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

public final class PopReportMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvReport;

  private PopReportMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCopy,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReportMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReportMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind, while parent, if given,
    // supplies layout params.
    View root = inflater.inflate(R.layout.pop_report_menu, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReportMenuBinding bind(@NonNull View rootView) {
    // Updated before each search so that a failed lookup leaves its own id here for the message.
    int id;
    missingId: {
      // tvCopy is checked before tvReport, so with both absent the message names tvCopy.
      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PopReportMenuBinding((ConstraintLayout) rootView, tvCopy, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
