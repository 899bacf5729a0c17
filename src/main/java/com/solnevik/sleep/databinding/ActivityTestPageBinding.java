/*
 * Binding for the activity_test_page layout that exposes no child views, only the ConstraintLayout
 * root, and whose bind does no ID lookups.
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

public final class ActivityTestPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityTestPageBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_test_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestPageBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this is bind's only check. A null argument is
        // rejected even though the parameter is annotated @NonNull, since the annotation is not
        // enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return new ActivityTestPageBinding((ConstraintLayout) rootView);
    }
}
