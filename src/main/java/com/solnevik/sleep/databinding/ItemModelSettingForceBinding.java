/*
 * Binds the item_model_setting_force layout to typed references for its five child views: a check
 * box, three text views and a plain View. Both inflate overloads inflate the layout and delegate
 * to bind. bind looks up the ids in order and builds the binding only if every view is present;
 * otherwise it throws, naming the first missing id.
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
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.ui.ImageCheckBox;

/**
 * Created only through bind, because the constructor is private; each public field is final and
 * non-null once built.
 */
public final class ItemModelSettingForceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final XLTextView tvBottom;

  @NonNull
  public final XLTextView tvDesc;

  @NonNull
  public final XLBottomLineTextView tvItem;

  /**
   * Declared as a plain View, so it needs a cast before any subclass method can be used.
   */
  @NonNull
  public final View viewLine;

  private ItemModelSettingForceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageCheckBox checkBox, @NonNull XLTextView tvBottom, @NonNull XLTextView tvDesc,
      @NonNull XLBottomLineTextView tvItem, @NonNull View viewLine) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvBottom = tvBottom;
    this.tvDesc = tvDesc;
    this.tvItem = tvItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelSettingForceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelSettingForceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which bind needs;
    // the parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.item_model_setting_force, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelSettingForceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.checkBox;
      ImageCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      XLTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      XLTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvItem;
      XLBottomLineTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here even though all five views were found.
      return new ItemModelSettingForceBinding((ConstraintLayout) rootView, checkBox, tvBottom,
          tvDesc, tvItem, viewLine);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
