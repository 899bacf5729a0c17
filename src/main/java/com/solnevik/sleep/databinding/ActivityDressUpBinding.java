/*
 * Keeps ready references to the views of the activity_dress_up layout. The inflate overloads build
 * that layout and pass its root to bind. bind looks up sixteen required children by id in a fixed
 * order and constructs the binding only if all of them are found. Otherwise it throws a
 * NullPointerException that names the first missing id. getRoot returns the root ConstraintLayout
 * the binding was made from.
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
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ActivityDressUpBinding implements ViewBinding {
  /**
   * The root is private and is exposed only through getRoot. The public view fields after it are
   * final and non-null once bind succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final MWTextView btnCatClothes;

  @NonNull
  public final MWTextView btnMyClothes;

  @NonNull
  public final XLTextView btnReset;

  @NonNull
  public final XLTextView btnSave;

  @NonNull
  public final CatPawTextView catPawTextView;

  @NonNull
  public final View catView;

  @NonNull
  public final FigureView figureView;

  @NonNull
  public final GoldTextView goldTextView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCatLeft;

  @NonNull
  public final ImageView ivCatRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerViewIndicator tabIndicator;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this private constructor, after checking each view, so no field can hold null.
   */
  private ActivityDressUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull MWTextView btnCatClothes,
      @NonNull MWTextView btnMyClothes, @NonNull XLTextView btnReset, @NonNull XLTextView btnSave,
      @NonNull CatPawTextView catPawTextView, @NonNull View catView,
      @NonNull FigureView figureView, @NonNull GoldTextView goldTextView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCatLeft, @NonNull ImageView ivCatRight,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerViewIndicator tabIndicator,
      @NonNull ConstraintLayout topBar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnCatClothes = btnCatClothes;
    this.btnMyClothes = btnMyClothes;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.catPawTextView = catPawTextView;
    this.catView = catView;
    this.figureView = figureView;
    this.goldTextView = goldTextView;
    this.ivBack = ivBack;
    this.ivCatLeft = ivCatLeft;
    this.ivCatRight = ivCatRight;
    this.recyclerView = recyclerView;
    this.tabIndicator = tabIndicator;
    this.topBar = topBar;
    this.viewLine = viewLine;
  }

  /**
   * Returns the view passed to bind, which must be a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root receives no layout params from a container.
   */
  @NonNull
  public static ActivityDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so callers that attach must supply
   * the parent.
   */
  @NonNull
  public static ActivityDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call so the layout's root is returned, and
    // attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.activity_dress_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failure leaves the root already added to the parent.
    return bind(root);
  }

  /**
   * The cast at the return requires rootView to be a ConstraintLayout, and every id looked up
   * below must exist under it.
   */
  @NonNull
  public static ActivityDressUpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A break from any failed check jumps past the return to the error code at the end.
    missingId: {
      // id is updated before each lookup, so it names the failed view when the block is left
      // early. For example, if both catView and topBar are missing, catView is checked first and
      // gets reported.
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnCatClothes;
      MWTextView btnCatClothes = ViewBindings.findChildViewById(rootView, id);
      if (btnCatClothes == null) {
        break missingId;
      }

      id = R.id.btnMyClothes;
      MWTextView btnMyClothes = ViewBindings.findChildViewById(rootView, id);
      if (btnMyClothes == null) {
        break missingId;
      }

      id = R.id.btnReset;
      XLTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSave;
      XLTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.catPawTextView;
      CatPawTextView catPawTextView = ViewBindings.findChildViewById(rootView, id);
      if (catPawTextView == null) {
        break missingId;
      }

      id = R.id.catView;
      View catView = ViewBindings.findChildViewById(rootView, id);
      if (catView == null) {
        break missingId;
      }

      id = R.id.figureView;
      FigureView figureView = ViewBindings.findChildViewById(rootView, id);
      if (figureView == null) {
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

      id = R.id.ivCatLeft;
      ImageView ivCatLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCatLeft == null) {
        break missingId;
      }

      id = R.id.ivCatRight;
      ImageView ivCatRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCatRight == null) {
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Several share a type such
      // as ImageView or View, so a swap would compile but assign the wrong view.
      return new ActivityDressUpBinding((ConstraintLayout) rootView, bottomBar, btnCatClothes,
          btnMyClothes, btnReset, btnSave, catPawTextView, catView, figureView, goldTextView, ivBack,
          ivCatLeft, ivCatRight, recyclerView, tabIndicator, topBar, viewLine);
    }
    // The saved id is converted to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception always ends a failed bind, so a partial binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
