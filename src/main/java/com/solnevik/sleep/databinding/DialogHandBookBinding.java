/*
 * Binds the dialog_hand_book layout to typed fields: a content container, a close image, a
 * HandBookIndicator, a line view, a ViewPager2 and a top container. Both inflate overloads go
 * through the three-argument one, which inflates without attaching, optionally adds the root to
 * the parent, then calls bind. bind requires all six children and otherwise throws a
 * NullPointerException naming the first one it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.HandBookIndicator;

public final class DialogHandBookBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view handed to bind after casting it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final ImageView ivClose;

  /**
   * Must be a HandBookIndicator in the layout. A view of another class under this id fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final HandBookIndicator rvIndicator;

  /**
   * Declared as plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout viewTop;

  private DialogHandBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContent, @NonNull ImageView ivClose,
      @NonNull HandBookIndicator rvIndicator, @NonNull View viewLine,
      @NonNull ViewPager2 viewPager, @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.ivClose = ivClose;
    this.rvIndicator = rvIndicator;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHandBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root then has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHandBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, so the inflater never attaches. The manual addView
    // below does that, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_hand_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHandBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves the block with id set to the lookup that returned null. If ivClose and
    // viewPager were both absent, only ivClose is reported, because the search stops there.
    missingId: {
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

      id = R.id.rvIndicator;
      HandBookIndicator rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The pager is only located here; nothing in this binding sets its adapter or links it to
      // rvIndicator.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTop;
      ConstraintLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogHandBookBinding((ConstraintLayout) rootView, dialogContent, ivClose,
          rvIndicator, viewLine, viewPager, viewTop);
    }
    // Turns the failing numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
