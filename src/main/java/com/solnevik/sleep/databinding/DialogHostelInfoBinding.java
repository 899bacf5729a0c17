/*
 * Binds the dialog_hostel_info layout, a ConstraintLayout holding a title, a barrier, a progress
 * bar and ten text views, to typed fields. The inflate overloads inflate that layout and pass its
 * root to bind. bind looks up all thirteen children in a fixed order and builds the binding only
 * if none is missing. The first missing one, in that order, is named in a NullPointerException.
 * Only the private constructor creates instances, and only bind calls it.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SuYuanTextView;

public final class DialogHostelInfoBinding implements ViewBinding {
  /**
   * The root view from bind, cast to ConstraintLayout. Getting it back from getRoot is the only
   * way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view, but bind still requires it as a child under this
   * id like any other view.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as ProgressBar; a view of another class under this id fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar pbExp;

  /**
   * The text-prefixed and tv-prefixed fields are separate ids, for example textExp and tvExp. Each
   * of the ten is looked up and required on its own.
   */
  @NonNull
  public final TextView textCreateTime;

  @NonNull
  public final TextView textDayNum;

  @NonNull
  public final TextView textExp;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  /**
   * Must be a SuYuanTextView in the layout, or the typed assignment in bind fails.
   */
  @NonNull
  public final SuYuanTextView tvTitle;

  private DialogHostelInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ProgressBar pbExp, @NonNull TextView textCreateTime, @NonNull TextView textDayNum,
      @NonNull TextView textExp, @NonNull TextView textLevel, @NonNull TextView textName,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDayNum, @NonNull TextView tvExp,
      @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull SuYuanTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.pbExp = pbExp;
    this.textCreateTime = textCreateTime;
    this.textDayNum = textDayNum;
    this.textExp = textExp;
    this.textLevel = textLevel;
    this.textName = textName;
    this.tvCreateTime = tvCreateTime;
    this.tvDayNum = tvDayNum;
    this.tvExp = tvExp;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHostelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the inflated root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHostelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches. The addView below
    // attaches when asked, which throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_hostel_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHostelInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block shares one error path across thirteen lookups. For example, if barrier and
    // pbExp are found but textCreateTime is not, the loop of lookups ends there, and the message
    // names textCreateTime while the later ten ids go unchecked.
    missingId: {
      id = R.id.barrier;
      // ViewBindings.findChildViewById looks through the root's children and their descendants,
      // not the root view itself.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.pbExp;
      ProgressBar pbExp = ViewBindings.findChildViewById(rootView, id);
      if (pbExp == null) {
        break missingId;
      }

      id = R.id.textCreateTime;
      TextView textCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTime == null) {
        break missingId;
      }

      id = R.id.textDayNum;
      TextView textDayNum = ViewBindings.findChildViewById(rootView, id);
      if (textDayNum == null) {
        break missingId;
      }

      id = R.id.textExp;
      TextView textExp = ViewBindings.findChildViewById(rootView, id);
      if (textExp == null) {
        break missingId;
      }

      id = R.id.textLevel;
      TextView textLevel = ViewBindings.findChildViewById(rootView, id);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDayNum;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tvExp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all thirteen views are non-null. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new DialogHostelInfoBinding((ConstraintLayout) rootView, barrier, pbExp, textCreateTime,
          textDayNum, textExp, textLevel, textName, tvCreateTime, tvDayNum, tvExp, tvLevel, tvName,
          tvTitle);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
