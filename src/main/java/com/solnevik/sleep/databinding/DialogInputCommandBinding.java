/*
 * Binds the dialog_input_command layout to typed fields: two XLTextView buttons, a content
 * container, an XLEditText, a description and a title. inflate loads the layout and hands its root
 * to bind, attaching it to the parent only on request. bind requires all six children and
 * otherwise throws a NullPointerException naming the first missing id. The layout's root must be a
 * ConstraintLayout.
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
import com.solnevik.sleep.widgets.textview.XLEditText;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class DialogInputCommandBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind sets it to the root view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two buttons and the title share the XLTextView type. Each must be that class in the
   * layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XLTextView btnDismiss;

  @NonNull
  public final XLTextView btnJoin;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Must be an XLEditText under this id for the typed lookup in bind to succeed.
   */
  @NonNull
  public final XLEditText etCommand;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final XLTextView tvTitle;

  private DialogInputCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLTextView btnDismiss, @NonNull XLTextView btnJoin,
      @NonNull ConstraintLayout contentLayout, @NonNull XLEditText etCommand,
      @NonNull TextView tvDesc, @NonNull XLTextView tvTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnJoin = btnJoin;
    this.contentLayout = contentLayout;
    this.etCommand = etCommand;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent is used only for layout params. With
    // attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_input_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCommandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null and leave id pointing at it. If btnJoin is absent, the error
    // names btnJoin, and contentLayout, etCommand, tvDesc and tvTitle are not searched.
    missingId: {
      id = R.id.btnDismiss;
      XLTextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      XLTextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etCommand;
      XLEditText etCommand = ViewBindings.findChildViewById(rootView, id);
      if (etCommand == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast throws ClassCastException if the inflated root is not
      // a ConstraintLayout.
      return new DialogInputCommandBinding((ConstraintLayout) rootView, btnDismiss, btnJoin,
          contentLayout, etCommand, tvDesc, tvTitle);
    }
    // getResourceName maps the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
