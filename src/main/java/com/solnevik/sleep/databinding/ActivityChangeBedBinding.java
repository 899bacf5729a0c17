/*
 * Holds the nine child views of activity_change_bed under a ConstraintLayout root: a FigureView
 * bedView, reset and save buttons, a CatPawTextView, a GoldTextView, a back button, a list, its
 * RecyclerViewIndicator and a top bar. inflate creates the tree, and bind resolves every child by
 * id in declaration order. The binding is built only after all nine are found. The first absent id
 * stops the lookups and becomes the text of a NullPointerException.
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
import com.solnevik.sleep.widgets.RecyclerViewIndicator;
import com.solnevik.sleep.widgets.dressup.FigureView;
import com.solnevik.sleep.widgets.textview.CatPawTextView;
import com.solnevik.sleep.widgets.textview.GoldTextView;
import com.solnevik.sleep.widgets.textview.MWTextView;

/**
 * Holds the views of R.layout.activity_change_bed. Every field is non-null once bind returns.
 */
public final class ActivityChangeBedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FigureView bedView;

  @NonNull
  public final MWTextView btnReset;

  @NonNull
  public final MWTextView btnSave;

  @NonNull
  public final CatPawTextView catPawTextView;

  @NonNull
  public final GoldTextView goldTextView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerViewIndicator tabIndicator;

  /**
   * topBar is a separate ConstraintLayout nested under rootView; getRoot returns rootView, not
   * this.
   */
  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Takes ten views, the root plus nine children. Only bind calls this, so none of them is null.
   */
  private ActivityChangeBedBinding(@NonNull ConstraintLayout rootView, @NonNull FigureView bedView,
      @NonNull MWTextView btnReset, @NonNull MWTextView btnSave,
      @NonNull CatPawTextView catPawTextView, @NonNull GoldTextView goldTextView,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerViewIndicator tabIndicator, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.bedView = bedView;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.catPawTextView = catPawTextView;
    this.goldTextView = goldTextView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tabIndicator = tabIndicator;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeBedBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeBedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root. With true, inflate would return
    // parent, and bind would receive the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_change_bed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeBedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    // Nine lookups, each a search among rootView's descendants. If goldTextView and topBar are
    // both absent, the block breaks at goldTextView and never searches for the rest.
    missingId: {
      id = R.id.bedView;
      FigureView bedView = ViewBindings.findChildViewById(rootView, id);
      if (bedView == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MWTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MWTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.catPawTextView;
      CatPawTextView catPawTextView = ViewBindings.findChildViewById(rootView, id);
      if (catPawTextView == null) {
        break missingId;
      }

      id = R.id.goldTextView;
      GoldTextView goldTextView = ViewBindings.findChildViewById(rootView, id);
      if (goldTextView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If this id sits on a view that is not a RecyclerViewIndicator, the assignment throws
      // ClassCastException rather than the missing-view error.
      id = R.id.tabIndicator;
      RecyclerViewIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // rootView is cast only now that every child has been found. A ClassCastException here means
      // the root is not a ConstraintLayout.
      return new ActivityChangeBedBinding((ConstraintLayout) rootView, bedView, btnReset, btnSave,
          catPawTextView, goldTextView, ivBack, recyclerView, tabIndicator, topBar);
    }
    // id names the lookup that broke out, for example id/topBar when only the top bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
