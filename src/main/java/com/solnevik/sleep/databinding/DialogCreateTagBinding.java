/*
 * Binds the dialog_create_tag layout and exposes its child views as final fields for the dialog
 * code to read. Each inflate overload hands the new root to bind. bind looks up five children by
 * id in a fixed order and builds the binding only when all of them exist. If one is missing, it
 * throws an exception that names the first one absent.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLEditText;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * 创建标签的弹窗
 */
public final class DialogCreateTagBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; the public fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLEditText etTag;

  @NonNull
  public final ImageView ivAddTag;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final XLTextView tvDesc;

  @NonNull
  public final XLTextView tvTitle;

  /**
   * Private, so every instance comes from bind with all five children already found.
   */
  private DialogCreateTagBinding(@NonNull ConstraintLayout rootView, @NonNull XLEditText etTag,
      @NonNull ImageView ivAddTag, @NonNull RecyclerView rvTag, @NonNull XLTextView tvDesc,
      @NonNull XLTextView tvTitle) {
    this.rootView = rootView;
    this.etTag = etTag;
    this.ivAddTag = ivAddTag;
    this.rvTag = rvTag;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create matching layout params without
    // adding the view yet; a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_create_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateTagBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block serves as a single exit for failure. Each lookup first stores its id, so
    // when the tag field is found but the add icon is not, id is left as the add icon's id when
    // control jumps past the return.
    missingId: {
      id = R.id.etTag;
      XLEditText etTag = ViewBindings.findChildViewById(rootView, id);
      if (etTag == null) {
        break missingId;
      }

      id = R.id.ivAddTag;
      ImageView ivAddTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTag == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      XLTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // still raises ClassCastException at this point.
      return new DialogCreateTagBinding((ConstraintLayout) rootView, etTag, ivAddTag, rvTag,
          tvDesc, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
