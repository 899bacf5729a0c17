/*
 * Binds the activity_mine layout to its root ConstraintLayout plus a BuildingRecyclerView, an
 * XLTextView and a TitleBar. Inflation hands the root to bind, which checks the three ids in the
 * order brv, btnLogout, titleBar. It either returns a filled binding or throws a
 * NullPointerException carrying the first missing id's resource name.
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
import com.solnevik.sleep.widgets.TitleBar;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.building.BuildingRecyclerView;

public final class ActivityMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final XLTextView btnLogout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView brv, @NonNull XLTextView btnLogout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.brv = brv;
    this.btnLogout = btnLogout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the method returns the layout root. parent, when given, only
    // shapes the root's layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for error reporting: if brv is missing, btnLogout and titleBar are never
      // looked up.
      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      XLTextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All three lookups succeeded, but the root cast still requires a ConstraintLayout at the
      // top of the layout.
      return new ActivityMineBinding((ConstraintLayout) rootView, brv, btnLogout, titleBar);
    }
    // Reached only through a break, so id still names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
