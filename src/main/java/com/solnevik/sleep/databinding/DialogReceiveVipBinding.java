/*
 * Inflates or wraps the dialog_receive_vip layout and exposes seven of its children: a btnOk
 * XLTextView, a content ConstraintLayout, three ImageViews and two more XLTextViews. Both inflate
 * overloads delegate to bind. bind resolves the children in the fixed order btnOk, dialogContent,
 * ivClose, ivItem, ivTop, tvDesc, tvTitle and stops at the first absent one.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class DialogReceiveVipBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is distinct from dialogContent, which bind finds
   * among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnOk;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final XLTextView tvDesc;

  @NonNull
  public final XLTextView tvTitle;

  /**
   * Argument order follows the lookup order in bind. The three XLTextView and three ImageView
   * parameters share types, so an order mistake here would not be caught at compile time.
   */
  private DialogReceiveVipBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnOk,
      @NonNull ConstraintLayout dialogContent, @NonNull ImageView ivClose,
      @NonNull ImageView ivItem, @NonNull ImageView ivTop, @NonNull XLTextView tvDesc,
      @NonNull XLTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.dialogContent = dialogContent;
    this.ivClose = ivClose;
    this.ivItem = ivItem;
    this.ivTop = ivTop;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach false so the root's layout parameters can
    // come from it, while this method keeps control of attaching.
    View root = inflater.inflate(R.layout.dialog_receive_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding that view's id.
    int id;
    // The three ImageView lookups in a row differ only in id. Each failure leaves id at its own
    // value, so the message still tells them apart.
    missingId: {
      id = R.id.btnOk;
      XLTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      XLTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogReceiveVipBinding((ConstraintLayout) rootView, btnOk, dialogContent, ivClose,
          ivItem, ivTop, tvDesc, tvTitle);
    }
    // For example, if ivItem is absent, id holds R.id.ivItem here and the exception message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
