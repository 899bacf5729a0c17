/*
 * Inflates or wraps the dialog_receipt layout and exposes seventeen of its views as typed,
 * non-null fields. They are a list, two btn TextViews, two nested ConstraintLayout containers,
 * four images and eight text views of three kinds. Callers get an instance from one of the two
 * inflate overloads or from bind on an existing view, and both inflate paths end in bind. bind
 * checks the children one at a time in declaration order and throws on the first one that is
 * absent, so construction is all or nothing.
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
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

import me.simple.building.BuildingRecyclerView;

public final class DialogReceiptBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnReceiveAll;

  /**
   * contentView and dialogContent are both ConstraintLayout children found by their own ids.
   * Neither is the root, which is held separately in rootView.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCardIndicator;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEndTime;

  /**
   * tvGuestName and tvReward share the BottomLineTextView type. The views found for their ids must
   * be of that class, or the assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final BottomLineTextView tvGuestName;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final BottomLineTextView tvReward;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final SuYuanTextView tvTitle;

  /**
   * Takes the root first and then the children in the same order as the lookups in bind. Several
   * parameters share a type, so swapping two TextView arguments would still compile and silently
   * mix up the fields.
   */
  private DialogReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView brv, @NonNull TextView btnOk, @NonNull TextView btnReceiveAll,
      @NonNull ConstraintLayout contentView, @NonNull ConstraintLayout dialogContent,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCardIndicator,
      @NonNull ImageView ivIndicator, @NonNull ImageView ivQrCode, @NonNull TextView tvCreateTime,
      @NonNull TextView tvEndTime, @NonNull BottomLineTextView tvGuestName, @NonNull TextView tvNum1,
      @NonNull TextView tvNum2, @NonNull BottomLineTextView tvReward, @NonNull TextView tvRoomName,
      @NonNull SuYuanTextView tvTitle) {
    this.rootView = rootView;
    this.brv = brv;
    this.btnOk = btnOk;
    this.btnReceiveAll = btnReceiveAll;
    this.contentView = contentView;
    this.dialogContent = dialogContent;
    this.ivAvatar = ivAvatar;
    this.ivCardIndicator = ivCardIndicator;
    this.ivIndicator = ivIndicator;
    this.ivQrCode = ivQrCode;
    this.tvCreateTime = tvCreateTime;
    this.tvEndTime = tvEndTime;
    this.tvGuestName = tvGuestName;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvReward = tvReward;
    this.tvRoomName = tvRoomName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater build the root's layout parameters from
   * parent, while the addView below decides whether to attach. With attachToParent true, a null
   * parent throws NullPointerException there.
   */
  @NonNull
  public static DialogReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding that view's id.
    int id;
    // The seventeen lookups run in the order the fields are declared. For example, if a layout
    // lacks both ivQrCode and tvTitle, the break happens at ivQrCode and the message names only
    // that one.
    missingId: {
      // findChildViewById searches the views below rootView, so an id set on rootView itself is
      // not found here.
      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnReceiveAll;
      TextView btnReceiveAll = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveAll == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCardIndicator;
      ImageView ivCardIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIndicator == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvGuestName;
      BottomLineTextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
        break missingId;
      }

      id = R.id.tvNum1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tvReward;
      BottomLineTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, and the cast requires the root view to be a
      // ConstraintLayout.
      return new DialogReceiptBinding((ConstraintLayout) rootView, brv, btnOk, btnReceiveAll,
          contentView, dialogContent, ivAvatar, ivCardIndicator, ivIndicator, ivQrCode,
          tvCreateTime, tvEndTime, tvGuestName, tvNum1, tvNum2, tvReward, tvRoomName, tvTitle);
    }
    // id still holds the value assigned just before the failing lookup, so the reported resource
    // name matches the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
