/*
 * Binds the item_award_privilege layout by collecting two XLTextView labels and a RecyclerView
 * under a ConstraintLayout root. Callers either inflate the layout, which then calls bind, or pass
 * an existing root to bind. A missing id stops the lookups and is reported by name in a
 * NullPointerException; a root of another type fails the cast with ClassCastException.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ItemAwardPrivilegeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XLTextView bottomText;

    /**
     * Only the RecyclerView reference is stored; nothing here gives it an adapter or a layout
     * manager.
     */
    @NonNull
    public final RecyclerView brv;

    @NonNull
    public final XLTextView tvTitle;

    private ItemAwardPrivilegeBinding(@NonNull ConstraintLayout rootView,
            @NonNull XLTextView bottomText, @NonNull RecyclerView brv, @NonNull XLTextView tvTitle) {
        this.rootView = rootView;
        this.bottomText = bottomText;
        this.brv = brv;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAwardPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAwardPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams but never as the attach target during inflation, so
        // root is always the layout's own top view; attaching to a null parent would throw.
        View root = inflater.inflate(R.layout.item_award_privilege, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAwardPrivilegeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups go in field order: bottomText, then brv, then tvTitle. Whichever fails first
            // leaves its id in id for the error message, and the later ones are skipped.
            id = R.id.bottomText;
            XLTextView bottomText = ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }
            id = R.id.brv;
            RecyclerView brv = ViewBindings.findChildViewById(rootView, id);
            if (brv == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new ItemAwardPrivilegeBinding((ConstraintLayout) rootView, bottomText, brv,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
