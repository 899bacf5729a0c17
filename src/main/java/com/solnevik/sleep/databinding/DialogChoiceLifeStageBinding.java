/*
 * Gives typed access to the three required views of the dialog_choice_life_stage layout: a
 * ConstraintLayout root with two XLTextView views and a RecyclerView under it. Inflation goes
 * through inflate, which defers to bind. bind fails fast on the first absent child and otherwise
 * hands every reference to the private constructor, so no field is ever null.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class DialogChoiceLifeStageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnOk;

  /**
   * Only the reference is stored; this class sets no adapter, so the list shows nothing until a
   * caller supplies one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final XLTextView tvTitle;

  private DialogChoiceLifeStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLTextView btnOk, @NonNull RecyclerView recyclerView, @NonNull XLTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceLifeStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceLifeStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind
    // requires; the optional add below does the attaching.
    View root = inflater.inflate(R.layout.dialog_choice_life_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceLifeStageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnOk;
      XLTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogChoiceLifeStageBinding((ConstraintLayout) rootView, btnOk, recyclerView,
          tvTitle);
    }
    // Only a break lands here, leaving id at the lookup that failed; for example, a missing
    // recyclerView yields a message ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
