/*
 * Gives typed access to the brv, ivBack and topBar views of the activity_sound_setting layout and
 * to its ConstraintLayout root. Inflation goes through bind, which resolves the three IDs in that
 * order. bind either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first missing ID.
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

import me.simple.building.BuildingRecyclerView;

public final class ActivitySoundSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BuildingRecyclerView brv;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout topBar;

    /**
     * Private, so the only way to get an instance is bind, which checks every view before calling
     * this.
     */
    private ActivitySoundSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull BuildingRecyclerView brv, @NonNull ImageView ivBack,
            @NonNull ConstraintLayout topBar) {
        this.rootView = rootView;
        this.brv = brv;
        this.ivBack = ivBack;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySoundSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySoundSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the new root, which bind needs.
        // Attaching is done separately below and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_sound_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySoundSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Because id is assigned before each lookup, if ivBack is missing, id equals R.id.ivBack
        // at the break and topBar is not searched.
        missingId: {
            id = R.id.brv;
            BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
            if (brv == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.topBar;
            ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // ClassCastException is thrown here if the root of the layout is not a
            // ConstraintLayout.
            return new ActivitySoundSettingBinding((ConstraintLayout) rootView, brv, ivBack,
                    topBar);
        }
        // Reached only after a failed lookup; the resource name of the last assigned id goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
