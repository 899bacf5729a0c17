/*
 * Binds the activity_community_mine layout to typed view fields so callers can reach its 27
 * required children without repeated id lookups. Both inflate overloads end in bind, which looks
 * up every child id under the root in a fixed order and passes them all to the private
 * constructor. If any lookup returns null, bind stops at that child and throws a
 * NullPointerException naming its resource id, so a binding is only returned when every field can
 * be filled. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.OtherMedalsView;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the inflated root plus one final reference per required child; the fields are set once in
 * the constructor and never reassigned.
 */
public final class ActivityCommunityMineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is filled from a lookup in bind that was already checked for null, so
   * the NonNull annotations hold for every instance.
   */
  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final XLTextView btnEditProfile;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final XLTextView btnGoHostel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivUserMedal;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipLine;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final OtherMedalsView otherMedalsView;

  @NonNull
  public final XLTextView textFans;

  @NonNull
  public final XLTextView textFollow;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final XLTextView tvFollowMeNum;

  @NonNull
  public final XLTextView tvIP;

  @NonNull
  public final XLTextView tvLevel;

  @NonNull
  public final XLTextView tvLikeNum;

  @NonNull
  public final XLTextView tvMyFollowNum;

  @NonNull
  public final XLTextView tvName;

  @NonNull
  public final XLTextView tvTime;

  @NonNull
  public final XLTextView tvVisitorNum;

  @NonNull
  public final LinearLayoutCompat viewFollowMe;

  @NonNull
  public final LinearLayoutCompat viewLike;

  @NonNull
  public final LinearLayoutCompat viewMyFollow;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout viewUser;

  /**
   * Private so that bind is the only way to build an instance, which ensures no field is ever
   * null.
   */
  private ActivityCommunityMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView, @NonNull XLTextView btnEditProfile,
      @NonNull ImageView btnFollow, @NonNull XLTextView btnGoHostel, @NonNull ImageView ivBack,
      @NonNull ImageView ivTop, @NonNull ImageView ivUserMedal, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipLine, @NonNull MagicIndicator magicIndicator,
      @NonNull OtherMedalsView otherMedalsView, @NonNull XLTextView textFans,
      @NonNull XLTextView textFollow, @NonNull ConstraintLayout toolbar,
      @NonNull XLTextView tvFollowMeNum, @NonNull XLTextView tvIP, @NonNull XLTextView tvLevel,
      @NonNull XLTextView tvLikeNum, @NonNull XLTextView tvMyFollowNum, @NonNull XLTextView tvName,
      @NonNull XLTextView tvTime, @NonNull XLTextView tvVisitorNum,
      @NonNull LinearLayoutCompat viewFollowMe, @NonNull LinearLayoutCompat viewLike,
      @NonNull LinearLayoutCompat viewMyFollow, @NonNull ViewPager2 viewPager,
      @NonNull ConstraintLayout viewUser) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnEditProfile = btnEditProfile;
    this.btnFollow = btnFollow;
    this.btnGoHostel = btnGoHostel;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.ivUserMedal = ivUserMedal;
    this.ivVip = ivVip;
    this.ivVipLine = ivVipLine;
    this.magicIndicator = magicIndicator;
    this.otherMedalsView = otherMedalsView;
    this.textFans = textFans;
    this.textFollow = textFollow;
    this.toolbar = toolbar;
    this.tvFollowMeNum = tvFollowMeNum;
    this.tvIP = tvIP;
    this.tvLevel = tvLevel;
    this.tvLikeNum = tvLikeNum;
    this.tvMyFollowNum = tvMyFollowNum;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvVisitorNum = tvVisitorNum;
    this.viewFollowMe = viewFollowMe;
    this.viewLike = viewLike;
    this.viewMyFollow = viewMyFollow;
    this.viewPager = viewPager;
    this.viewUser = viewUser;
  }

  /**
   * Returns the view that was given to bind, which is the one to pass to setContentView or to add
   * to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so LayoutInflater does not build layout params for
   * the root from its layout_ attributes.
   */
  @NonNull
  public static ActivityCommunityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityCommunityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to that parent, but false is
    // passed so inflate itself does not attach it; attaching happens below as a separate step.
    View root = inflater.inflate(R.layout.activity_community_mine, parent, false);
    if (attachToParent) {
      // Adding here rather than through inflate keeps the returned root equal to the inflated
      // layout root, which bind needs; inflating with attach set to true would return the parent
      // instead.
      parent.addView(root);
    }
    // Any missing child makes this throw, even after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on a view that was inflated elsewhere, as long as it holds every required id; nothing is
   * inflated here.
   */
  @NonNull
  public static ActivityCommunityMineBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error report with id still
    // holding the id that failed.
    missingId: {
      // id is set before each lookup, so after a break it names the child that was not found.
      id = R.id.avatarView;
      // findChildViewById is generic, so the view type comes from the variable; a child with this
      // id but another view class causes a ClassCastException here instead of the missing-view
      // error.
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      XLTextView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnGoHostel;
      XLTextView btnGoHostel = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHostel == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivUserMedal;
      ImageView ivUserMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivUserMedal == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivVipLine;
      ImageView ivVipLine = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLine == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.otherMedalsView;
      OtherMedalsView otherMedalsView = ViewBindings.findChildViewById(rootView, id);
      if (otherMedalsView == null) {
        break missingId;
      }

      id = R.id.textFans;
      XLTextView textFans = ViewBindings.findChildViewById(rootView, id);
      if (textFans == null) {
        break missingId;
      }

      id = R.id.textFollow;
      XLTextView textFollow = ViewBindings.findChildViewById(rootView, id);
      if (textFollow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFollowMeNum;
      XLTextView tvFollowMeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowMeNum == null) {
        break missingId;
      }

      id = R.id.tvIP;
      XLTextView tvIP = ViewBindings.findChildViewById(rootView, id);
      if (tvIP == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      XLTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      XLTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvMyFollowNum;
      XLTextView tvMyFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFollowNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      XLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVisitorNum;
      XLTextView tvVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNum == null) {
        break missingId;
      }

      id = R.id.viewFollowMe;
      LinearLayoutCompat viewFollowMe = ViewBindings.findChildViewById(rootView, id);
      if (viewFollowMe == null) {
        break missingId;
      }

      id = R.id.viewLike;
      LinearLayoutCompat viewLike = ViewBindings.findChildViewById(rootView, id);
      if (viewLike == null) {
        break missingId;
      }

      id = R.id.viewMyFollow;
      LinearLayoutCompat viewMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewMyFollow == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewUser;
      ConstraintLayout viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityCommunityMineBinding((ConstraintLayout) rootView, avatarView,
          btnEditProfile, btnFollow, btnGoHostel, ivBack, ivTop, ivUserMedal, ivVip, ivVipLine,
          magicIndicator, otherMedalsView, textFans, textFollow, toolbar, tvFollowMeNum, tvIP,
          tvLevel, tvLikeNum, tvMyFollowNum, tvName, tvTime, tvVisitorNum, viewFollowMe, viewLike,
          viewMyFollow, viewPager, viewUser);
    }
    // Only the first missing id is named, so when several are absent the report depends on lookup
    // order. getResourceName gives package:type/entry, for example
    // "com.solnevik.sleep:id/avatarView".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, e.g. "Missing required view
    // with ID: com.solnevik.sleep:id/tvName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
