/*
 * Wraps the guide screen layout, whose only bound child is btnEnter, a TextView. Inflation leads
 * to bind, which returns a holder or throws if btnEnter is not under the root.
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
 * Holds the views of R.layout.activity_community_guide. Every field is non-null once bind returns.
 */
public final class ActivityCommunityGuideBinding implements ViewBinding {
  /**
   * Filled by a cast of the view passed to bind, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEnter;

  private ActivityCommunityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEnter) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below, so bind
    // sees the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_community_guide, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityGuideBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    // Only one lookup runs here, so whenever bind throws a NullPointerException, it names
    // R.id.btnEnter.
    missingId: {
      id = R.id.btnEnter;
      TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      return new ActivityCommunityGuideBinding((ConstraintLayout) rootView, btnEnter);
    }
    // The message carries the full resource name, not the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
