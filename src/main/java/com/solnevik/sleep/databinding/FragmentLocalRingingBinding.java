/*
 * Holds the views of the fragment_local_ringing layout: a LinearLayoutCompat, an ImageView and a
 * RecyclerView under a ConstraintLayout root. inflate builds the view tree and hands it to bind,
 * which fetches the three views by id in declaration order and throws a NullPointerException
 * naming the first id it cannot find. A caller therefore gets either a binding with every view set
 * or an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

/**
 * 本地铃声列表
 */
public final class FragmentLocalRingingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnAddLocal;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLocalRingingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnAddLocal, @NonNull ImageView ivVip,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddLocal = btnAddLocal;
    this.ivVip = ivVip;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalRingingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_local_ringing, parent, false);
    // Attaching here, not inside LayoutInflater.inflate, keeps root as the layout's own root; with
    // attachToRoot true the inflater would return the parent, and bind would search the wrong
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalRingingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run btnAddLocal, then ivVip, then recyclerView; if ivVip and recyclerView are both
      // absent, id still holds ivVip when the block is left.
      id = R.id.btnAddLocal;
      LinearLayoutCompat btnAddLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLocal == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentLocalRingingBinding((ConstraintLayout) rootView, btnAddLocal, ivVip,
          recyclerView);
    }
    // Only reachable through a break, after at least one lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
