/*
 * Binds the item_box_new layout, holding two ImageViews and an MWTextView under a ConstraintLayout
 * root. The two inflate overloads create the view and both finish in bind. bind searches for each
 * child in a fixed order and only constructs the binding once all three are found; otherwise it
 * throws, naming the missing id.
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
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class ItemBoxNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItem;

    @NonNull
    public final ImageView ivLabel;

    @NonNull
    public final MWTextView tvItem;

    /**
     * Private, so bind's checks are the only way in and no field can be null.
     */
    private ItemBoxNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem,
            @NonNull ImageView ivLabel, @NonNull MWTextView tvItem) {
        this.rootView = rootView;
        this.ivItem = ivItem;
        this.ivLabel = ivLabel;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBoxNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBoxNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root rather than parent;
        // it is attached afterwards only when asked, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_box_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBoxNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Example: with ivItem present but ivLabel absent, the second check breaks out with id
            // equal to R.id.ivLabel, tvItem is skipped, and the message names ivLabel.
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
            id = R.id.tvItem;
            MWTextView tvItem = ViewBindings.findChildViewById(rootView, id);
            if (tvItem == null) {
                break missingId;
            }
            return new ItemBoxNewBinding((ConstraintLayout) rootView, ivItem, ivLabel, tvItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
