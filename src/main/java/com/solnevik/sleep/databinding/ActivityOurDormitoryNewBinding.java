/*
 * Turns the activity_our_dormitory_new layout into a holder of typed, final references to its root
 * ConstraintLayout and eighteen named descendants. Both inflate overloads inflate the layout and
 * then call bind. bind checks every id in a fixed order and either builds the holder with all
 * references set or throws, naming the first id it could not find. Fields that are declared as
 * plain View expose only View methods unless the caller casts them.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.RoundProgressBar;
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ActivityOurDormitoryNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, passed in by bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnAward, btnBed, btnChat, btnReport, btnShop and viewTablet are held as plain View, so any
   * View subclass in the layout satisfies them, and bind rejects none of them on type.
   */
  @NonNull
  public final View btnAward;

  @NonNull
  public final View btnBed;

  @NonNull
  public final View btnChat;

  @NonNull
  public final ImageView btnMoveToSelf;

  @NonNull
  public final View btnReport;

  @NonNull
  public final View btnShop;

  /**
   * Only the container reference is held here; no fragment is added or looked up by this class.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChatMsg;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final XLBottomLineTextView tvDormitoryName;

  @NonNull
  public final XLTextView tvLevel;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ConstraintLayout viewButtons;

  /**
   * Typed as SVGAImageView from the SVGA player library, so callers can start its animation
   * directly.
   */
  @NonNull
  public final SVGAImageView viewGiftFull;

  @NonNull
  public final View viewTablet;

  /**
   * Private; bind is the only caller and passes each argument only after it has been found
   * non-null.
   */
  private ActivityOurDormitoryNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnAward, @NonNull View btnBed, @NonNull View btnChat,
      @NonNull ImageView btnMoveToSelf, @NonNull View btnReport, @NonNull View btnShop,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView ivBack,
      @NonNull ImageView ivChatMsg, @NonNull ImageView ivExpand, @NonNull ImageView ivGift,
      @NonNull RoundProgressBar progressBar, @NonNull XLBottomLineTextView tvDormitoryName,
      @NonNull XLTextView tvLevel, @NonNull TextView tvProgress,
      @NonNull ConstraintLayout viewButtons, @NonNull SVGAImageView viewGiftFull,
      @NonNull View viewTablet) {
    this.rootView = rootView;
    this.btnAward = btnAward;
    this.btnBed = btnBed;
    this.btnChat = btnChat;
    this.btnMoveToSelf = btnMoveToSelf;
    this.btnReport = btnReport;
    this.btnShop = btnShop;
    this.fragmentContainerView = fragmentContainerView;
    this.ivBack = ivBack;
    this.ivChatMsg = ivChatMsg;
    this.ivExpand = ivExpand;
    this.ivGift = ivGift;
    this.progressBar = progressBar;
    this.tvDormitoryName = tvDormitoryName;
    this.tvLevel = tvLevel;
    this.tvProgress = tvProgress;
    this.viewButtons = viewButtons;
    this.viewGiftFull = viewGiftFull;
    this.viewTablet = viewTablet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root's layout parameters are not resolved
   * against a container.
   */
  @NonNull
  public static ActivityOurDormitoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOurDormitoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the inflated layout itself; a given
    // parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_our_dormitory_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOurDormitoryNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Breaking out of this block on the first null skips the construction and falls through to the
    // throw, with id still set to the failing id.
    missingId: {
      // Lookups run in alphabetical order of the id names; if btnShop and viewTablet are both
      // absent, only btnShop is reported.
      id = R.id.btnAward;
      View btnAward = ViewBindings.findChildViewById(rootView, id);
      if (btnAward == null) {
        break missingId;
      }

      id = R.id.btnBed;
      View btnBed = ViewBindings.findChildViewById(rootView, id);
      if (btnBed == null) {
        break missingId;
      }

      id = R.id.btnChat;
      View btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnMoveToSelf;
      ImageView btnMoveToSelf = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveToSelf == null) {
        break missingId;
      }

      id = R.id.btnReport;
      View btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnShop;
      View btnShop = ViewBindings.findChildViewById(rootView, id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChatMsg;
      ImageView ivChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMsg == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The result is cast to the declared type, so a view with this id that is not a
      // RoundProgressBar throws ClassCastException here instead of returning null.
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDormitoryName;
      XLBottomLineTextView tvDormitoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDormitoryName == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      XLTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.viewButtons;
      ConstraintLayout viewButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewButtons == null) {
        break missingId;
      }

      id = R.id.viewGiftFull;
      SVGAImageView viewGiftFull = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftFull == null) {
        break missingId;
      }

      id = R.id.viewTablet;
      View viewTablet = ViewBindings.findChildViewById(rootView, id);
      if (viewTablet == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed; a root of another
      // type throws ClassCastException here.
      return new ActivityOurDormitoryNewBinding((ConstraintLayout) rootView, btnAward, btnBed,
          btnChat, btnMoveToSelf, btnReport, btnShop, fragmentContainerView, ivBack, ivChatMsg,
          ivExpand, ivGift, progressBar, tvDormitoryName, tvLevel, tvProgress, viewButtons,
          viewGiftFull, viewTablet);
    }
    // The numeric id is turned into its full resource name so that the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
