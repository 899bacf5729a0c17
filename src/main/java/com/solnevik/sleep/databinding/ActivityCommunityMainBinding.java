/*
 * Inflates the main community screen and exposes eight child views: several buttons, two images, a
 * MagicIndicator and a ViewPager2. Both inflate overloads hand the inflated root to bind. bind
 * looks up the eight views in declaration order and calls the private constructor only when all
 * are present, so a holder never has a null field. A missing view stops the search and raises a
 * NullPointerException naming its id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of R.layout.activity_community_main. Every field is non-null once bind returns.
 */
public final class ActivityCommunityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts to ConstraintLayout, the layout's top element must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackTop;

  @NonNull
  public final TextView btnLikeMsg;

  @NonNull
  public final ImageView btnPublish;

  @NonNull
  public final TextView btnReplyMsg;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so the only way to get a holder is through bind, which has already
   * found every argument.
   */
  private ActivityCommunityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackTop, @NonNull TextView btnLikeMsg, @NonNull ImageView btnPublish,
      @NonNull TextView btnReplyMsg, @NonNull MagicIndicator indicator, @NonNull ImageView ivBack,
      @NonNull ImageView ivMine, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBackTop = btnBackTop;
    this.btnLikeMsg = btnLikeMsg;
    this.btnPublish = btnPublish;
    this.btnReplyMsg = btnReplyMsg;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivMine = ivMine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no container layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent;
    // bind relies on that.
    View root = inflater.inflate(R.layout.activity_community_main, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    // Eight checks run from btnBackTop to viewPager. If btnPublish is missing, btnBackTop and
    // btnLikeMsg have been found, id holds R.id.btnPublish, and the five later views are never
    // searched.
    missingId: {
      id = R.id.btnBackTop;
      // A view with this id but of another class would throw ClassCastException at this
      // assignment, not the missing-view exception.
      ImageView btnBackTop = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTop == null) {
        break missingId;
      }

      id = R.id.btnLikeMsg;
      TextView btnLikeMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnLikeMsg == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      ImageView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btnReplyMsg;
      TextView btnReplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnReplyMsg == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views; the root cast is the last
      // thing that can fail.
      return new ActivityCommunityMainBinding((ConstraintLayout) rootView, btnBackTop, btnLikeMsg,
          btnPublish, btnReplyMsg, indicator, ivBack, ivMine, viewPager);
    }
    // The numeric id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
