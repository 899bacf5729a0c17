/*
 * Wraps the activity_visitor_history layout, exposing its root ConstraintLayout and eight
 * children, including a toolbar ConstraintLayout, a RecyclerView, a LinearLayoutCompat and three
 * XLTextViews. inflate creates the tree and calls bind, which resolves the children by id in
 * declaration order. bind builds the binding only if every child is present; otherwise it throws,
 * naming the first id that was not found. No field is reassigned after construction.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ActivityVisitorHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnOpen;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout maskLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * toolbar and maskLayout have the same ConstraintLayout type as the root, but they are separate
   * children found by their own ids.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final XLTextView toolbarTitle;

  @NonNull
  public final XLTextView tvMask;

  /**
   * Reached only from bind once all eight lookups have succeeded, so every argument is non-null.
   */
  private ActivityVisitorHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLTextView btnOpen, @NonNull LinearLayoutCompat contentLayout,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout maskLayout,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout toolbar,
      @NonNull XLTextView toolbarTitle, @NonNull XLTextView tvMask) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.contentLayout = contentLayout;
    this.ivBack = ivBack;
    this.maskLayout = maskLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvMask = tvMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params derived from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps parent-based layout
    // params while attaching only on request; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_visitor_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, so if both recyclerView and tvMask are missing, the message names
   * recyclerView.
   */
  @NonNull
  public static ActivityVisitorHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btnOpen;
      // The lookup result is cast to XLTextView; a different view class under this id throws
      // ClassCastException.
      XLTextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.maskLayout;
      ConstraintLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      XLTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvMask;
      XLTextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a ConstraintLayout.
      return new ActivityVisitorHistoryBinding((ConstraintLayout) rootView, btnOpen, contentLayout,
          ivBack, maskLayout, recyclerView, toolbar, toolbarTitle, tvMask);
    }
    // For example, a missing tvMask gives a message ending in id/tvMask, the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
