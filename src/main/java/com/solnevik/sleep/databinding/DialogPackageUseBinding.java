/*
 * Holds typed references to the btnUse, ivClose, ivContent and tvDesc views of
 * R.layout.dialog_package_use. Both inflate overloads hand the inflated root to bind, the only
 * caller of the private constructor. A binding is therefore built only after all four id lookups
 * succeed.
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

/**
 * Holds the views of R.layout.dialog_package_use. Every field is non-null once bind returns.
 */
public final class DialogPackageUseBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout root must keep that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvDesc;

  private DialogPackageUseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnUse,
      @NonNull ImageView ivClose, @NonNull ImageView ivContent, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPackageUseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackageUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. Attaching is left to the addView
    // call below.
    View root = inflater.inflate(R.layout.dialog_package_use, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackageUseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the message.
    int id;
    missingId: {
      id = R.id.btnUse;
      // Assigning to a TextView local casts the found view, so a view of another type with this id
      // throws ClassCastException.
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new DialogPackageUseBinding((ConstraintLayout) rootView, btnUse, ivClose, ivContent,
          tvDesc);
    }
    // If btnUse and tvDesc are both missing, the break at btnUse fires first, so btnUse is the id
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
