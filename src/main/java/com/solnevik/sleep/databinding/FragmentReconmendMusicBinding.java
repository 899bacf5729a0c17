/*
 * Maps the fragment_reconmend_music tree onto three fields: a nested ConstraintLayout, a
 * WhiteNoiseIndicator, and a DiscreteScrollView kept under the field name recyclerView. Either
 * inflate overload builds the tree and ends in bind. bind fetches the three children in the order
 * contentView, indicator, recyclerView and builds the binding only when all three exist.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.WhiteNoiseIndicator;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Holds the views of R.layout.fragment_reconmend_music. Every field is non-null once bind returns.
 */
public final class FragmentReconmendMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout separate from rootView: bind finds it by id under the root, while getRoot
   * returns the outer one.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final WhiteNoiseIndicator indicator;

  /**
   * Declared as DiscreteScrollView despite its name, so the lookup below casts to that class and
   * fails on any other view type.
   */
  @NonNull
  public final DiscreteScrollView recyclerView;

  private FragmentReconmendMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull WhiteNoiseIndicator indicator,
      @NonNull DiscreteScrollView recyclerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReconmendMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReconmendMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reconmend_music, parent, false);
    // attachToParent true with a null parent reaches addView on null, so callers that attach must
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReconmendMusicBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    // Order matters only for the error: with indicator and recyclerView both gone, the block
    // breaks at indicator and the message names R.id.indicator.
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.indicator;
      WhiteNoiseIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      DiscreteScrollView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentReconmendMusicBinding((ConstraintLayout) rootView, contentView, indicator,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
