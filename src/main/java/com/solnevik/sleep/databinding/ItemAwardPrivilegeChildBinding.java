/*
 * Wraps the item_award_privilege_child layout, exposing one ImageView and one XLTextView under a
 * ConstraintLayout root. The inflate overloads create the view and delegate to bind. bind returns
 * a binding only when both children exist and otherwise throws with the name of the missing id.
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

public final class ItemAwardPrivilegeChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItem;

    @NonNull
    public final XLTextView tvItem;

    /**
     * Private constructor; every instance passes through bind's null checks first.
     */
    private ItemAwardPrivilegeChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItem, @NonNull XLTextView tvItem) {
        this.rootView = rootView;
        this.ivItem = ivItem;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAwardPrivilegeChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAwardPrivilegeChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so root is the layout's top view, not parent;
        // addView afterwards requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_award_privilege_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAwardPrivilegeChildBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If ivItem is missing, the break happens with id equal to R.id.ivItem, and tvItem is
            // not looked up at all.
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
            return new ItemAwardPrivilegeChildBinding((ConstraintLayout) rootView, ivItem, tvItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
