/*
 * Gives typed access to four children of a ConstraintLayout root: a content ConstraintLayout, an
 * ImageView and two TextViews. inflate creates the tree and delegates to bind. bind finds every
 * child by id, builds the binding if all are present, and otherwise throws naming the first absent
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

public final class ItemPlanHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivDesc;

  /**
   * textView1 and textView2 have the same type, so only their ids keep bind from mixing them up.
   * The layout must keep both ids for bind to succeed.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private ItemPlanHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView ivDesc, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivDesc = ivDesc;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params without attaching. When
    // attachToParent is true, addView attaches the view and parent must not be null.
    View root = inflater.inflate(R.layout.item_plan_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // For example, if ivDesc is absent, id is left at ivDesc's value and the textView lookups
    // never run.
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivDesc;
      ImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new ItemPlanHeaderBinding((ConstraintLayout) rootView, contentView, ivDesc, textView1,
          textView2);
    }
    // The resource name gives a readable id in the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
