/*
 * Gives typed access to the item_awards_indicator layout: a SuYuanTextView and a TextView under a
 * ConstraintLayout root. Both inflate overloads build the view and pass it to bind, which locates
 * the two children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SuYuanTextView;

public final class ItemAwardsIndicatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SuYuanTextView tvGuest;

    /**
     * Typed as a plain TextView, so any TextView subclass with this id is accepted; a view of an
     * unrelated type would fail with ClassCastException on assignment.
     */
    @NonNull
    public final TextView tvProbability;

    private ItemAwardsIndicatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull SuYuanTextView tvGuest, @NonNull TextView tvProbability) {
        this.rootView = rootView;
        this.tvGuest = tvGuest;
        this.tvProbability = tvProbability;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAwardsIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAwardsIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only for LayoutParams and returns the layout root; a true
        // attachToParent with a null parent throws.
        View root = inflater.inflate(R.layout.item_awards_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAwardsIndicatorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each search so the failure branch can report which view was
            // missing; tvGuest is checked first.
            id = R.id.tvGuest;
            SuYuanTextView tvGuest = ViewBindings.findChildViewById(rootView, id);
            if (tvGuest == null) {
                break missingId;
            }
            id = R.id.tvProbability;
            TextView tvProbability = ViewBindings.findChildViewById(rootView, id);
            if (tvProbability == null) {
                break missingId;
            }
            return new ItemAwardsIndicatorBinding((ConstraintLayout) rootView, tvGuest, tvProbability);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
