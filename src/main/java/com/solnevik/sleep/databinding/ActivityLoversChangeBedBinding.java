/*
 * Binds the R.layout.activity_lovers_change_bed layout to fifteen typed public fields, mixing
 * platform views with app widgets such as FigureView, RecyclerViewIndicator and several text view
 * subclasses. inflate creates the tree, attaches it to a parent on request and then calls bind.
 * bind resolves each required child in a fixed sequence and either returns a fully populated
 * binding or throws naming the first ID it could not find. Because every field is final and
 * non-null once built, code holding a binding can use any of its views without null checks.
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
import com.solnevik.sleep.widgets.RecyclerViewIndicator;
import com.solnevik.sleep.widgets.dressup.FigureView;
import com.solnevik.sleep.widgets.textview.CatPawTextView;
import com.solnevik.sleep.widgets.textview.GoldTextView;
import com.solnevik.sleep.widgets.textview.MWTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ActivityLoversChangeBedBinding implements ViewBinding {
  /**
   * Top view of the tree, returned by getRoot; it is not among the looked-up children because it
   * is the view the lookups start from.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FigureView bedView;

  @NonNull
  public final ConstraintLayout bottomBar;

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
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivWindow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerViewIndicator tabIndicator;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final XLTextView tvSleepDays;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayoutCompat viewSleepDays;

  /**
   * Only bind calls this, after confirming every argument is non-null, so no field of a
   * constructed binding is ever null.
   */
  private ActivityLoversChangeBedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FigureView bedView, @NonNull ConstraintLayout bottomBar,
      @NonNull MWTextView btnReset, @NonNull MWTextView btnSave,
      @NonNull CatPawTextView catPawTextView, @NonNull GoldTextView goldTextView,
      @NonNull ImageView ivBack, @NonNull ImageView ivTop, @NonNull ImageView ivWindow,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerViewIndicator tabIndicator,
      @NonNull ConstraintLayout topBar, @NonNull XLTextView tvSleepDays, @NonNull View viewLine,
      @NonNull LinearLayoutCompat viewSleepDays) {
    this.rootView = rootView;
    this.bedView = bedView;
    this.bottomBar = bottomBar;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.catPawTextView = catPawTextView;
    this.goldTextView = goldTextView;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.ivWindow = ivWindow;
    this.recyclerView = recyclerView;
    this.tabIndicator = tabIndicator;
    this.topBar = topBar;
    this.tvSleepDays = tvSleepDays;
    this.viewLine = viewLine;
    this.viewSleepDays = viewSleepDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoversChangeBedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoversChangeBedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root, which bind
    // needs; parent is passed only so layout params can be generated for it.
    View root = inflater.inflate(R.layout.activity_lovers_change_bed, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so callers asking
    // to attach must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoversChangeBedBinding bind(@NonNull View rootView) {
    // Breaking out of the block skips the return and reports the missing view's ID.
    int id;
    // The lookups run in field order, and a break at any step skips all later ones. For example,
    // with ivTop absent, bedView through ivBack are found, the loop stops at ivTop, and the
    // message names ivTop even if tabIndicator is missing too.
    missingId: {
      id = R.id.bedView;
      // The declared type is enforced by a cast at assignment. A view that has this ID but is not
      // a FigureView throws ClassCastException here, not the missing-view NullPointerException.
      // The same holds for each custom widget type below.
      FigureView bedView = ViewBindings.findChildViewById(rootView, id);
      if (bedView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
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

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivWindow;
      ImageView ivWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivWindow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      id = R.id.tvSleepDays;
      XLTextView tvSleepDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDays == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Typed as plain View, so any widget carrying this ID satisfies the check; only its presence
      // is required.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewSleepDays;
      LinearLayoutCompat viewSleepDays = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepDays == null) {
        break missingId;
      }

      // Casting the root happens only once all fifteen children are found, so a root that is not a
      // ConstraintLayout is reported by ClassCastException here.
      return new ActivityLoversChangeBedBinding((ConstraintLayout) rootView, bedView, bottomBar,
          btnReset, btnSave, catPawTextView, goldTextView, ivBack, ivTop, ivWindow, recyclerView,
          tabIndicator, topBar, tvSleepDays, viewLine, viewSleepDays);
    }
    // getResourceName converts the unresolved numeric ID held in id into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
