/*
 * Binds the dialog_data_migrate layout, whose nine required children include two buttons, a list
 * inside a wrapper frame and a guide view. Both inflate overloads feed the inflated root into
 * bind. bind looks up every child by id and constructs the binding only when none is missing.
 * Otherwise it reports the first missing child through a NullPointerException.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SuYuanTextView;

import me.simple.building.BuildingRecyclerView;

/**
 * 数据迁移的弹窗
 */
public final class DialogDataMigrateBinding implements ViewBinding {
  /**
   * The root view; bind assumes its type is ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final TextView btnReChoice;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final View guideLine;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final SuYuanTextView tvTitle;

  @NonNull
  public final FrameLayout wrapperRV;

  /**
   * Called from bind alone, after every lookup has passed, so no argument is null.
   */
  private DialogDataMigrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView brv, @NonNull TextView btnReChoice, @NonNull TextView btnSure,
      @NonNull ConstraintLayout contentView, @NonNull View guideLine, @NonNull TextView tvDesc,
      @NonNull TextView tvTips, @NonNull SuYuanTextView tvTitle, @NonNull FrameLayout wrapperRV) {
    this.rootView = rootView;
    this.brv = brv;
    this.btnReChoice = btnReChoice;
    this.btnSure = btnSure;
    this.contentView = contentView;
    this.guideLine = guideLine;
    this.tvDesc = tvDesc;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.wrapperRV = wrapperRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataMigrateBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form: the root is inflated without parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataMigrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when the caller wants attachment, so the inflater only reads
    // layout params from parent. The addView below then does the attaching, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_data_migrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataMigrateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is updated before each one. A break therefore leaves id
    // as the first missing view. For example, if brv and btnReChoice resolve but btnSure does not,
    // btnSure's id is reported even if later views are also absent.
    missingId: {
      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.btnReChoice;
      TextView btnReChoice = ViewBindings.findChildViewById(rootView, id);
      if (btnReChoice == null) {
        break missingId;
      }

      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.guideLine;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // wrapperRV is checked last, so it is reported only when all eight earlier children exist.
      id = R.id.wrapperRV;
      FrameLayout wrapperRV = ViewBindings.findChildViewById(rootView, id);
      if (wrapperRV == null) {
        break missingId;
      }

      // The root is cast here, after every child has been found; a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new DialogDataMigrateBinding((ConstraintLayout) rootView, brv, btnReChoice, btnSure,
          contentView, guideLine, tvDesc, tvTips, tvTitle, wrapperRV);
    }
    // Converts the stored id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
