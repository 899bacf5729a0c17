/*
 * Binds the dialog_decor layout: two text buttons, a RecyclerView and a RecyclerViewIndicator
 * under a ConstraintLayout root. inflate creates the view tree and delegates to bind. bind
 * resolves the four children in order and returns a binding only when all are found; otherwise it
 * throws with the first missing id.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.RecyclerViewIndicator;

/**
 * 装饰弹窗
 */
public final class DialogDecorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RecyclerView rvDecor;

  @NonNull
  public final RecyclerViewIndicator rvIndicator;

  /**
   * Private; bind supplies every argument after checking it is non-null.
   */
  private DialogDecorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnSave, @NonNull RecyclerView rvDecor,
      @NonNull RecyclerViewIndicator rvIndicator) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.rvDecor = rvDecor;
    this.rvIndicator = rvIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDecorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDecorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_decor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDecorBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, a break here leaves it naming the first missing
    // child, in the order btnBack, btnSave, rvDecor, rvIndicator.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rvDecor;
      RecyclerView rvDecor = ViewBindings.findChildViewById(rootView, id);
      if (rvDecor == null) {
        break missingId;
      }

      id = R.id.rvIndicator;
      RecyclerViewIndicator rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      // Every child has been found by this point; the cast can still fail if the root is not a
      // ConstraintLayout.
      return new DialogDecorBinding((ConstraintLayout) rootView, btnBack, btnSave, rvDecor,
          rvIndicator);
    }
    // The resource name of the failing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
