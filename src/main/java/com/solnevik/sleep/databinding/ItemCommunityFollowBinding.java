/*
 * Binds the avatar, follow image and name views of the item_community_follow layout beneath a
 * ConstraintLayout root. Inflating goes through bind, which checks the three ids in order and
 * throws NullPointerException naming the first absent one, so a binding always has all fields
 * non-null.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ItemCommunityFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  /**
   * Declared as ImageView, so the layout element with this id must be an ImageView or a subclass,
   * or the lookup's implicit cast fails.
   */
  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final XLTextView tvName;

  private ItemCommunityFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAvatarView avatarView, @NonNull ImageView btnFollow, @NonNull XLTextView tvName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnFollow = btnFollow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the method returns it rather than parent; attaching
    // happens only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_community_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityFollowBinding bind(@NonNull View rootView) {
    int id;
    // If btnFollow is missing, avatarView passes, the break leaves id at R.id.btnFollow, and the
    // thrown message carries its resource name.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.tvName;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCommunityFollowBinding((ConstraintLayout) rootView, avatarView, btnFollow,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
