/*
 * Gives typed access to the item_cashier_desk layout, whose ConstraintLayout root holds an
 * ImageCheckBox, three ImageViews and three MWTextViews. Both inflate overloads inflate the layout
 * and finish in bind. bind finds the seven children one by one in field order and constructs the
 * binding only after every lookup succeeds. The first missing id ends the search and is reported
 * by its resource name in a NullPointerException.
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

import me.simple.ui.ImageCheckBox;

public final class ItemCashierDeskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageCheckBox checkBox;

    @NonNull
    public final ImageView ivItem;

    @NonNull
    public final ImageView ivPayType;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final MWTextView tvItem;

    @NonNull
    public final MWTextView tvNum;

    @NonNull
    public final MWTextView tvPrice;

    /**
     * Private; bind is the sole caller and supplies only references it has already null-checked.
     */
    private ItemCashierDeskBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageCheckBox checkBox, @NonNull ImageView ivItem, @NonNull ImageView ivPayType,
            @NonNull ImageView ivVip, @NonNull MWTextView tvItem, @NonNull MWTextView tvNum,
            @NonNull MWTextView tvPrice) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.ivItem = ivItem;
        this.ivPayType = ivPayType;
        this.ivVip = ivVip;
        this.tvItem = tvItem;
        this.tvNum = tvNum;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCashierDeskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCashierDeskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only contributes LayoutParams and the returned view
        // is the layout root that bind expects; when attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.item_cashier_desk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCashierDeskBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Example: if tvNum is absent, the first five lookups succeed, id stays at R.id.tvNum,
            // tvPrice is never searched for, and the message names tvNum.
            id = R.id.checkBox;
            ImageCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.ivItem;
            ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
            if (ivItem == null) {
                break missingId;
            }
            id = R.id.ivPayType;
            ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
            if (ivPayType == null) {
                break missingId;
            }
            id = R.id.ivVip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }
            id = R.id.tvItem;
            MWTextView tvItem = ViewBindings.findChildViewById(rootView, id);
            if (tvItem == null) {
                break missingId;
            }
            id = R.id.tvNum;
            MWTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }
            id = R.id.tvPrice;
            MWTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            // The root is cast only after all seven children are found, so a missing id is
            // reported before a wrong root type could raise ClassCastException.
            return new ItemCashierDeskBinding((ConstraintLayout) rootView, checkBox, ivItem,
                    ivPayType, ivVip, tvItem, tvNum, tvPrice);
        }
        // getResourceName turns the int id back into its package:type/name form, so the message
        // shows which id the inflated layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
