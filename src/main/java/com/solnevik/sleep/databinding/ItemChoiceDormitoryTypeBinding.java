/*
 * Inflates or wraps the item_choice_dormitory_type layout and exposes its root ConstraintLayout
 * plus ten required children: a NoTouchBuildingRecyclerView, a nested ConstraintLayout, two plain
 * Views, four ImageViews, an XLTextView and an XLBottomLineTextView. inflate produces the tree and
 * bind resolves every child by id in a fixed order, throwing at the first absence. The resulting
 * fields are final and non-null, so callers can use them without null checks.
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
import com.solnevik.sleep.widgets.NoTouchBuildingRecyclerView;
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ItemChoiceDormitoryTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoTouchBuildingRecyclerView brv;

  /**
   * A separate ConstraintLayout found by id inside the root; it is not the same object as the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * endLine and topLine are typed as plain View, so any view class under these ids is accepted.
   */
  @NonNull
  public final View endLine;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final View topLine;

  @NonNull
  public final XLTextView tvDesc;

  @NonNull
  public final XLBottomLineTextView tvTypeName;

  /**
   * viewLine is an ImageView despite its name, and the layout must supply one under that id.
   */
  @NonNull
  public final ImageView viewLine;

  private ItemChoiceDormitoryTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoTouchBuildingRecyclerView brv, @NonNull ConstraintLayout contentLayout,
      @NonNull View endLine, @NonNull ImageView ivChecked, @NonNull ImageView ivType,
      @NonNull ImageView ivVip, @NonNull View topLine, @NonNull XLTextView tvDesc,
      @NonNull XLBottomLineTextView tvTypeName, @NonNull ImageView viewLine) {
    this.rootView = rootView;
    this.brv = brv;
    this.contentLayout = contentLayout;
    this.endLine = endLine;
    this.ivChecked = ivChecked;
    this.ivType = ivType;
    this.ivVip = ivVip;
    this.topLine = topLine;
    this.tvDesc = tvDesc;
    this.tvTypeName = tvTypeName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceDormitoryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceDormitoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView below; passing true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_choice_dormitory_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceDormitoryTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are looked up from brv to viewLine. If ivVip and tvDesc were both absent, the
    // loop-free chain stops at ivVip, and that is the only name reported.
    missingId: {
      id = R.id.brv;
      // A view of a different class under a requested id makes the generic lookup throw
      // ClassCastException at the assignment, before any null check.
      NoTouchBuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.endLine;
      View endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      XLTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      XLBottomLineTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      ImageView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups found views; the root cast still throws if the root is
      // not a ConstraintLayout.
      return new ItemChoiceDormitoryTypeBinding((ConstraintLayout) rootView, brv, contentLayout,
          endLine, ivChecked, ivType, ivVip, topLine, tvDesc, tvTypeName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
