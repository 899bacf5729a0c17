/*
 * Binds R.layout.dialog_dream_ball into a holder of eight typed child views, among them two
 * RecyclerViews, two BottomLineTextView widgets and a plain View for guideLine. inflate creates
 * the tree and always ends in bind, which resolves each id once and either constructs the holder
 * or throws. Callers then read the final fields instead of calling findViewById.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

public final class DialogDreamBallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Typed as plain View, so any view class in the layout with this id binds here.
   */
  @NonNull
  public final View guideLine;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView rvNext;

  @NonNull
  public final RecyclerView rvStorage;

  @NonNull
  public final BottomLineTextView textNext;

  @NonNull
  public final BottomLineTextView textStorage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every argument has passed a null check in bind; the constructor stores them without checking
   * again.
   */
  private DialogDreamBallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull View guideLine, @NonNull ImageView ivTips,
      @NonNull RecyclerView rvNext, @NonNull RecyclerView rvStorage,
      @NonNull BottomLineTextView textNext, @NonNull BottomLineTextView textStorage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.guideLine = guideLine;
    this.ivTips = ivTips;
    this.rvNext = rvNext;
    this.rvStorage = rvStorage;
    this.textNext = textNext;
    this.textStorage = textStorage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDreamBallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDreamBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attachToRoot false, inflate returns the new root, not parent, and
    // sizes its layout params for parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_dream_ball, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDreamBallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.guideLine;
      // findChildViewById is generic, so its result is assigned to View without a cast.
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rvNext;
      RecyclerView rvNext = ViewBindings.findChildViewById(rootView, id);
      if (rvNext == null) {
        break missingId;
      }

      id = R.id.rvStorage;
      RecyclerView rvStorage = ViewBindings.findChildViewById(rootView, id);
      if (rvStorage == null) {
        break missingId;
      }

      id = R.id.textNext;
      BottomLineTextView textNext = ViewBindings.findChildViewById(rootView, id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.textStorage;
      BottomLineTextView textStorage = ViewBindings.findChildViewById(rootView, id);
      if (textStorage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws before any holder exists.
      return new DialogDreamBallBinding((ConstraintLayout) rootView, contentView, guideLine, ivTips,
          rvNext, rvStorage, textNext, textStorage, tvTitle);
    }
    // Example: if contentView, guideLine and ivTips resolve but rvNext does not, id is R.id.rvNext
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
