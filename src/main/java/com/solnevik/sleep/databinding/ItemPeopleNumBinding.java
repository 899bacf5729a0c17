/*
 * Binds the item_people_num layout, a ConstraintLayout root holding an ImageCheckBox, an
 * XLTextView and a LinearLayoutCompat. inflate creates the view tree and passes its root to bind,
 * which finds the three children in order and throws an exception naming the first one it cannot
 * find.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.ui.ImageCheckBox;

/**
 * Fields are final and public, so callers read the views directly but cannot swap them after
 * binding.
 */
public final class ItemPeopleNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final XLTextView tvItem;

  @NonNull
  public final LinearLayoutCompat viewItem;

  /**
   * Private so that bind stays the only way to create an instance.
   */
  private ItemPeopleNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageCheckBox checkBox, @NonNull XLTextView tvItem,
      @NonNull LinearLayoutCompat viewItem) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvItem = tvItem;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeopleNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches; the root's layout_ attributes are applied only once the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeopleNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here; attachToRoot stays false so attaching happens
    // only in the branch below.
    View root = inflater.inflate(R.layout.item_people_num, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeopleNumBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any null lookup leaves this block early and reaches the throw, where id names the failed
    // lookup.
    missingId: {
      id = R.id.checkBox;
      // checkBox is looked up first, so if it is absent the two later lookups never run.
      ImageCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvItem;
      XLTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.viewItem;
      LinearLayoutCompat viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemPeopleNumBinding((ConstraintLayout) rootView, checkBox, tvItem, viewItem);
    }
    // getResourceName turns the id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
