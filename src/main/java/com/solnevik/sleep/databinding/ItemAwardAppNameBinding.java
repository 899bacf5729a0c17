/*
 * Wraps the item_award_app_name layout, whose binding exposes only its ConstraintLayout root and
 * no child views. inflate builds the view and hands it to bind, which checks it for null and casts
 * it.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.R;

import java.util.Objects;

public final class ItemAwardAppNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemAwardAppNameBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAwardAppNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAwardAppNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; the root is attached by hand when attachToParent
        // is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_award_app_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAwardAppNameBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException whose message is rootView; a non-null view that
        // is not a ConstraintLayout fails the cast below with ClassCastException instead.
        Objects.requireNonNull(rootView, "rootView");

        return new ItemAwardAppNameBinding((ConstraintLayout) rootView);
    }
}
