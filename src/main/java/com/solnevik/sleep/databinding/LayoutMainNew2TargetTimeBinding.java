/*
 * Binds the layout_main_new2_target_time tree, whose root is a MainSpiritView, to four XLTextView
 * fields. inflate builds the tree and passes its root to bind, which resolves the four text views
 * in a fixed order and returns the holder, or throws naming the first id not found; getRoot
 * returns the root typed as MainSpiritView rather than as a plain View.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.main.MainSpiritView;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class LayoutMainNew2TargetTimeBinding implements ViewBinding {
  @NonNull
  private final MainSpiritView rootView;

  @NonNull
  public final XLTextView textSleepTime;

  @NonNull
  public final XLTextView textWakeTime;

  @NonNull
  public final XLTextView tvSleepTime;

  @NonNull
  public final XLTextView tvWakeTime;

  private LayoutMainNew2TargetTimeBinding(@NonNull MainSpiritView rootView,
      @NonNull XLTextView textSleepTime, @NonNull XLTextView textWakeTime,
      @NonNull XLTextView tvSleepTime, @NonNull XLTextView tvWakeTime) {
    this.rootView = rootView;
    this.textSleepTime = textSleepTime;
    this.textWakeTime = textWakeTime;
    this.tvSleepTime = tvSleepTime;
    this.tvWakeTime = tvWakeTime;
  }

  @Override
  @NonNull
  public MainSpiritView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainNew2TargetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainNew2TargetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to build layout params for the root; with attach false the returned
    // view stays the root, and a true attachToParent adds it afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_main_new2_target_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainNew2TargetTimeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order matters for the message: with textWakeTime and tvWakeTime both absent, the lookup
    // breaks at textWakeTime, so id and the exception name it and tvSleepTime is never searched.
    missingId: {
      id = R.id.textSleepTime;
      XLTextView textSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (textSleepTime == null) {
        break missingId;
      }

      id = R.id.textWakeTime;
      XLTextView textWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (textWakeTime == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      XLTextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvWakeTime;
      XLTextView tvWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeTime == null) {
        break missingId;
      }

      // The root must be a MainSpiritView; another type raises ClassCastException here, after all
      // four lookups have succeeded.
      return new LayoutMainNew2TargetTimeBinding((MainSpiritView) rootView, textSleepTime,
          textWakeTime, tvSleepTime, tvWakeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
