/*
 * Binds the dialog_detainment_donate layout, exposing eight child views, among them a nested
 * ConstraintLayout and a LinearLayoutCompat, as final fields. Both inflate overloads end in bind.
 * bind resolves each child in a set order and builds the binding only if all are present.
 * Otherwise it throws NullPointerException naming the first absent id. After construction nothing
 * changes, so the dialog can hold the binding for the life of its view.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.MWTextView;

/**
 * 挽留捐赠弹窗
 */
public final class DialogDetainmentDonateBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDonate;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MWTextView tvDesc;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayoutCompat viewNum;

  /**
   * Private; its nine arguments come only from bind, after every lookup has returned non-null.
   */
  private DialogDetainmentDonateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDonate, @NonNull ImageView ivTitle,
      @NonNull RecyclerView recyclerView, @NonNull MWTextView tvDesc, @NonNull TextView tvGiveUp,
      @NonNull ConstraintLayout viewContent, @NonNull View viewLine,
      @NonNull LinearLayoutCompat viewNum) {
    this.rootView = rootView;
    this.btnDonate = btnDonate;
    this.ivTitle = ivTitle;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvGiveUp = tvGiveUp;
    this.viewContent = viewContent;
    this.viewLine = viewLine;
    this.viewNum = viewNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetainmentDonateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root lacks container-derived layout params
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetainmentDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the inflater uses parent only for layout params; a true
    // attachToParent then attaches through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_detainment_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetainmentDonateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, and the first null breaks out with that id kept. For
    // example, if btnDonate, ivTitle and recyclerView resolve but tvDesc does not, tvDesc's id is
    // reported, however many later children are also missing.
    missingId: {
      id = R.id.btnDonate;
      ImageView btnDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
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

      id = R.id.tvDesc;
      MWTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGiveUp;
      TextView tvGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUp == null) {
        break missingId;
      }

      // viewContent is a ConstraintLayout inside the root, found the same way as the leaf views.
      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // viewNum is the last lookup, so it is reported only when all seven earlier children exist.
      id = R.id.viewNum;
      LinearLayoutCompat viewNum = ViewBindings.findChildViewById(rootView, id);
      if (viewNum == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the root cast can still throw
      // ClassCastException if the layout's top view is another type.
      return new DialogDetainmentDonateBinding((ConstraintLayout) rootView, btnDonate, ivTitle,
          recyclerView, tvDesc, tvGiveUp, viewContent, viewLine, viewNum);
    }
    // The id left from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
