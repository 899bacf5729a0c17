/*
 * Turns the R.layout.dialog_dormitory_award view tree into a holder with five typed child views.
 * Both inflate overloads end in bind, which looks each child up by id in a fixed order and either
 * builds the holder or throws with the resource name of the first absent id. The fields are final
 * and set once, so the holder can be kept and read without further lookups.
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

public final class DialogDormitoryAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnReceive;

  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final ConstraintLayout ivCard;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvName;

  private DialogDormitoryAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnReceive, @NonNull ImageView ivAward, @NonNull ConstraintLayout ivCard,
      @NonNull ImageView ivTop, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnReceive = btnReceive;
    this.ivAward = ivAward;
    this.ivCard = ivCard;
    this.ivTop = ivTop;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDormitoryAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDormitoryAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent, and bind needs
    // that root; parent is still passed so the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.dialog_dormitory_award, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDormitoryAwardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnReceive;
      TextView btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.ivAward;
      ImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ConstraintLayout ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout, else this cast throws
      // ClassCastException.
      return new DialogDormitoryAwardBinding((ConstraintLayout) rootView, btnReceive, ivAward,
          ivCard, ivTop, tvName);
    }
    // Example: btnReceive is found but ivAward is not, so id is R.id.ivAward and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
