/*
 * Gives typed access to the item_award_everyday_child layout, whose four views are an image used
 * as a receive button, an item image, an XLTextView and a nested ConstraintLayout. Both inflate
 * overloads route through bind. bind finds each view by id under a ConstraintLayout root and
 * constructs the binding only when all four exist, so a caller never gets an instance with a null
 * field.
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
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ItemAwardEverydayChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnReceive;

    @NonNull
    public final ImageView ivItem;

    @NonNull
    public final XLTextView tvItem;

    @NonNull
    public final ConstraintLayout viewContent;

    /**
     * Private; bind is the only caller, and it passes references that are already known to be
     * non-null.
     */
    private ItemAwardEverydayChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnReceive, @NonNull ImageView ivItem, @NonNull XLTextView tvItem,
            @NonNull ConstraintLayout viewContent) {
        this.rootView = rootView;
        this.btnReceive = btnReceive;
        this.ivItem = ivItem;
        this.tvItem = tvItem;
        this.viewContent = viewContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAwardEverydayChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, giving a detached root whose layout_ attributes
        // have no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAwardEverydayChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the returned view is the layout root rather than
        // parent; attaching happens afterwards, and then only with a non-null parent.
        View root = inflater.inflate(R.layout.item_award_everyday_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAwardEverydayChildBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Example: if tvItem is absent, btnReceive and ivItem are found, id is left at
            // R.id.tvItem, the break skips the viewContent lookup, and the thrown message names
            // tvItem.
            id = R.id.btnReceive;
            ImageView btnReceive = ViewBindings.findChildViewById(rootView, id);
            if (btnReceive == null) {
                break missingId;
            }
            id = R.id.ivItem;
            ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
            if (ivItem == null) {
                break missingId;
            }
            id = R.id.tvItem;
            XLTextView tvItem = ViewBindings.findChildViewById(rootView, id);
            if (tvItem == null) {
                break missingId;
            }
            id = R.id.viewContent;
            ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }
            return new ItemAwardEverydayChildBinding((ConstraintLayout) rootView, btnReceive, ivItem,
                    tvItem, viewContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
