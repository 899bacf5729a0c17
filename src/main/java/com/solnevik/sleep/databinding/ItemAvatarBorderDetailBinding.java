/*
 * Holds typed references to the views of the item_avatar_border_detail layout, so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, and a caller that
 * already has an inflated root can call bind directly. bind resolves six child views by id in a
 * fixed order and builds the instance only when every one is found. Otherwise it throws, naming
 * the first id that was absent. The root must be a ConstraintLayout, because bind casts it.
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

public final class ItemAvatarBorderDetailBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, which is how the ViewBinding interface exposes
     * the top-level view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SVGAvatarView avatarView;

    @NonNull
    public final XLTextView btnBottom;

    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final XLTextView tvDesc;

    @NonNull
    public final XLTextView tvName;

    /**
     * Private so that instances come only from bind, which has already checked every reference for
     * null.
     */
    private ItemAvatarBorderDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull SVGAvatarView avatarView, @NonNull XLTextView btnBottom,
            @NonNull ConstraintLayout contentView, @NonNull ImageView ivLock, @NonNull XLTextView tvDesc,
            @NonNull XLTextView tvName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnBottom = btnBottom;
        this.contentView = contentView;
        this.ivLock = ivLock;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAvatarBorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is left detached and its layout_ attributes
        // have no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAvatarBorderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root the parent's
        // LayoutParams while still returning the layout's own root rather than parent, which is
        // what bind needs; attaching is then done by hand. When attachToParent is true, parent
        // must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_avatar_border_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAvatarBorderDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup stores its id in id before searching, so when a break leaves the
            // labelled block, id names exactly the view that was missing.
            id = R.id.avatarView;
            SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.btnBottom;
            XLTextView btnBottom = ViewBindings.findChildViewById(rootView, id);
            if (btnBottom == null) {
                break missingId;
            }
            id = R.id.contentView;
            ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.ivLock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }
            id = R.id.tvDesc;
            XLTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.tvName;
            XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            return new ItemAvatarBorderDetailBinding((ConstraintLayout) rootView, avatarView,
                    btnBottom, contentView, ivLock, tvDesc, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
