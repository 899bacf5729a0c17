/*
 * Binds the dialog_cashier_desk layout to thirteen typed child views plus its ConstraintLayout
 * root. Several fields use the widget classes MWTextView, CatPawTextView and GoldTextView, and two
 * use LinearLayoutCompat, so the layout must declare those classes for the casts in bind to
 * succeed. inflate creates the tree and passes its root to bind, and bind can also be called on a
 * tree inflated elsewhere. Lookups run in field order and stop at the first missing ID, which is
 * reported in a NullPointerException, so no partly filled binding is returned.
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
import com.solnevik.sleep.widgets.textview.CatPawTextView;
import com.solnevik.sleep.widgets.textview.GoldTextView;
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class DialogCashierDeskBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private, so callers reach the root only through the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnSave, textPrice, tvCatPrice, tvGoldPrice and viewHasVip are all MWTextView, so each of
   * those IDs must resolve to an MWTextView or subclass in the layout.
   */
  @NonNull
  public final MWTextView btnSave;

  @NonNull
  public final CatPawTextView catPawTextView;

  @NonNull
  public final GoldTextView goldTextView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  /**
   * bind only finds this RecyclerView; its adapter and layout manager are left to the code that
   * uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MWTextView textPrice;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final MWTextView tvCatPrice;

  @NonNull
  public final MWTextView tvGoldPrice;

  @NonNull
  public final MWTextView viewHasVip;

  @NonNull
  public final LinearLayoutCompat viewPayTypeCat;

  @NonNull
  public final LinearLayoutCompat viewPayTypeGold;

  /**
   * Called only from bind with non-null lookups, so each public field is set exactly once and is
   * never null.
   */
  private DialogCashierDeskBinding(@NonNull ConstraintLayout rootView, @NonNull MWTextView btnSave,
      @NonNull CatPawTextView catPawTextView, @NonNull GoldTextView goldTextView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTitle, @NonNull RecyclerView recyclerView,
      @NonNull MWTextView textPrice, @NonNull ConstraintLayout topBar,
      @NonNull MWTextView tvCatPrice, @NonNull MWTextView tvGoldPrice, @NonNull MWTextView viewHasVip,
      @NonNull LinearLayoutCompat viewPayTypeCat,
      @NonNull LinearLayoutCompat viewPayTypeGold) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.catPawTextView = catPawTextView;
    this.goldTextView = goldTextView;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.recyclerView = recyclerView;
    this.textPrice = textPrice;
    this.topBar = topBar;
    this.tvCatPrice = tvCatPrice;
    this.tvGoldPrice = tvGoldPrice;
    this.viewHasVip = viewHasVip;
    this.viewPayTypeCat = viewPayTypeCat;
    this.viewPayTypeGold = viewPayTypeGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashierDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout params come from the layout XML alone and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashierDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root itself; attaching happens below
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cashier_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashierDeskBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block leaving id at the missing view's ID, which the
    // code after the block reports.
    missingId: {
      // findChildViewById searches only beneath rootView, and order decides the error: with
      // btnSave present but catPawTextView and topBar absent, the exception names catPawTextView.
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

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textPrice;
      MWTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCatPrice;
      MWTextView tvCatPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCatPrice == null) {
        break missingId;
      }

      id = R.id.tvGoldPrice;
      MWTextView tvGoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldPrice == null) {
        break missingId;
      }

      id = R.id.viewHasVip;
      MWTextView viewHasVip = ViewBindings.findChildViewById(rootView, id);
      if (viewHasVip == null) {
        break missingId;
      }

      id = R.id.viewPayTypeCat;
      LinearLayoutCompat viewPayTypeCat = ViewBindings.findChildViewById(rootView, id);
      if (viewPayTypeCat == null) {
        break missingId;
      }

      id = R.id.viewPayTypeGold;
      LinearLayoutCompat viewPayTypeGold = ViewBindings.findChildViewById(rootView, id);
      if (viewPayTypeGold == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new DialogCashierDeskBinding((ConstraintLayout) rootView, btnSave, catPawTextView,
          goldTextView, ivClose, ivTitle, recyclerView, textPrice, topBar, tvCatPrice, tvGoldPrice,
          viewHasVip, viewPayTypeCat, viewPayTypeGold);
    }
    // getResourceName yields the full resource name, such as one ending in id/viewPayTypeGold, so
    // the message points at the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
