/*
 * Binds layout layout_guide_1: three children found by ID, two TextViews and an ImageView, under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind checks the children
 * in order and throws a NullPointerException naming the first one missing, so a returned binding
 * always holds all four views.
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

public final class LayoutGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView; the lookup's cast accepts any TextView subclass under this ID and throws
   * ClassCastException for other classes.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so only bind creates instances, after all three lookups succeed.
   */
  private LayoutGuide1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull ImageView ivCat, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivCat = ivCat;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only builds layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_guide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuide1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order btnNext, ivCat, tvDesc; e.g. with btnNext found but ivCat missing, id
      // holds R.id.ivCat when the block exits, even if tvDesc is also absent.
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivCat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a wrong root class surfaces as
      // ClassCastException here.
      return new LayoutGuide1Binding((ConstraintLayout) rootView, btnNext, ivCat, tvDesc);
    }
    // getResourceName turns the stored ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
