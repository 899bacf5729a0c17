/*
 * Binds the twenty-one child views of the dialog_nap_end layout to typed fields: time labels and
 * values, three image and text pairs, a status area, a title, a cat image, a close and a post
 * button, and their containers. An inflate overload builds the layout and passes its root to bind.
 * bind looks each child up by ID in field order and builds the binding only when every lookup
 * succeeds. A single missing view makes bind throw with that view's resource name, so callers
 * never receive a binding with null fields.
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
import com.solnevik.sleep.widgets.SuYuanTextView;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

public final class DialogNapEndBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind casts the given view to ConstraintLayout, so
   * any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPost;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Declared as a plain View, so bind accepts any view class with this ID.
   */
  @NonNull
  public final View guideLine;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSleepBad;

  @NonNull
  public final ImageView ivSleepGood;

  @NonNull
  public final ImageView ivSleepNormal;

  /**
   * This and the next two fields need a BottomLineTextView under their IDs; a plain TextView there
   * throws ClassCastException during bind.
   */
  @NonNull
  public final BottomLineTextView textNapDuration;

  @NonNull
  public final BottomLineTextView textNapEndTime;

  @NonNull
  public final BottomLineTextView textNapStartTime;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNapDuration;

  @NonNull
  public final TextView tvSleepBad;

  @NonNull
  public final TextView tvSleepGood;

  @NonNull
  public final TextView tvSleepNormal;

  @NonNull
  public final TextView tvStartTime;

  /**
   * The lookup for this field needs a SuYuanTextView, unlike the other text fields, which accept
   * any TextView.
   */
  @NonNull
  public final SuYuanTextView tvTitle;

  @NonNull
  public final ConstraintLayout viewStatus;

  /**
   * Only bind calls this, after checking all twenty-one views for null; the argument order here
   * must match the order bind passes them in, since several neighbouring parameters share a type
   * and a swap would still compile.
   */
  private DialogNapEndBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPost,
      @NonNull ConstraintLayout contentLayout, @NonNull View guideLine, @NonNull ImageView ivCat,
      @NonNull ImageView ivClose, @NonNull ImageView ivSleepBad, @NonNull ImageView ivSleepGood,
      @NonNull ImageView ivSleepNormal, @NonNull BottomLineTextView textNapDuration,
      @NonNull BottomLineTextView textNapEndTime, @NonNull BottomLineTextView textNapStartTime,
      @NonNull TextView textStatus, @NonNull ConstraintLayout timeLayout, @NonNull TextView tvEndTime,
      @NonNull TextView tvNapDuration, @NonNull TextView tvSleepBad, @NonNull TextView tvSleepGood,
      @NonNull TextView tvSleepNormal, @NonNull TextView tvStartTime,
      @NonNull SuYuanTextView tvTitle, @NonNull ConstraintLayout viewStatus) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.contentLayout = contentLayout;
    this.guideLine = guideLine;
    this.ivCat = ivCat;
    this.ivClose = ivClose;
    this.ivSleepBad = ivSleepBad;
    this.ivSleepGood = ivSleepGood;
    this.ivSleepNormal = ivSleepNormal;
    this.textNapDuration = textNapDuration;
    this.textNapEndTime = textNapEndTime;
    this.textNapStartTime = textNapStartTime;
    this.textStatus = textStatus;
    this.timeLayout = timeLayout;
    this.tvEndTime = tvEndTime;
    this.tvNapDuration = tvNapDuration;
    this.tvSleepBad = tvSleepBad;
    this.tvSleepGood = tvSleepGood;
    this.tvSleepNormal = tvSleepNormal;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNapEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNapEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent still shapes the layout params and the
    // root is added by hand only when asked; passing true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_nap_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNapEndBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so when a lookup returns null and breaks out, id is
    // the ID of that view. The lookups follow field order, so if both ivSleepBad and tvSleepBad
    // are absent the exception names ivSleepBad.
    missingId: {
      id = R.id.btnPost;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when none has the ID; the result is cast to the declared type on assignment.
      TextView btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guideLine;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivCat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSleepBad;
      ImageView ivSleepBad = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepBad == null) {
        break missingId;
      }

      id = R.id.ivSleepGood;
      ImageView ivSleepGood = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepGood == null) {
        break missingId;
      }

      id = R.id.ivSleepNormal;
      ImageView ivSleepNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepNormal == null) {
        break missingId;
      }

      id = R.id.textNapDuration;
      BottomLineTextView textNapDuration = ViewBindings.findChildViewById(rootView, id);
      if (textNapDuration == null) {
        break missingId;
      }

      id = R.id.textNapEndTime;
      BottomLineTextView textNapEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textNapEndTime == null) {
        break missingId;
      }

      id = R.id.textNapStartTime;
      BottomLineTextView textNapStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textNapStartTime == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvNapDuration;
      TextView tvNapDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvNapDuration == null) {
        break missingId;
      }

      id = R.id.tvSleepBad;
      TextView tvSleepBad = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepBad == null) {
        break missingId;
      }

      id = R.id.tvSleepGood;
      TextView tvSleepGood = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepGood == null) {
        break missingId;
      }

      id = R.id.tvSleepNormal;
      TextView tvSleepNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepNormal == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      ConstraintLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new DialogNapEndBinding((ConstraintLayout) rootView, btnPost, contentLayout, guideLine,
          ivCat, ivClose, ivSleepBad, ivSleepGood, ivSleepNormal, textNapDuration, textNapEndTime,
          textNapStartTime, textStatus, timeLayout, tvEndTime, tvNapDuration, tvSleepBad,
          tvSleepGood, tvSleepNormal, tvStartTime, tvTitle, viewStatus);
    }
    // Resolves the failing numeric ID to its resource name so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
