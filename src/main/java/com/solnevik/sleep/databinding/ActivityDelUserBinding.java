/*
 * Gives typed access to the views of the activity_del_user layout. inflate builds the layout and
 * hands its root to bind, and bind looks up each required view by id under that root before
 * calling the private constructor. If any lookup returns null, bind throws instead of returning,
 * so every public field of a built object is non-null and getRoot returns the stored root.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.TitleBar;
import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ActivityDelUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XLTextView btnCancel;

    @NonNull
    public final XLTextView btnSure;

    @NonNull
    public final XLTextView text1;

    @NonNull
    public final XLTextView text2;

    @NonNull
    public final XLTextView text3;

    /**
     * TitleBar comes from the app's widgets package. bind requires the view with this id to be of
     * that class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final XLTextView tvTitle;

    private ActivityDelUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull XLTextView btnCancel, @NonNull XLTextView btnSure, @NonNull XLTextView text1,
            @NonNull XLTextView text2, @NonNull XLTextView text3, @NonNull TitleBar titleBar,
            @NonNull XLTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDelUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDelUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root LayoutParams that suit parent,
        // while bind still receives the layout root and not parent.
        View root = inflater.inflate(R.layout.activity_del_user, parent, false);
        if (attachToParent) {
            // parent must be non-null here, because attachToParent with a null parent fails on
            // addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDelUserBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.btnCancel;
            XLTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSure;
            XLTextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            // text1, text2 and text3 are checked like every other view; none of them is optional.
            id = R.id.text1;
            XLTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            XLTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            XLTextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast to succeed, even after all lookups
            // have passed.
            return new ActivityDelUserBinding((ConstraintLayout) rootView, btnCancel, btnSure,
                    text1, text2, text3, titleBar, tvTitle);
        }
        // Reached only through a break, with id set to the failed lookup. For example,
        // "com.solnevik.sleep:id/btnSure".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
