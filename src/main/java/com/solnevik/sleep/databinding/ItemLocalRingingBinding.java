/*
 * Binds the item_local_ringing layout. Under a ConstraintLayout root it exposes a Barrier, an
 * ImageCheckBox, four ImageViews, an MWTextView and a TextView, three LinearLayoutCompat groups
 * and a SoundWaveView. inflate creates the tree and hands it to bind, which looks up the twelve
 * children by id in a fixed order and throws at the first one not found, so a returned binding
 * never holds a null field. Its fields match those of ItemLocalSoundBinding plus ivEditName and
 * viewName.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SoundWaveView;
import com.solnevik.sleep.widgets.textview.MWTextView;

import me.simple.ui.ImageCheckBox;

public final class ItemLocalRingingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a ConstraintLayout helper, resolved like any other child; the layout must give
   * it the barrier id or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final MWTextView tvItem;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayoutCompat viewLock;

  @NonNull
  public final LinearLayoutCompat viewName;

  @NonNull
  public final LinearLayoutCompat viewPrice;

  @NonNull
  public final SoundWaveView waveView;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ItemLocalRingingBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageCheckBox checkBox, @NonNull ImageView ivBg, @NonNull ImageView ivEditName,
      @NonNull ImageView ivPayType, @NonNull ImageView ivSound, @NonNull MWTextView tvItem,
      @NonNull TextView tvPrice, @NonNull LinearLayoutCompat viewLock,
      @NonNull LinearLayoutCompat viewName, @NonNull LinearLayoutCompat viewPrice,
      @NonNull SoundWaveView waveView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.checkBox = checkBox;
    this.ivBg = ivBg;
    this.ivEditName = ivEditName;
    this.ivPayType = ivPayType;
    this.ivSound = ivSound;
    this.tvItem = tvItem;
    this.tvPrice = tvPrice;
    this.viewLock = viewLock;
    this.viewName = viewName;
    this.viewPrice = viewPrice;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalRingingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens on the next lines and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_local_ringing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalRingingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    // Example: if the layout lacks ivEditName, the lookups for barrier through ivBg succeed and id
    // is then set to R.id.ivEditName. That search returns null, and the break skips the remaining
    // eight lookups and the constructor.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.checkBox;
      // The view found under this id must be an ImageCheckBox, or the assignment fails with
      // ClassCastException instead of the missing-view exception.
      ImageCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivEditName;
      ImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.ivPayType;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.tvItem;
      MWTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.viewLock;
      LinearLayoutCompat viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      id = R.id.viewName;
      LinearLayoutCompat viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      LinearLayoutCompat viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.waveView;
      SoundWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all twelve children are found.
      return new ItemLocalRingingBinding((ConstraintLayout) rootView, barrier, checkBox, ivBg,
          ivEditName, ivPayType, ivSound, tvItem, tvPrice, viewLock, viewName, viewPrice, waveView);
    }
    // Reports the id left in id by the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
