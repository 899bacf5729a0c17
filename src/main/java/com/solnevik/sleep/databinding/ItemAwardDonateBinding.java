/*
 * Binds the item_award_donate layout by storing two ImageView children and a nested
 * ConstraintLayout, all found under a ConstraintLayout root, as final fields. Both inflate
 * overloads end in bind, so its checks apply however the binding is made. A layout lacking any of
 * the three ids fails with a NullPointerException that names the missing id.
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

public final class ItemAwardDonateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItem;

    @NonNull
    public final ImageView ivLabel;

    /**
     * Found by searching below the root, so this is a different view from rootView even though
     * both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout viewContent;

    private ItemAwardDonateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem,
            @NonNull ImageView ivLabel, @NonNull ConstraintLayout viewContent) {
        this.rootView = rootView;
        this.ivItem = ivItem;
        this.ivLabel = ivLabel;
        this.viewContent = viewContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAwardDonateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAwardDonateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root its parent's LayoutParams yet returns the
        // inflated root itself for bind; with attachToParent true, a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.item_award_donate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAwardDonateBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss. If ivLabel is absent, id still
        // holds R.id.ivLabel when control leaves the block, and viewContent is never searched for.
        missingId: {
            id = R.id.ivItem;
            ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
            if (ivItem == null) {
                break missingId;
            }
            id = R.id.ivLabel;
            ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLabel == null) {
                break missingId;
            }
            id = R.id.viewContent;
            ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }
            return new ItemAwardDonateBinding((ConstraintLayout) rootView, ivItem, ivLabel,
                    viewContent);
        }
        // Reached only through a break, since the block otherwise ends in a return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
