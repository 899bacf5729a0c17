/*
 * Wraps the activity_splash layout, exposing its two ImageViews, ivBottom and ivCenter, plus the
 * ConstraintLayout root. bind checks ivBottom and then ivCenter and builds the binding only if
 * both are found, so neither field is ever null on a returned instance.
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

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBottom;

    @NonNull
    public final ImageView ivCenter;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBottom,
            @NonNull ImageView ivCenter) {
        this.rootView = rootView;
        this.ivBottom = ivBottom;
        this.ivCenter = ivCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the new root. It is added to parent
        // afterwards only on request, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If ivBottom is missing, the break leaves id set to R.id.ivBottom and ivCenter is never
        // looked up. The error therefore always names the first absent view.
        missingId: {
            id = R.id.ivBottom;
            ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.ivCenter;
            ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivCenter == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivitySplashBinding((ConstraintLayout) rootView, ivBottom, ivCenter);
        }
        // getResourceName converts the ID held at the break into a readable name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
