/*
 * Binds activity_challenge_square, which holds a TitleBar and a RecyclerView, to typed fields.
 * bind looks up recyclerView, then titleBar, and builds the binding only when both are found.
 * Otherwise it throws a NullPointerException with the missing id's resource name. The inflate
 * overloads just produce the view tree for bind.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.TitleBar;

/**
 * Holds the views of R.layout.activity_challenge_square. Every field is non-null once bind returns.
 */
public final class ActivityChallengeSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind only checks that some view with this id exists. If that view is of another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  private ActivityChallengeSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_challenge_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeSquareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast waits until both children are known, so a missing child is reported before a
      // wrong root type.
      return new ActivityChallengeSquareBinding((ConstraintLayout) rootView, recyclerView,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
