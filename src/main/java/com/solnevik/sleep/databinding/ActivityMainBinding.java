/*
 * Binds the main screen layout, R.layout.activity_main, to typed fields for its twenty-five
 * required child views and for the root itself. inflate creates the tree, optionally adds it to a
 * parent and then calls bind. bind resolves each child by ID in a fixed order and stops at the
 * first one that is absent. The root is stored twice, in the private root returned by getRoot and
 * in the public rootView field, and both always hold the same ConstraintLayout. Every field is
 * final, so a binding keeps pointing at the views of the tree it was made from.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SuYuanTextView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Backs getRoot. The public rootView field below holds the same object, so code may use either
   * without the two diverging.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ConstraintLayout donateLayout;

  @NonNull
  public final Group groupNotLogin;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivActivityNotRead;

  @NonNull
  public final ImageView ivBackSleep;

  @NonNull
  public final ImageView ivChallenge;

  @NonNull
  public final ImageView ivChumCircleUnRead;

  @NonNull
  public final ImageView ivCloseDonate;

  @NonNull
  public final SVGAImageView ivDonate1;

  @NonNull
  public final SVGAImageView ivDonate2;

  @NonNull
  public final ImageView ivDormitory;

  @NonNull
  public final SuYuanTextView ivDormitoryTips;

  @NonNull
  public final ImageView ivDream;

  @NonNull
  public final ImageView ivGoNap;

  @NonNull
  public final SuYuanTextView ivGoNapTips;

  @NonNull
  public final ImageView ivHideNotLogin;

  @NonNull
  public final ImageView ivMainLodger;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPackage;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivWhiteNoise;

  /**
   * Set from the same root view as root; it is not a separate child view of the layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNewUserTime;

  @NonNull
  public final ConstraintLayout viewNotLogin;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and reached only from bind, which guarantees all twenty-seven arguments are non-null;
   * root and rootView arrive as the same instance.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout root, @NonNull TextView btnLogin,
      @NonNull ConstraintLayout donateLayout, @NonNull Group groupNotLogin,
      @NonNull ImageView ivActivity, @NonNull ImageView ivActivityNotRead,
      @NonNull ImageView ivBackSleep, @NonNull ImageView ivChallenge,
      @NonNull ImageView ivChumCircleUnRead, @NonNull ImageView ivCloseDonate,
      @NonNull SVGAImageView ivDonate1, @NonNull SVGAImageView ivDonate2,
      @NonNull ImageView ivDormitory, @NonNull SuYuanTextView ivDormitoryTips,
      @NonNull ImageView ivDream, @NonNull ImageView ivGoNap, @NonNull SuYuanTextView ivGoNapTips,
      @NonNull ImageView ivHideNotLogin, @NonNull ImageView ivMainLodger,
      @NonNull ImageView ivMenu, @NonNull ImageView ivPackage, @NonNull ImageView ivReport,
      @NonNull ImageView ivWhiteNoise, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvNewUserTime, @NonNull ConstraintLayout viewNotLogin,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.btnLogin = btnLogin;
    this.donateLayout = donateLayout;
    this.groupNotLogin = groupNotLogin;
    this.ivActivity = ivActivity;
    this.ivActivityNotRead = ivActivityNotRead;
    this.ivBackSleep = ivBackSleep;
    this.ivChallenge = ivChallenge;
    this.ivChumCircleUnRead = ivChumCircleUnRead;
    this.ivCloseDonate = ivCloseDonate;
    this.ivDonate1 = ivDonate1;
    this.ivDonate2 = ivDonate2;
    this.ivDormitory = ivDormitory;
    this.ivDormitoryTips = ivDormitoryTips;
    this.ivDream = ivDream;
    this.ivGoNap = ivGoNap;
    this.ivGoNapTips = ivGoNapTips;
    this.ivHideNotLogin = ivHideNotLogin;
    this.ivMainLodger = ivMainLodger;
    this.ivMenu = ivMenu;
    this.ivPackage = ivPackage;
    this.ivReport = ivReport;
    this.ivWhiteNoise = ivWhiteNoise;
    this.rootView = rootView;
    this.tvNewUserTime = tvNewUserTime;
    this.viewNotLogin = viewNotLogin;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout's own root rather than parent;
    // parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaking out of the block skips the return and reports the missing view's ID.
    int id;
    // IDs are checked strictly in the order below, and the first absent one ends the block. If
    // ivMenu and viewPager were both missing, only ivMenu would be named.
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.donateLayout;
      ConstraintLayout donateLayout = ViewBindings.findChildViewById(rootView, id);
      if (donateLayout == null) {
        break missingId;
      }

      id = R.id.groupNotLogin;
      // Group is a ConstraintLayout helper view; it is looked up and required like any drawn
      // child, so a layout without it cannot be bound.
      Group groupNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupNotLogin == null) {
        break missingId;
      }

      id = R.id.ivActivity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.ivActivityNotRead;
      ImageView ivActivityNotRead = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityNotRead == null) {
        break missingId;
      }

      id = R.id.ivBackSleep;
      ImageView ivBackSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSleep == null) {
        break missingId;
      }

      id = R.id.ivChallenge;
      ImageView ivChallenge = ViewBindings.findChildViewById(rootView, id);
      if (ivChallenge == null) {
        break missingId;
      }

      id = R.id.ivChumCircleUnRead;
      ImageView ivChumCircleUnRead = ViewBindings.findChildViewById(rootView, id);
      if (ivChumCircleUnRead == null) {
        break missingId;
      }

      id = R.id.ivCloseDonate;
      ImageView ivCloseDonate = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDonate == null) {
        break missingId;
      }

      id = R.id.ivDonate1;
      // The SVGAImageView type is enforced by a cast at assignment, so a view with this ID of
      // another class throws ClassCastException instead of the missing-view error.
      SVGAImageView ivDonate1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDonate1 == null) {
        break missingId;
      }

      id = R.id.ivDonate2;
      SVGAImageView ivDonate2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDonate2 == null) {
        break missingId;
      }

      id = R.id.ivDormitory;
      ImageView ivDormitory = ViewBindings.findChildViewById(rootView, id);
      if (ivDormitory == null) {
        break missingId;
      }

      id = R.id.ivDormitoryTips;
      SuYuanTextView ivDormitoryTips = ViewBindings.findChildViewById(rootView, id);
      if (ivDormitoryTips == null) {
        break missingId;
      }

      id = R.id.ivDream;
      ImageView ivDream = ViewBindings.findChildViewById(rootView, id);
      if (ivDream == null) {
        break missingId;
      }

      id = R.id.ivGoNap;
      ImageView ivGoNap = ViewBindings.findChildViewById(rootView, id);
      if (ivGoNap == null) {
        break missingId;
      }

      id = R.id.ivGoNapTips;
      SuYuanTextView ivGoNapTips = ViewBindings.findChildViewById(rootView, id);
      if (ivGoNapTips == null) {
        break missingId;
      }

      id = R.id.ivHideNotLogin;
      ImageView ivHideNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivHideNotLogin == null) {
        break missingId;
      }

      id = R.id.ivMainLodger;
      ImageView ivMainLodger = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLodger == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivPackage;
      ImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivWhiteNoise;
      ImageView ivWhiteNoise = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteNoise == null) {
        break missingId;
      }

      // The root is cast here, between the lookups. A root of another type passes the first
      // twenty-two checks and then throws ClassCastException before tvNewUserTime, viewNotLogin
      // and viewPager are looked up.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tvNewUserTime;
      TextView tvNewUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserTime == null) {
        break missingId;
      }

      id = R.id.viewNotLogin;
      ConstraintLayout viewNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewNotLogin == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed twice, once cast again for root and once as rootView1, so getRoot() and
      // the public rootView field refer to one object.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnLogin, donateLayout,
          groupNotLogin, ivActivity, ivActivityNotRead, ivBackSleep, ivChallenge, ivChumCircleUnRead,
          ivCloseDonate, ivDonate1, ivDonate2, ivDormitory, ivDormitoryTips, ivDream, ivGoNap,
          ivGoNapTips, ivHideNotLogin, ivMainLodger, ivMenu, ivPackage, ivReport, ivWhiteNoise,
          rootView1, tvNewUserTime, viewNotLogin, viewPager);
    }
    // id still holds the ID assigned just before the break, and getResourceName turns it into the
    // resource name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
