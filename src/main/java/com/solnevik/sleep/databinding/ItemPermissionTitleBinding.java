/*
 * Binds the item_permission_title layout, a ConstraintLayout root holding one TextView, tvTitle.
 * inflate creates the view tree and passes its root to bind, which looks up tvTitle and builds the
 * binding, or throws an exception naming that id when it is absent.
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

/**
 * Final, and created only through inflate or bind, so tvTitle always refers to a view inside
 * rootView.
 */
public final class ItemPermissionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after tvTitle has been found.
   */
  private ItemPermissionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, leaving the row detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams; attachToRoot false keeps the inflater from adding the
    // view.
    View root = inflater.inflate(R.layout.item_permission_title, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null tvTitle breaks out to the throw below, skipping the constructor.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with tvTitle present; a root that is not a ConstraintLayout makes the cast
      // throw.
      return new ItemPermissionTitleBinding((ConstraintLayout) rootView, tvTitle);
    }
    // getResourceName turns id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
