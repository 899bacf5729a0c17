/*
 * Inflates or wraps the item_check_in_nap layout and exposes its root ConstraintLayout, a
 * TextView, three ImageViews and a LinearLayoutCompat. inflate creates the tree and passes it to
 * bind, which resolves the five children in declaration order and throws as soon as one is
 * missing. All fields are final and set only in the private constructor, so a binding exists only
 * with every view present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

public final class ItemCheckInNapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGoNap;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayoutCompat viewTips;

  private ItemCheckInNapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGoNap,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayoutCompat viewTips) {
    this.rootView = rootView;
    this.btnGoNap = btnGoNap;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.viewTips = viewTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckInNapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckInNapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens in the next
    // step, and only when asked.
    View root = inflater.inflate(R.layout.item_check_in_nap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckInNapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup runs btnGoNap, imageView1, imageView2, imageView3, viewTips. With imageView2 and
    // viewTips both absent, the thrown message names imageView2.
    missingId: {
      id = R.id.btnGoNap;
      TextView btnGoNap = ViewBindings.findChildViewById(rootView, id);
      if (btnGoNap == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // findChildViewById returns a generic type inferred from the variable, so a view of another
      // class under this id fails here with ClassCastException instead of returning null.
      id = R.id.viewTips;
      LinearLayoutCompat viewTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTips == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws if bind was given some other kind of view.
      return new ItemCheckInNapBinding((ConstraintLayout) rootView, btnGoNap, imageView1, imageView2,
          imageView3, viewTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
