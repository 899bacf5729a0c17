/*
 * Wraps an inflated item_push_setting layout holding an ImageCheckBox and an XLTextView under a
 * ConstraintLayout root. The inflate overloads and direct calls to bind share one path: bind finds
 * imageCheckBox, then tvItem. It throws with the name of the first one missing, so a built
 * instance always holds both views.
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
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.ui.ImageCheckBox;

public final class ItemPushSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox imageCheckBox;

  @NonNull
  public final XLTextView tvItem;

  /**
   * Private, so instances come only from bind, after both lookups have succeeded.
   */
  private ItemPushSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageCheckBox imageCheckBox, @NonNull XLTextView tvItem) {
    this.rootView = rootView;
    this.imageCheckBox = imageCheckBox;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params. addView attaches
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageCheckBox;
      ImageCheckBox imageCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckBox == null) {
        break missingId;
      }

      id = R.id.tvItem;
      XLTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemPushSettingBinding((ConstraintLayout) rootView, imageCheckBox, tvItem);
    }
    // Example: if imageCheckBox is missing, id is still R.id.imageCheckBox, tvItem is never looked
    // up, and the message ends in id/imageCheckBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
