/*
 * Wraps the item_dormitory_progress_data layout, exposing a BottomLineTextView and a TextView
 * beside the ConstraintLayout root. The inflate overloads make the tree and pass it to bind. bind
 * finds tvItem and then tvRight, returning the binding when both exist. Otherwise it throws with
 * the name of whichever id was missing first.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

public final class ItemDormitoryProgressDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomLineTextView tvItem;

  @NonNull
  public final TextView tvRight;

  private ItemDormitoryProgressDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomLineTextView tvItem, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDormitoryProgressDataBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for callers that add the view to a container themselves. No parent is given
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDormitoryProgressDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root, not the parent. Attaching, if requested,
    // is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dormitory_progress_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDormitoryProgressDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvItem;
      // The lookup returns the view cast to BottomLineTextView, so the layout's tvItem must be
      // that class or a subclass.
      BottomLineTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // If tvItem was found but tvRight is absent, id now holds R.id.tvRight, and that is the name
      // the exception reports.
      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ItemDormitoryProgressDataBinding((ConstraintLayout) rootView, tvItem, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
