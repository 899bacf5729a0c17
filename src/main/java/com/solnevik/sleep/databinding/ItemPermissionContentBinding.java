/*
 * Binds the item_permission_content layout, a ConstraintLayout root with three TextView children:
 * btnOpen, tvDesc and tvItem. Either inflate overload inflates the layout and calls bind, which
 * looks the children up in that order and builds an instance only if all three exist; otherwise it
 * throws an exception naming the first id not found.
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

public final class ItemPermissionContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnOpen is typed as a plain TextView, so click handling is set on it like on any other view.
   */
  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvItem;

  /**
   * Private; bind calls this only after checking all three views for null.
   */
  private ItemPermissionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOpen, @NonNull TextView tvDesc, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.tvDesc = tvDesc;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach, leaving placement entirely to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.item_permission_content, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out here, skipping the constructor and reaching the throw with id
    // set.
    missingId: {
      id = R.id.btnOpen;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Reached only when btnOpen, tvDesc and tvItem are all non-null; a root that is not a
      // ConstraintLayout makes the cast throw.
      return new ItemPermissionContentBinding((ConstraintLayout) rootView, btnOpen, tvDesc, tvItem);
    }
    // The resource name for id goes into the message so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
