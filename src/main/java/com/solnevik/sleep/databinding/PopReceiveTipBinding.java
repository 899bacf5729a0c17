/*
 * Binds R.layout.pop_receive_tip, exposing its ConstraintLayout root under two fields, plus one
 * required TextView. The inflate overloads build the tree and call bind, which looks up only tvNum
 * beneath the root and throws if it is missing.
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

public final class PopReceiveTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so tipView and getRoot return one instance.
   */
  @NonNull
  public final ConstraintLayout tipView;

  @NonNull
  public final TextView tvNum;

  private PopReceiveTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tipView, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tipView = tipView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReceiveTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReceiveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root reaches bind; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_receive_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReceiveTipBinding bind(@NonNull View rootView) {
    // Its only assignment is for tvNum, so that is the sole id the error path can report.
    int id;
    missingId: {
      // The root layout itself is the tip view.
      ConstraintLayout tipView = (ConstraintLayout) rootView;

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new PopReceiveTipBinding((ConstraintLayout) rootView, tipView, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
