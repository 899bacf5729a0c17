/*
 * Wraps the item_swtich_room layout: a ConstraintLayout root holding a RoundedImageView, an
 * ImageView, two TextViews and two nested ConstraintLayouts. inflate creates the tree and hands
 * its root to bind. bind resolves the six children in a fixed order and returns a binding holding
 * all of them, or throws a NullPointerException naming the first one it could not find. Every
 * reference is final and set once, so the binding stays tied to the view tree it was built from.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.solnevik.sleep.R;

public final class ItemSwtichRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvLocked;

  /**
   * Typed as ConstraintLayout; the view found for R.id.viewCard is cast to that class when
   * assigned, so a view of another class under that id fails with ClassCastException rather than
   * the missing-view message.
   */
  @NonNull
  public final ConstraintLayout viewCard;

  @NonNull
  public final ConstraintLayout viewLocked;

  private ItemSwtichRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivIcon, @NonNull TextView tvItem,
      @NonNull TextView tvLocked, @NonNull ConstraintLayout viewCard,
      @NonNull ConstraintLayout viewLocked) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.tvItem = tvItem;
    this.tvLocked = tvLocked;
    this.viewCard = viewCard;
    this.viewLocked = viewLocked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwtichRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwtichRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout parameters for that parent;
    // addView runs below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_swtich_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwtichRoomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The lookups run in the order ivCover, ivIcon, tvItem, tvLocked, viewCard, viewLocked, and
    // the first null ends them. For example, if the first four are found but viewCard is not, id
    // is R.id.viewCard, viewLocked is never checked, and the message names viewCard.
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvLocked;
      TextView tvLocked = ViewBindings.findChildViewById(rootView, id);
      if (tvLocked == null) {
        break missingId;
      }

      id = R.id.viewCard;
      ConstraintLayout viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.viewLocked;
      ConstraintLayout viewLocked = ViewBindings.findChildViewById(rootView, id);
      if (viewLocked == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemSwtichRoomBinding((ConstraintLayout) rootView, ivCover, ivIcon, tvItem, tvLocked, viewCard, viewLocked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
