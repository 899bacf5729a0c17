/*
 * Binds an inflated browsing layout to eight of its descendants: three MWTextView buttons, an
 * MWEditText, an ImageView, a RecyclerView, a SmartRefreshLayout and a ConstraintLayout. inflate
 * creates the layout and forwards its root to bind. bind resolves each id in field order and
 * throws on the first absent one. If all are found, bind wraps them with the root cast to
 * ConstraintLayout. Every field is then final and non-null.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.MWEditText;
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class FragmentStrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MWTextView btnNext;

  @NonNull
  public final MWTextView btnSearch;

  @NonNull
  public final MWTextView btnStroll;

  /**
   * Typed by its own widget class, so that class's methods are reachable through this field
   * without a cast.
   */
  @NonNull
  public final MWEditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchBar;

  private FragmentStrollBinding(@NonNull ConstraintLayout rootView, @NonNull MWTextView btnNext,
      @NonNull MWTextView btnSearch, @NonNull MWTextView btnStroll, @NonNull MWEditText etSearch,
      @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout searchBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSearch = btnSearch;
    this.btnStroll = btnStroll;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false. The view returned is
    // the layout root, and addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a failed lookup leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStrollBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Example: if etSearch and searchBar are both absent, the three button lookups succeed and
      // the fourth breaks with id set to R.id.etSearch. ivSearch, recyclerView, refreshLayout and
      // searchBar are then never looked up.
      id = R.id.btnNext;
      MWTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      MWTextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnStroll;
      MWTextView btnStroll = ViewBindings.findChildViewById(rootView, id);
      if (btnStroll == null) {
        break missingId;
      }

      id = R.id.etSearch;
      MWEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // These lookups use the same id names as the list layout's binding, but each search stays
      // within this rootView's own descendants.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchBar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null. The cast throws ClassCastException if
      // the root is some other view type.
      return new FragmentStrollBinding((ConstraintLayout) rootView, btnNext, btnSearch, btnStroll,
          etSearch, ivSearch, recyclerView, refreshLayout, searchBar);
    }
    // Reached only by a break, with id left at the lookup that returned null, so the message names
    // that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
