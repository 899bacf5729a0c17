/*
 * Binds the views of the activity_give_award layout to typed fields, so callers reach them without
 * their own id lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated view to bind directly. bind looks up each of
 * the 25 child views by id in a fixed order and builds the object only when every one is found.
 * Otherwise it throws with the resource name of the first id that was absent. Once built, the
 * object holds fixed references and does no further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.building.BuildingRecyclerView;
import me.simple.ui.ImageCheckBox;

/**
 * Every view field is final and non-null once construction succeeds, because bind calls the
 * constructor only after all of its lookups have returned a view.
 */
public final class ActivityGiveAwardBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so the layout's top element must be one.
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
  public final XLTextView btnOpen;

  @NonNull
  public final ImageCheckBox checkBoxWx;

  @NonNull
  public final ImageCheckBox checkBoxZFB;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout permanentVipDesc;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMicroTime;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final XLTextView tvName;

  @NonNull
  public final TextView tvNowBuy;

  @NonNull
  public final TextView tvNowBuyDesc;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSpellPrice;

  @NonNull
  public final XLTextView tvVipDesc;

  @NonNull
  public final XLTextView tvVipStatus;

  @NonNull
  public final LinearLayoutCompat viewMicroTime;

  @NonNull
  public final ConstraintLayout viewNowBuy;

  @NonNull
  public final LinearLayoutCompat viewWX;

  @NonNull
  public final LinearLayoutCompat viewZFB;

  /**
   * Private, so an instance can only be obtained through bind, which has already matched each
   * argument to its id.
   */
  private ActivityGiveAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView, @NonNull ConstraintLayout bottomBar,
      @NonNull BuildingRecyclerView brv, @NonNull XLTextView btnOpen,
      @NonNull ImageCheckBox checkBoxWx, @NonNull ImageCheckBox checkBoxZFB,
      @NonNull ImageView ivBack, @NonNull ImageView ivLine, @NonNull ImageView ivVip,
      @NonNull ConstraintLayout permanentVipDesc, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvHour, @NonNull TextView tvMicroTime, @NonNull TextView tvMinute,
      @NonNull XLTextView tvName, @NonNull TextView tvNowBuy, @NonNull TextView tvNowBuyDesc,
      @NonNull TextView tvSecond, @NonNull TextView tvSpellPrice, @NonNull XLTextView tvVipDesc,
      @NonNull XLTextView tvVipStatus, @NonNull LinearLayoutCompat viewMicroTime,
      @NonNull ConstraintLayout viewNowBuy, @NonNull LinearLayoutCompat viewWX,
      @NonNull LinearLayoutCompat viewZFB) {
    // Stores each argument as given with no checks, since bind has already rejected any absent
    // view.
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bottomBar = bottomBar;
    this.brv = brv;
    this.btnOpen = btnOpen;
    this.checkBoxWx = checkBoxWx;
    this.checkBoxZFB = checkBoxZFB;
    this.ivBack = ivBack;
    this.ivLine = ivLine;
    this.ivVip = ivVip;
    this.permanentVipDesc = permanentVipDesc;
    this.titleBar = titleBar;
    this.tvHour = tvHour;
    this.tvMicroTime = tvMicroTime;
    this.tvMinute = tvMinute;
    this.tvName = tvName;
    this.tvNowBuy = tvNowBuy;
    this.tvNowBuyDesc = tvNowBuyDesc;
    this.tvSecond = tvSecond;
    this.tvSpellPrice = tvSpellPrice;
    this.tvVipDesc = tvVipDesc;
    this.tvVipStatus = tvVipStatus;
    this.viewMicroTime = viewMicroTime;
    this.viewNowBuy = viewNowBuy;
    this.viewWX = viewWX;
    this.viewZFB = viewZFB;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast; it is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form for an activity's content view: with no parent, the root is neither attached nor given
   * layout params from a parent.
   */
  @NonNull
  public static ActivityGiveAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static ActivityGiveAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but passing the parent still lets it build layout
    // params for the root suited to that parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_give_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every listed id, not only one made by inflate; the root
   * itself must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityGiveAwardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labelled block: a break jumps past it with id still holding the id that failed, while a full
    // pass returns from inside and never reaches the throw.
    missingId: {
      // Each step writes id before its lookup, so id always names the view being searched when the
      // null check breaks out.
      id = R.id.avatarView;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches, which the check turns into a break.
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are absent: with avatarView present
      // and both bottomBar and brv absent, the break here leaves id as R.id.bottomBar and brv is
      // never searched.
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

      id = R.id.btnOpen;
      XLTextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.checkBoxWx;
      ImageCheckBox checkBoxWx = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxWx == null) {
        break missingId;
      }

      id = R.id.checkBoxZFB;
      ImageCheckBox checkBoxZFB = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxZFB == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.permanentVipDesc;
      ConstraintLayout permanentVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (permanentVipDesc == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMicroTime;
      TextView tvMicroTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroTime == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvName;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNowBuy;
      TextView tvNowBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvNowBuy == null) {
        break missingId;
      }

      id = R.id.tvNowBuyDesc;
      TextView tvNowBuyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNowBuyDesc == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvSpellPrice;
      TextView tvSpellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellPrice == null) {
        break missingId;
      }

      id = R.id.tvVipDesc;
      XLTextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tvVipStatus;
      XLTextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      id = R.id.viewMicroTime;
      LinearLayoutCompat viewMicroTime = ViewBindings.findChildViewById(rootView, id);
      if (viewMicroTime == null) {
        break missingId;
      }

      id = R.id.viewNowBuy;
      ConstraintLayout viewNowBuy = ViewBindings.findChildViewById(rootView, id);
      if (viewNowBuy == null) {
        break missingId;
      }

      id = R.id.viewWX;
      LinearLayoutCompat viewWX = ViewBindings.findChildViewById(rootView, id);
      if (viewWX == null) {
        break missingId;
      }

      // Last lookup; once viewZFB is found, all 25 lookups have returned a view.
      id = R.id.viewZFB;
      LinearLayoutCompat viewZFB = ViewBindings.findChildViewById(rootView, id);
      if (viewZFB == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; same-typed views such as the
      // TextViews would land in the wrong fields, with no compile error, if two were swapped.
      return new ActivityGiveAwardBinding((ConstraintLayout) rootView, avatarView, bottomBar, brv,
          btnOpen, checkBoxWx, checkBoxZFB, ivBack, ivLine, ivVip, permanentVipDesc, titleBar,
          tvHour, tvMicroTime, tvMinute, tvName, tvNowBuy, tvNowBuyDesc, tvSecond, tvSpellPrice,
          tvVipDesc, tvVipStatus, viewMicroTime, viewNowBuy, viewWX, viewZFB);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, of
    // the form package:id/entry such as com.solnevik.sleep:id/bottomBar, so the message names the
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding is ever returned with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
