/*
 * Binds the layout_sleep_count_down_app_widget resource, a RelativeLayout root holding two images,
 * five text views and three LinearLayout groups. inflate builds the tree and passes the root to
 * bind. bind looks up the ten children by ID and hands them to the private constructor. The root
 * is stored twice, in the private field root returned by getRoot and in the public field rootView,
 * and both hold the same object.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

public final class LayoutSleepCountDownAppWidgetBinding implements ViewBinding {
  /**
   * The public field below already uses the name rootView, so the root returned by getRoot is kept
   * under this name; both hold the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivNotSleepDay;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Public alias for the layout root, equal to what getRoot returns; it is not a child view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final LinearLayout viewHour;

  @NonNull
  public final LinearLayout viewMinute;

  /**
   * Private, so instances come only from bind, after all ten children have been found.
   */
  private LayoutSleepCountDownAppWidgetBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivNotSleepDay, @NonNull ImageView ivRefresh,
      @NonNull RelativeLayout rootView, @NonNull TextView tvCenter, @NonNull TextView tvCount,
      @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvTop,
      @NonNull LinearLayout viewBottom, @NonNull LinearLayout viewHour,
      @NonNull LinearLayout viewMinute) {
    this.root = root;
    this.ivNotSleepDay = ivNotSleepDay;
    this.ivRefresh = ivRefresh;
    this.rootView = rootView;
    this.tvCenter = tvCenter;
    this.tvCount = tvCount;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvTop = tvTop;
    this.viewBottom = viewBottom;
    this.viewHour = viewHour;
    this.viewMinute = viewMinute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSleepCountDownAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepCountDownAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root itself, which bind can
    // cast. The parent only supplies layout parameters until the root is added below.
    View root = inflater.inflate(R.layout.layout_sleep_count_down_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepCountDownAppWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing ID. A layout lacking both tvHour
      // and viewMinute fails on tvHour, since that is checked first.
      id = R.id.ivNotSleepDay;
      ImageView ivNotSleepDay = ViewBindings.findChildViewById(rootView, id);
      if (ivNotSleepDay == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // The trailing underscore avoids a clash with the parameter rootView. Because the cast
      // follows the two image lookups, a wrong root type throws ClassCastException only once both
      // images have been found.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tvCenter;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewHour;
      LinearLayout viewHour = ViewBindings.findChildViewById(rootView, id);
      if (viewHour == null) {
        break missingId;
      }

      id = R.id.viewMinute;
      LinearLayout viewMinute = ViewBindings.findChildViewById(rootView, id);
      if (viewMinute == null) {
        break missingId;
      }

      // The root is cast again for the private root field while rootView_ fills the public
      // rootView, so both fields are one object.
      return new LayoutSleepCountDownAppWidgetBinding((RelativeLayout) rootView, ivNotSleepDay,
          ivRefresh, rootView_, tvCenter, tvCount, tvHour, tvMinute, tvTop, viewBottom, viewHour,
          viewMinute);
    }
    // Builds the exception text from id, which still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
