/*
 * Wraps the dialog_currency_hint layout so the dialog can reach its seven children without
 * repeated lookups. inflate builds the view tree and hands it to bind. bind resolves each child in
 * declaration order and stops at the first id it cannot find, throwing NullPointerException with
 * that id's resource name. Instances are immutable once built.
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
import com.solnevik.sleep.widgets.textview.MWTextView;

import me.simple.building.BuildingRecyclerView;

/**
 * 货币提示弹窗
 */
public final class DialogCurrencyHintBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MWTextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private: bind is the only path here, so all eight references are non-null by construction.
   */
  private DialogCurrencyHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView brv, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivClose, @NonNull ImageView ivTop, @NonNull TextView tvDesc,
      @NonNull MWTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.brv = brv;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrencyHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; layout params that depend on a container are not
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrencyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attach is false, so it can derive layout params while the
    // view is added below only on request. attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.dialog_currency_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrencyHintBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so on a break it names the child that
    // failed. Children are checked in the order brv, contentLayout, ivClose, ivTop, tvDesc,
    // tvTitle, viewLine, so only the earliest missing one is reported.
    missingId: {
      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // A ConstraintLayout nested under the root, found like the leaf views and held as its own
      // field.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MWTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast fails with
      // ClassCastException if the layout's top element is another type.
      return new DialogCurrencyHintBinding((ConstraintLayout) rootView, brv, contentLayout, ivClose,
          ivTop, tvDesc, tvTitle, viewLine);
    }
    // Builds the failure message from the resource name of the id that is still stored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
