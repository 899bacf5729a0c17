/*
 * Holds typed references to the ConstraintLayout root of R.layout.layout_strict_sleep_view and
 * seven of its descendants, so callers reach them without repeated lookups. Either inflate
 * overload builds the tree and passes it to bind, and bind can also wrap a tree the caller already
 * has. bind looks up each descendant once, in a fixed order, and throws on the first one absent,
 * so a returned binding never has an empty field.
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
import com.solnevik.sleep.widgets.SuYuanTextView;

public final class LayoutStrictSleepViewBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnWhiteList;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final SuYuanTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private LayoutStrictSleepViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBack, @NonNull TextView btnWhiteList,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivCat, @NonNull TextView tvDesc,
      @NonNull TextView tvGiveUp, @NonNull SuYuanTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnWhiteList = btnWhiteList;
    this.contentLayout = contentLayout;
    this.ivCat = ivCat;
    this.tvDesc = tvDesc;
    this.tvGiveUp = tvGiveUp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStrictSleepViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build layout params from,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStrictSleepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return parent
    // rather than the layout root, and bind needs the root; parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.layout_strict_sleep_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStrictSleepViewBinding bind(@NonNull View rootView) {
    // Each step sets id before searching, so after a break id names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnBack;
      // The order only shapes the error: with btnBack and tvDesc both absent, the message names
      // btnBack because it is checked first.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnWhiteList;
      TextView btnWhiteList = ViewBindings.findChildViewById(rootView, id);
      if (btnWhiteList == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivCat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGiveUp;
      TextView tvGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new LayoutStrictSleepViewBinding((ConstraintLayout) rootView, btnBack, btnWhiteList,
          contentLayout, ivCat, tvDesc, tvGiveUp, tvTitle);
    }
    // Converts the int id into its full resource name, in the form package:id/name, so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
