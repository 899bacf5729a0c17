/*
 * Inflates the dialog_lodger_detail layout and binds twelve of its descendant views to public
 * final fields, among them a BuildingRecyclerView, a SuYuanTextView and four plain View instances.
 * Control runs from either inflate overload into bind. bind requires every id to resolve before
 * the private constructor runs and raises an exception naming the first id that does not. getRoot
 * returns the ConstraintLayout root passed to bind.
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
import com.solnevik.sleep.widgets.SuYuanTextView;

import me.simple.building.BuildingRecyclerView;

public final class DialogLodgerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivLodger;

  @NonNull
  public final TextView tvLodger;

  @NonNull
  public final TextView tvLodgerDesc;

  @NonNull
  public final SuYuanTextView tvTag;

  /**
   * Declared as plain View, so a widget of any class under this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Typed as ConstraintLayout, so bind needs that container class under this id, not just any
   * view.
   */
  @NonNull
  public final ConstraintLayout viewLodger;

  @NonNull
  public final View viewTop;

  private DialogLodgerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView brv, @NonNull ConstraintLayout dialogContent,
      @NonNull ImageView ivLock, @NonNull ImageView ivLodger, @NonNull TextView tvLodger,
      @NonNull TextView tvLodgerDesc, @NonNull SuYuanTextView tvTag, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull ConstraintLayout viewLodger,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.brv = brv;
    this.dialogContent = dialogContent;
    this.ivLock = ivLock;
    this.ivLodger = ivLodger;
    this.tvLodger = tvLodger;
    this.tvLodgerDesc = tvLodgerDesc;
    this.tvTag = tvTag;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLodger = viewLodger;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes null and false, so the returned root is unattached and has no parent-derived layout
   * params.
   */
  @NonNull
  public static DialogLodgerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. With attachToParent true, the root is added to parent afterwards,
   * and parent must then be non-null.
   */
  @NonNull
  public static DialogLodgerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lodger_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twelve ids in field order. If tvTag is missing, brv through tvLodgerDesc have
   * resolved, id holds R.id.tvTag, and viewLine1 onward are skipped.
   */
  @NonNull
  public static DialogLodgerDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.brv;
      // findChildViewById searches beneath rootView's children, so an id on the root itself is
      // never matched. A null result means no descendant carries the id.
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivLodger;
      ImageView ivLodger = ViewBindings.findChildViewById(rootView, id);
      if (ivLodger == null) {
        break missingId;
      }

      id = R.id.tvLodger;
      TextView tvLodger = ViewBindings.findChildViewById(rootView, id);
      if (tvLodger == null) {
        break missingId;
      }

      id = R.id.tvLodgerDesc;
      TextView tvLodgerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLodgerDesc == null) {
        break missingId;
      }

      id = R.id.tvTag;
      SuYuanTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.viewLodger;
      ConstraintLayout viewLodger = ViewBindings.findChildViewById(rootView, id);
      if (viewLodger == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; otherwise this cast throws after all
      // lookups have succeeded.
      return new DialogLodgerDetailBinding((ConstraintLayout) rootView, brv, dialogContent, ivLock,
          ivLodger, tvLodger, tvLodgerDesc, tvTag, viewLine1, viewLine2, viewLine3, viewLodger,
          viewTop);
    }
    // Only a break from the block reaches this point. The id's resource name makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
