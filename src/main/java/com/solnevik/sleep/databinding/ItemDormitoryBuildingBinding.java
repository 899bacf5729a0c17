/*
 * Wraps the item_dormitory_building layout, exposing eleven child views as final fields: custom
 * widgets, a RecyclerView, text views and a LinearLayoutCompat. inflate creates the tree from the
 * layout and passes the root to bind. bind resolves each id in turn below the root and builds the
 * binding only once all eleven are found. A failed lookup ends the search at once and becomes a
 * NullPointerException that names the missing id. The fields are final, so a binding always points
 * at the same views for its whole life.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.DormitoryActiveView;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ItemDormitoryBuildingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DormitoryActiveView activeView;

  @NonNull
  public final XLTextView btnJoin;

  @NonNull
  public final SVGAvatarView ivItem;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final XLTextView tvBrief;

  @NonNull
  public final XLBottomLineTextView tvItem;

  @NonNull
  public final XLTextView tvNeedPwd;

  @NonNull
  public final XLTextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayoutCompat viewNum;

  /**
   * Parameters arrive in the same order bind resolves them. The two trailing XLTextView and
   * TextView slots are close in type, so keep the argument order in bind matched to this list if a
   * view is added or removed.
   */
  private ItemDormitoryBuildingBinding(@NonNull ConstraintLayout rootView,
      @NonNull DormitoryActiveView activeView, @NonNull XLTextView btnJoin,
      @NonNull SVGAvatarView ivItem, @NonNull ImageView ivLine, @NonNull RecyclerView rvTag,
      @NonNull XLTextView tvBrief, @NonNull XLBottomLineTextView tvItem,
      @NonNull XLTextView tvNeedPwd, @NonNull XLTextView tvNum, @NonNull TextView tvTime,
      @NonNull LinearLayoutCompat viewNum) {
    this.rootView = rootView;
    this.activeView = activeView;
    this.btnJoin = btnJoin;
    this.ivItem = ivItem;
    this.ivLine = ivLine;
    this.rvTag = rvTag;
    this.tvBrief = tvBrief;
    this.tvItem = tvItem;
    this.tvNeedPwd = tvNeedPwd;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.viewNum = viewNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDormitoryBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params and, when attachToParent is true, the container for
   * addView. In that case it must be non-null.
   */
  @NonNull
  public static ItemDormitoryBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item's own root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.item_dormitory_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDormitoryBuildingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first null jumps past the constructor with id still
      // naming that view. For instance, if only tvTime were absent, the first nine checks pass, id
      // becomes R.id.tvTime, and the error reports that resource.
      id = R.id.activeView;
      DormitoryActiveView activeView = ViewBindings.findChildViewById(rootView, id);
      if (activeView == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      XLTextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.ivItem;
      SVGAvatarView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.rvTag;
      // findChildViewById returns the view already cast to the type the variable declares. A view
      // of another class under this id would therefore fail with ClassCastException, not a null.
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tvBrief;
      XLTextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tvItem;
      XLBottomLineTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvNeedPwd;
      XLTextView tvNeedPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPwd == null) {
        break missingId;
      }

      id = R.id.tvNum;
      XLTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewNum;
      LinearLayoutCompat viewNum = ViewBindings.findChildViewById(rootView, id);
      if (viewNum == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ItemDormitoryBuildingBinding((ConstraintLayout) rootView, activeView, btnJoin,
          ivItem, ivLine, rvTag, tvBrief, tvItem, tvNeedPwd, tvNum, tvTime, viewNum);
    }
    // This is reached only through a break, so id always holds a resource that the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
