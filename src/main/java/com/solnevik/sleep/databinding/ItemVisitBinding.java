/*
 * Wraps the item_visit layout: inflate inflates it and bind resolves six children, an
 * SVGAvatarView, three ImageViews, an MWTextView and an MWBottomLineTextView, in the order
 * avatarView, btnVisit, ivFollow, ivHeart, tvLikeNum, tvName. The first one not found stops the
 * lookups and raises NullPointerException with its resource name, so a returned binding has every
 * field set and callers read the views straight from the public fields.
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
import com.solnevik.sleep.widgets.MWBottomLineTextView;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.MWTextView;

/**
 * 访客
 */
public final class ItemVisitBinding implements ViewBinding {
    @NonNull//لا يمكن ان تكون قيمت null
    private final ConstraintLayout rootView;

    @NonNull
    public final SVGAvatarView avatarView;

    @NonNull
    public final ImageView btnVisit;

    @NonNull
    public final ImageView ivFollow;

    @NonNull
    public final ImageView ivHeart;

    @NonNull
    public final MWTextView tvLikeNum;

    @NonNull
    public final MWBottomLineTextView tvName;

    private ItemVisitBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView,
                             @NonNull ImageView btnVisit, @NonNull ImageView ivFollow,
                             @NonNull ImageView ivHeart, @NonNull MWTextView tvLikeNum,
                             @NonNull MWBottomLineTextView tvName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnVisit = btnVisit;
        this.ivFollow = ivFollow;
        this.ivHeart = ivHeart;
        this.tvLikeNum = tvLikeNum;
        this.tvName = tvName;
    }

    @Override// الحصول على قيمه انتماء للexml
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVisitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the item root is neither given container LayoutParams nor
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVisitBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        //يقوم بإحضار تصميم العنصر وإضافته إلى الأصل، إذا كان مرفقاً بالأصل تم تعيينه إليه.
        View root = inflater.inflate(R.layout.item_visit, parent, false);
        // inflate above is called with false, so it returns the item root that bind needs while
        // the parent only decides its LayoutParams; attaching happens here by hand, and a null
        // parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVisitBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so after a break it names the view that was missing.
        missingId: {
            id = R.id.avatarView;
            SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.btnVisit;
            ImageView btnVisit = ViewBindings.findChildViewById(rootView, id);
            if (btnVisit == null) {
                break missingId;
            }

            id = R.id.ivFollow;
            ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
            if (ivFollow == null) {
                break missingId;
            }

            id = R.id.ivHeart;
            ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
            if (ivHeart == null) {
                // For example, with avatarView, btnVisit and ivFollow present but ivHeart absent,
                // the block exits here, the last two lookups never run, and the message reports
                // ivHeart.
                break missingId;
            }

            id = R.id.tvLikeNum;
            MWTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNum == null) {
                break missingId;
            }

            id = R.id.tvName;
            MWBottomLineTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if the layout root has
            // another type.
            return new ItemVisitBinding((ConstraintLayout) rootView, avatarView, btnVisit, ivFollow,
                    ivHeart, tvLikeNum, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
