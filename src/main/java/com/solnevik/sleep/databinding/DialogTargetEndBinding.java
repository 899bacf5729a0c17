/*
 * Binds the dialog_target_end layout to typed references so callers reach its 21 child views
 * through public final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and passes its root to bind, which resolves every required id in a fixed order and calls
 * the private constructor only when all are present. A missing id makes bind throw instead of
 * returning a partial binding, so every field of a returned instance is non-null. The object holds
 * no state beyond these references.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

public final class DialogTargetEndBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires; it is the very view
   * bind was called with.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPost;

  @NonNull
  public final ScrollView contentLayout;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references, so changing this
   * one view's visibility shows or hides that set together.
   */
  @NonNull
  public final Group groupStatus;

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

  @NonNull
  public final RecyclerView rvAward;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textWakeUpTime;

  @NonNull
  public final TextView tvSleepBad;

  @NonNull
  public final TextView tvSleepGood;

  @NonNull
  public final TextView tvSleepNormal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWakeUpTime;

  @NonNull
  public final ConstraintLayout wakeUpLayout;

  /**
   * Private, so bind is the only way to build an instance; it stores references without checks
   * because bind has already rejected nulls.
   */
  private DialogTargetEndBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPost,
      @NonNull ScrollView contentLayout, @NonNull Group groupStatus, @NonNull View guideLine,
      @NonNull ImageView ivCat, @NonNull ImageView ivClose, @NonNull ImageView ivSleepBad,
      @NonNull ImageView ivSleepGood, @NonNull ImageView ivSleepNormal,
      @NonNull RecyclerView rvAward, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textWakeUpTime,
      @NonNull TextView tvSleepBad, @NonNull TextView tvSleepGood, @NonNull TextView tvSleepNormal,
      @NonNull TextView tvTitle, @NonNull TextView tvWakeUpTime,
      @NonNull ConstraintLayout wakeUpLayout) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.contentLayout = contentLayout;
    this.groupStatus = groupStatus;
    this.guideLine = guideLine;
    this.ivCat = ivCat;
    this.ivClose = ivClose;
    this.ivSleepBad = ivSleepBad;
    this.ivSleepGood = ivSleepGood;
    this.ivSleepNormal = ivSleepNormal;
    this.rvAward = rvAward;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textWakeUpTime = textWakeUpTime;
    this.tvSleepBad = tvSleepBad;
    this.tvSleepGood = tvSleepGood;
    this.tvSleepNormal = tvSleepNormal;
    this.tvTitle = tvTitle;
    this.tvWakeUpTime = tvWakeUpTime;
    this.wakeUpLayout = wakeUpLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTargetEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes get no container LayoutParams and
    // nothing is attached; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTargetEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because an attaching inflater would return the parent
    // rather than the layout's root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.dialog_target_end, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTargetEndBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the id of the first view
    // that was not found.
    int id;
    // Labeled block acting as a single exit for all 21 checks: a break skips the constructor call,
    // so no partially filled binding is built.
    missingId: {
      id = R.id.btnPost;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // throws ClassCastException instead of breaking out.
      TextView btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.groupStatus;
      Group groupStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupStatus == null) {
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

      id = R.id.rvAward;
      RecyclerView rvAward = ViewBindings.findChildViewById(rootView, id);
      if (rvAward == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textWakeUpTime;
      TextView textWakeUpTime = ViewBindings.findChildViewById(rootView, id);
      if (textWakeUpTime == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWakeUpTime;
      TextView tvWakeUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeUpTime == null) {
        break missingId;
      }

      id = R.id.wakeUpLayout;
      ConstraintLayout wakeUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the root view
      // is not a ConstraintLayout.
      return new DialogTargetEndBinding((ConstraintLayout) rootView, btnPost, contentLayout,
          groupStatus, guideLine, ivCat, ivClose, ivSleepBad, ivSleepGood, ivSleepNormal, rvAward,
          textView1, textView2, textView3, textView4, textWakeUpTime, tvSleepBad, tvSleepGood,
          tvSleepNormal, tvTitle, tvWakeUpTime, wakeUpLayout);
    }
    // Turns the id into its full resource name; if btnPost is found but contentLayout is not, id
    // is R.id.contentLayout and the name has the form package:id/contentLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edited without updating this class therefore fails here at bind time, not at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
