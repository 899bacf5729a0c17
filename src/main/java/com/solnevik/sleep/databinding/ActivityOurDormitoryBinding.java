/*
 * Turns the activity_our_dormitory layout into a holder of typed, final references to its root
 * ConstraintLayout and twenty-two named descendants. Both inflate overloads inflate the layout and
 * then call bind. A caller that already holds an inflated tree can call bind directly. bind looks
 * up every id in a fixed order and either builds the holder with all references set or throws on
 * the first id it cannot find. As a result, no returned instance ever carries a null view. The
 * root stays private and is reached through getRoot.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.OurDormitoryProgressBar;
import com.solnevik.sleep.widgets.SuYuanTextView;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

public final class ActivityOurDormitoryBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree, handed in by bind and never replaced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChumCircle;

  @NonNull
  public final ImageView ivChumCircleUnRead;

  @NonNull
  public final ImageView ivDormitoryInfo;

  @NonNull
  public final ImageView ivDormitoryList;

  @NonNull
  public final ImageView ivDormitoryShop;

  /**
   * ivEgg, ivHammer and ivStar are typed as SVGAImageView from the SVGA player library, not as
   * plain ImageView, so callers can drive animations on them without a cast.
   */
  @NonNull
  public final SVGAImageView ivEgg;

  @NonNull
  public final SVGAImageView ivHammer;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivPackage;

  @NonNull
  public final ImageView ivPedestal;

  @NonNull
  public final SVGAImageView ivStar;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivWeekPaper;

  /**
   * Only the reference is held here; the adapter and layout manager are not set by this class and
   * must be supplied by the caller.
   */
  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final BottomLineTextView tvMemberNum;

  @NonNull
  public final SuYuanTextView tvTitle;

  @NonNull
  public final OurDormitoryProgressBar viewProgress;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * each argument is stored as given.
   */
  private ActivityOurDormitoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivAward, @NonNull ImageView ivBack,
      @NonNull ImageView ivChumCircle, @NonNull ImageView ivChumCircleUnRead,
      @NonNull ImageView ivDormitoryInfo, @NonNull ImageView ivDormitoryList,
      @NonNull ImageView ivDormitoryShop, @NonNull SVGAImageView ivEgg,
      @NonNull SVGAImageView ivHammer, @NonNull ImageView ivInvite, @NonNull ImageView ivPackage,
      @NonNull ImageView ivPedestal, @NonNull SVGAImageView ivStar, @NonNull ImageView ivTop,
      @NonNull ImageView ivWeekPaper, @NonNull RecyclerView rvMember,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvLevel,
      @NonNull BottomLineTextView tvMemberNum, @NonNull SuYuanTextView tvTitle,
      @NonNull OurDormitoryProgressBar viewProgress) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivAward = ivAward;
    this.ivBack = ivBack;
    this.ivChumCircle = ivChumCircle;
    this.ivChumCircleUnRead = ivChumCircleUnRead;
    this.ivDormitoryInfo = ivDormitoryInfo;
    this.ivDormitoryList = ivDormitoryList;
    this.ivDormitoryShop = ivDormitoryShop;
    this.ivEgg = ivEgg;
    this.ivHammer = ivHammer;
    this.ivInvite = ivInvite;
    this.ivPackage = ivPackage;
    this.ivPedestal = ivPedestal;
    this.ivStar = ivStar;
    this.ivTop = ivTop;
    this.ivWeekPaper = ivWeekPaper;
    this.rvMember = rvMember;
    this.titleBar = titleBar;
    this.tvLevel = tvLevel;
    this.tvMemberNum = tvMemberNum;
    this.tvTitle = tvTitle;
    this.viewProgress = viewProgress;
  }

  /**
   * Returns the same root object that bind received, narrowed to ConstraintLayout, so callers get
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOurDormitoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOurDormitoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater: a given parent only supplies layout parameters, and
    // attaching is done by hand below, so the value handed to bind is the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_our_dormitory, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOurDormitoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // A failed check breaks out of this labeled block, which skips the construction at its end and
    // falls through to the throw while id still holds the failing id.
    missingId: {
      // Ids are checked alphabetically by name, so when several are missing only the first in this
      // order is reported; with both ivEgg and ivStar absent, the message names ivEgg.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivAward;
      ImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChumCircle;
      ImageView ivChumCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivChumCircle == null) {
        break missingId;
      }

      id = R.id.ivChumCircleUnRead;
      ImageView ivChumCircleUnRead = ViewBindings.findChildViewById(rootView, id);
      if (ivChumCircleUnRead == null) {
        break missingId;
      }

      id = R.id.ivDormitoryInfo;
      ImageView ivDormitoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDormitoryInfo == null) {
        break missingId;
      }

      id = R.id.ivDormitoryList;
      ImageView ivDormitoryList = ViewBindings.findChildViewById(rootView, id);
      if (ivDormitoryList == null) {
        break missingId;
      }

      id = R.id.ivDormitoryShop;
      ImageView ivDormitoryShop = ViewBindings.findChildViewById(rootView, id);
      if (ivDormitoryShop == null) {
        break missingId;
      }

      id = R.id.ivEgg;
      // The generic result of findChildViewById takes the declared type of this variable, so a
      // view with this id that is not an SVGAImageView fails with ClassCastException here rather
      // than returning null.
      SVGAImageView ivEgg = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg == null) {
        break missingId;
      }

      id = R.id.ivHammer;
      SVGAImageView ivHammer = ViewBindings.findChildViewById(rootView, id);
      if (ivHammer == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.ivPackage;
      ImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = R.id.ivPedestal;
      ImageView ivPedestal = ViewBindings.findChildViewById(rootView, id);
      if (ivPedestal == null) {
        break missingId;
      }

      id = R.id.ivStar;
      SVGAImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivWeekPaper;
      ImageView ivWeekPaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekPaper == null) {
        break missingId;
      }

      id = R.id.rvMember;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvMemberNum;
      BottomLineTextView tvMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      OurDormitoryProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass, so a tree whose root has
      // another type still throws ClassCastException at this point.
      return new ActivityOurDormitoryBinding((ConstraintLayout) rootView, contentLayout, ivAward,
          ivBack, ivChumCircle, ivChumCircleUnRead, ivDormitoryInfo, ivDormitoryList,
          ivDormitoryShop, ivEgg, ivHammer, ivInvite, ivPackage, ivPedestal, ivStar, ivTop,
          ivWeekPaper, rvMember, titleBar, tvLevel, tvMemberNum, tvTitle, viewProgress);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout's id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException rather than a checked exception, so
    // callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
