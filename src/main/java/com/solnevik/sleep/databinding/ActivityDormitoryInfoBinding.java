/*
 * Gives typed access to the views of the activity_dormitory_info layout. Both inflate overloads
 * inflate the layout and pass its root to bind. Bind looks up fifteen child views by id in a fixed
 * order and hands them, with the root, to the private constructor. A null lookup makes bind throw,
 * so any instance that exists holds every view, and getRoot returns the outer ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ActivityDormitoryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDissolve;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditDormitory;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final XLBottomLineTextView textDormitoryName;

  @NonNull
  public final XLBottomLineTextView textNotice;

  @NonNull
  public final XLBottomLineTextView textTag;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final XLTextView tvDormitoryName;

  @NonNull
  public final XLBottomLineTextView tvMember;

  @NonNull
  public final XLTextView tvNotSetTag;

  @NonNull
  public final XLTextView tvNotice;

  @NonNull
  public final XLTextView tvSleepTime;

  private ActivityDormitoryInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDissolve,
      @NonNull ImageView ivBack, @NonNull ImageView ivEditDormitory, @NonNull ImageView ivInvite,
      @NonNull RecyclerView rvMember, @NonNull RecyclerView rvTag,
      @NonNull XLBottomLineTextView textDormitoryName, @NonNull XLBottomLineTextView textNotice,
      @NonNull XLBottomLineTextView textTag, @NonNull ConstraintLayout titleBar,
      @NonNull XLTextView tvDormitoryName, @NonNull XLBottomLineTextView tvMember,
      @NonNull XLTextView tvNotSetTag, @NonNull XLTextView tvNotice, @NonNull XLTextView tvSleepTime) {
    this.rootView = rootView;
    this.btnDissolve = btnDissolve;
    this.ivBack = ivBack;
    this.ivEditDormitory = ivEditDormitory;
    this.ivInvite = ivInvite;
    this.rvMember = rvMember;
    this.rvTag = rvTag;
    this.textDormitoryName = textDormitoryName;
    this.textNotice = textNotice;
    this.textTag = textTag;
    this.titleBar = titleBar;
    this.tvDormitoryName = tvDormitoryName;
    this.tvMember = tvMember;
    this.tvNotSetTag = tvNotSetTag;
    this.tvNotice = tvNotice;
    this.tvSleepTime = tvSleepTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDormitoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent and the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDormitoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true the inflater returns the parent instead of
    // the layout root, and bind would then search the wrong view; parent is still passed so layout
    // params for the root can be built from it.
    View root = inflater.inflate(R.layout.activity_dormitory_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing, the root has already been added to
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityDormitoryInfoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Labels live in their own namespace, so this label and the String declared after the block
    // can share the name missingId; id is set before each lookup, so it names the failed view when
    // a break leaves the block.
    missingId: {
      id = R.id.btnDissolve;
      TextView btnDissolve = ViewBindings.findChildViewById(rootView, id);
      if (btnDissolve == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEditDormitory;
      ImageView ivEditDormitory = ViewBindings.findChildViewById(rootView, id);
      if (ivEditDormitory == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.rvMember;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.textDormitoryName;
      XLBottomLineTextView textDormitoryName = ViewBindings.findChildViewById(rootView, id);
      if (textDormitoryName == null) {
        break missingId;
      }

      id = R.id.textNotice;
      XLBottomLineTextView textNotice = ViewBindings.findChildViewById(rootView, id);
      if (textNotice == null) {
        break missingId;
      }

      id = R.id.textTag;
      XLBottomLineTextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDormitoryName;
      XLTextView tvDormitoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDormitoryName == null) {
        break missingId;
      }

      id = R.id.tvMember;
      XLBottomLineTextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvNotSetTag;
      XLTextView tvNotSetTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSetTag == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      XLTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      XLTextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException even when all lookups succeed.
      return new ActivityDormitoryInfoBinding((ConstraintLayout) rootView, btnDissolve, ivBack,
          ivEditDormitory, ivInvite, rvMember, rvTag, textDormitoryName, textNotice, textTag,
          titleBar, tvDormitoryName, tvMember, tvNotSetTag, tvNotice, tvSleepTime);
    }
    // getResourceName yields the package:type/entry form, so with btnDissolve found but ivBack
    // missing, the message ends with :id/ivBack after the app package.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
