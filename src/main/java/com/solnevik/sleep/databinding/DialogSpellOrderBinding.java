/*
 * Wraps the dialog_spell_order layout: a ConstraintLayout root and twenty-four required child
 * views held in public final fields. Most children are TextViews and ImageViews, alongside
 * ConstraintLayouts, a LinearLayoutCompat and a RollingTextView from the
 * com.yy.mobile.rollingtextview library. Callers get an instance either through inflate, which
 * builds the tree from the layout and then delegates, or through bind on a tree they already hold.
 * bind checks the twenty-four ids one after another in field order and calls the private
 * constructor only when none is missing. The fields are fixed at construction and point at the
 * live views; the binding keeps no other state.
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
import com.yy.mobile.rollingtextview.RollingTextView;

public final class DialogSpellOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout despite its name, so callers get only what View and ConstraintLayout
   * offer here.
   */
  @NonNull
  public final ConstraintLayout btnPay;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * guideLineLeft and guideLineTop are typed as plain View, so any view class under these ids is
   * accepted.
   */
  @NonNull
  public final View guideLineLeft;

  @NonNull
  public final View guideLineTop;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivOtherTip;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView textOriginPrice;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final LinearLayoutCompat timeLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHidePrice;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvMinute;

  /**
   * Also a ConstraintLayout, although its name begins with tv like the TextView fields.
   */
  @NonNull
  public final ConstraintLayout tvOriginBuy;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPay;

  /**
   * The only field typed as RollingTextView; the other text fields are plain TextViews.
   */
  @NonNull
  public final RollingTextView tvPrice;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYuan;

  /**
   * Parameters follow the same order as the fields and the lookups in bind. Because many share the
   * TextView type, swapping two arguments here would still compile but would bind the wrong views.
   */
  private DialogSpellOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPay, @NonNull ConstraintLayout contentLayout,
      @NonNull View guideLineLeft, @NonNull View guideLineTop, @NonNull ImageView ivMine,
      @NonNull ImageView ivOther, @NonNull ImageView ivOtherTip, @NonNull ImageView ivTitle,
      @NonNull TextView textOriginPrice, @NonNull TextView textPrice,
      @NonNull LinearLayoutCompat timeLayout, @NonNull TextView tvDesc,
      @NonNull TextView tvHidePrice, @NonNull TextView tvHour, @NonNull TextView tvMine,
      @NonNull TextView tvMinute, @NonNull ConstraintLayout tvOriginBuy, @NonNull TextView tvOther,
      @NonNull TextView tvPaid, @NonNull TextView tvPay, @NonNull RollingTextView tvPrice,
      @NonNull TextView tvSecond, @NonNull TextView tvTitle, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.contentLayout = contentLayout;
    this.guideLineLeft = guideLineLeft;
    this.guideLineTop = guideLineTop;
    this.ivMine = ivMine;
    this.ivOther = ivOther;
    this.ivOtherTip = ivOtherTip;
    this.ivTitle = ivTitle;
    this.textOriginPrice = textOriginPrice;
    this.textPrice = textPrice;
    this.timeLayout = timeLayout;
    this.tvDesc = tvDesc;
    this.tvHidePrice = tvHidePrice;
    this.tvHour = tvHour;
    this.tvMine = tvMine;
    this.tvMinute = tvMinute;
    this.tvOriginBuy = tvOriginBuy;
    this.tvOther = tvOther;
    this.tvPaid = tvPaid;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpellOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpellOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent. So the layout is inflated
    // unattached and added below on request, which keeps the value passed to bind the layout's own
    // root.
    View root = inflater.inflate(R.layout.dialog_spell_order, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpellOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Each step sets id before searching, so at any break id names exactly the view that was not
      // found. Swapping the two lines of a step would report the previous id instead.
      id = R.id.btnPay;
      ConstraintLayout btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guideLineLeft;
      // A View target accepts whatever class the layout uses for this id, so only absence can fail
      // this step.
      View guideLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLeft == null) {
        break missingId;
      }

      id = R.id.guideLineTop;
      View guideLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTop == null) {
        break missingId;
      }

      id = R.id.ivMine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ivOther;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.ivOtherTip;
      ImageView ivOtherTip = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherTip == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.textOriginPrice;
      TextView textOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOriginPrice == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      // Assigning the result to a LinearLayoutCompat variable inserts a cast, so a view of another
      // class under this id throws ClassCastException here instead of reaching the missing-id
      // branch.
      LinearLayoutCompat timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHidePrice;
      TextView tvHidePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHidePrice == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvOriginBuy;
      ConstraintLayout tvOriginBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginBuy == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      // The same cast rule applies: the view under this id must be a RollingTextView or a subclass
      // of it.
      RollingTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups return non-null, and the cast also requires
      // rootView to be a ConstraintLayout.
      return new DialogSpellOrderBinding((ConstraintLayout) rootView, btnPay, contentLayout,
          guideLineLeft, guideLineTop, ivMine, ivOther, ivOtherTip, ivTitle, textOriginPrice,
          textPrice, timeLayout, tvDesc, tvHidePrice, tvHour, tvMine, tvMinute, tvOriginBuy,
          tvOther, tvPaid, tvPay, tvPrice, tvSecond, tvTitle, tvYuan);
    }
    // Example: if the layout lacked tvHidePrice, the first twelve lookups succeed and the
    // thirteenth breaks with id equal to R.id.tvHidePrice. The message is then the prefix followed
    // by that id's full package:id/tvHidePrice name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
