/*
 * Binds the three seek bars of the activity_sound_mixing layout to typed fields. The inflate
 * overloads build the view tree and hand it to bind. bind looks up seekBar1, seekBar2 and seekBar3
 * in that order and creates an instance only when all three exist. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

public final class ActivitySoundMixingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatSeekBar seekBar1;

    @NonNull
    public final AppCompatSeekBar seekBar2;

    @NonNull
    public final AppCompatSeekBar seekBar3;

    /**
     * Private: only bind creates instances, after checking that each seek bar is non-null.
     */
    private ActivitySoundMixingBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatSeekBar seekBar1, @NonNull AppCompatSeekBar seekBar2,
            @NonNull AppCompatSeekBar seekBar3) {
        this.rootView = rootView;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySoundMixingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySoundMixingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterwards makes the returned view the inflated root
        // rather than parent. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_sound_mixing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySoundMixingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so after a break it holds the ID that was not found.
        // For example, if only seekBar2 is absent, the message names seekBar2 and seekBar3 is
        // never looked up.
        missingId: {
            id = R.id.seekBar1;
            AppCompatSeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar1 == null) {
                break missingId;
            }

            id = R.id.seekBar2;
            AppCompatSeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar2 == null) {
                break missingId;
            }

            id = R.id.seekBar3;
            AppCompatSeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar3 == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivitySoundMixingBinding((ConstraintLayout) rootView, seekBar1, seekBar2,
                    seekBar3);
        }
        // Reached only through a break. getResourceName turns the integer ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
