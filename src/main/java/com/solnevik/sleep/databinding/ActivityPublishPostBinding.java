/*
 * Holds typed references to the eight id-bearing views of the publish-post layout and to its root.
 * Both inflate methods inflate that layout and pass the root to bind. bind resolves each view by
 * id, throws naming the first one absent, and otherwise builds the binding. The root must be a
 * ConstraintLayout, as bind casts it.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.view.AddImageView;

public final class ActivityPublishPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AddImageView from an imported library, so the lookup result must be of that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final AddImageView addImageView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final XLTextView btnPublish;

  @NonNull
  public final EditText etPost;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCount;

  private ActivityPublishPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddImageView addImageView, @NonNull ConstraintLayout bottomBar,
      @NonNull XLTextView btnPublish, @NonNull EditText etPost, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvTag, @NonNull ConstraintLayout toolbar, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.bottomBar = bottomBar;
    this.btnPublish = btnPublish;
    this.etPost = etPost;
    this.ivBack = ivBack;
    this.rvTag = rvTag;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; the inflater never attaches here, so a
    // true attachToParent is honoured solely by addView below.
    View root = inflater.inflate(R.layout.activity_publish_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishPostBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Checks run alphabetically by id name; with both etPost and tvCount absent, etPost, fourth of
    // eight, is the one reported.
    missingId: {
      id = R.id.addImageView;
      AddImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      XLTextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.etPost;
      EditText etPost = ViewBindings.findChildViewById(rootView, id);
      if (etPost == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // All eight views are non-null at this point; only the root cast can still fail.
      return new ActivityPublishPostBinding((ConstraintLayout) rootView, addImageView, bottomBar,
          btnPublish, etPost, ivBack, rvTag, toolbar, tvCount);
    }
    // The name lookup turns the failed int id into readable package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the exception carries the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
