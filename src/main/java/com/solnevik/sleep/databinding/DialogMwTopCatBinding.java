/*
 * Binds the seven child views of the dialog_mw_top_cat layout, two buttons, a title, a
 * description, an image, a content container and a line view, to typed fields. inflate builds the
 * layout and hands the root to bind, which finds each child by ID in field order. The private
 * constructor runs only after every lookup has succeeded, so all public fields are non-null; the
 * first missing ID stops the search and becomes the exception message.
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
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class DialogMwTopCatBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MWTextView btnLeft;

  @NonNull
  public final MWTextView btnRight;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MWTextView tvTitle;

  /**
   * Typed only as View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private DialogMwTopCatBinding(@NonNull ConstraintLayout rootView, @NonNull MWTextView btnLeft,
      @NonNull MWTextView btnRight, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivVip, @NonNull TextView tvDesc, @NonNull MWTextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contentLayout = contentLayout;
    this.ivVip = ivVip;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMwTopCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMwTopCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater, so parent only supplies layout params and the
    // root is added below on request; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_mw_top_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMwTopCatBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it pointing at the failing view;
    // with several views missing, the earliest in this order, starting at btnLeft, is reported.
    missingId: {
      id = R.id.btnLeft;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this ID throws ClassCastException instead of breaking out.
      MWTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      MWTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MWTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root cast throws ClassCastException
      // if it is not a ConstraintLayout.
      return new DialogMwTopCatBinding((ConstraintLayout) rootView, btnLeft, btnRight, contentLayout,
          ivVip, tvDesc, tvTitle, viewLine);
    }
    // Converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
