/*
 * Wraps the item_visitor_history layout, exposing its root ConstraintLayout, an SVGAvatarView, the
 * btnFollow ImageView and three XLTextViews. The inflate overloads inflate the layout and defer to
 * bind, which looks the five children up in the order avatarView, btnFollow, tvName, tvNum, tvTime
 * and throws on the first one missing, so callers never see a partly filled binding.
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

/**
 * 访客中的历史访问
 */
public final class ItemVisitorHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SVGAvatarView avatarView;

    @NonNull
    public final ImageView btnFollow;

    @NonNull
    public final XLTextView tvName;

    @NonNull
    public final XLTextView tvNum;

    @NonNull
    public final XLTextView tvTime;

    private ItemVisitorHistoryBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull SVGAvatarView avatarView, @NonNull ImageView btnFollow,
                                      @NonNull XLTextView tvName, @NonNull XLTextView tvNum,
                                      @NonNull XLTextView tvTime) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnFollow = btnFollow;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVisitorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root keeps no container LayoutParams and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVisitorHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so inflate returns the item root itself; attachment, if requested,
        // follows as a separate addView.
        View root = inflater.inflate(R.layout.item_visitor_history, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true ends in NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVisitorHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor and leaves id on the view that
        // failed.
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

            id = R.id.tvNum;
            XLTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                // If only tvNum is missing, the break happens here with id set to the tvNum id,
                // and tvTime is never looked up.
                break missingId;
            }

            id = R.id.tvTime;
            XLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a ConstraintLayout.
            return new ItemVisitorHistoryBinding((ConstraintLayout) rootView, avatarView, btnFollow,
                    tvName, tvNum, tvTime);
        }
        // getResourceName turns the stored id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
