/*
 * Binds the views of the dialog_lovers_dormitory_share layout to typed fields. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up ten child views by ID
 * in a fixed order and gives them, with the root, to the private constructor. A binding therefore
 * exists only when every one of those views was found, and because all fields are final it keeps
 * pointing at those same view objects for its whole life.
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
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.building.BuildingRecyclerView;

public final class DialogLoversDormitoryShareBinding implements ViewBinding {
  /**
   * Root of the layout, handed out by getRoot; bind casts whatever view it is given to
   * ConstraintLayout, so a different root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final XLTextView text1;

  @NonNull
  public final XLTextView text2;

  @NonNull
  public final XLTextView tvPWd;

  /**
   * Only bind calls this, so every argument here has already passed a null check; the argument
   * order must match the call at the end of bind.
   */
  private DialogLoversDormitoryShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView, @NonNull ConstraintLayout bottomBar,
      @NonNull BuildingRecyclerView brv, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivContent, @NonNull ImageView ivQrCode,
      @NonNull XLTextView text1, @NonNull XLTextView text2, @NonNull XLTextView tvPWd) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bottomBar = bottomBar;
    this.brv = brv;
    this.contentLayout = contentLayout;
    this.ivBack = ivBack;
    this.ivContent = ivContent;
    this.ivQrCode = ivQrCode;
    this.text1 = text1;
    this.text2 = text2;
    this.tvPWd = tvPWd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoversDormitoryShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoversDormitoryShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching is requested, so parent still supplies layout params
    // while the root is added by hand below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_lovers_dormitory_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoversDormitoryShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before the lookup, so when a break leaves this block id holds the ID
    // that failed; lookups run in field order, so with both bottomBar and brv absent the exception
    // names bottomBar.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has this ID; the assignment casts to the declared type, so a view of another
      // class throws ClassCastException.
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.text1;
      XLTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      XLTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tvPWd;
      XLTextView tvPWd = ViewBindings.findChildViewById(rootView, id);
      if (tvPWd == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new DialogLoversDormitoryShareBinding((ConstraintLayout) rootView, avatarView,
          bottomBar, brv, contentLayout, ivBack, ivContent, ivQrCode, text1, text2, tvPWd);
    }
    // Turns the failing numeric ID into its resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
