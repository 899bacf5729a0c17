/*
 * Holds typed references to the views of the activity_sleep_target layout, so callers reach them
 * as fields instead of doing repeated ID lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each required child by ID and calls the private constructor only
 * after all of them are found, so every public field of a returned instance refers to a real view.
 * getRoot exposes the ConstraintLayout at the top of the tree. If the layout lacks any of the
 * seventeen IDs, or its root is not a ConstraintLayout, bind throws instead of leaving a field
 * null.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.TitleBar;

import me.simple.building.BuildingRecyclerView;
import me.simple.ui.ImageCheckBox;

public final class ActivitySleepTargetBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot. It is typed as ConstraintLayout because bind casts
     * the view it receives to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field here, this is final, set once in the constructor, and never null,
     * because bind throws before construction if the view is not found.
     */
    @NonNull
    public final BuildingRecyclerView brvTime;

    @NonNull
    public final ImageCheckBox cbAlarm;

    @NonNull
    public final ImageView ivCheckBox;

    @NonNull
    public final RecyclerView rvWeek;

    @NonNull
    public final TextView textAlarmDesc;

    @NonNull
    public final TextView textAlarmTime;

    @NonNull
    public final TextView textOpenAlarm;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvAlarmTime;

    @NonNull
    public final TextView tvAlarmTitle;

    @NonNull
    public final TextView tvDaySetting;

    @NonNull
    public final TextView tvDaySettingDesc;

    @NonNull
    public final TextView tvSleepDuration;

    @NonNull
    public final TextView tvWorkDayDesc;

    @NonNull
    public final ConstraintLayout viewCard1;

    @NonNull
    public final ConstraintLayout viewCard2;

    @NonNull
    public final ConstraintLayout viewCard3;

    /**
     * Private, so instances come only from bind, which has already checked that each argument is
     * non-null. The constructor only stores the references.
     */
    private ActivitySleepTargetBinding(@NonNull ConstraintLayout rootView,
            @NonNull BuildingRecyclerView brvTime, @NonNull ImageCheckBox cbAlarm,
            @NonNull ImageView ivCheckBox, @NonNull RecyclerView rvWeek,
            @NonNull TextView textAlarmDesc, @NonNull TextView textAlarmTime,
            @NonNull TextView textOpenAlarm, @NonNull TitleBar titleBar,
            @NonNull TextView tvAlarmTime, @NonNull TextView tvAlarmTitle,
            @NonNull TextView tvDaySetting, @NonNull TextView tvDaySettingDesc,
            @NonNull TextView tvSleepDuration, @NonNull TextView tvWorkDayDesc,
            @NonNull ConstraintLayout viewCard1, @NonNull ConstraintLayout viewCard2,
            @NonNull ConstraintLayout viewCard3) {
        this.rootView = rootView;
        this.brvTime = brvTime;
        this.cbAlarm = cbAlarm;
        this.ivCheckBox = ivCheckBox;
        this.rvWeek = rvWeek;
        this.textAlarmDesc = textAlarmDesc;
        this.textAlarmTime = textAlarmTime;
        this.textOpenAlarm = textOpenAlarm;
        this.titleBar = titleBar;
        this.tvAlarmTime = tvAlarmTime;
        this.tvAlarmTitle = tvAlarmTitle;
        this.tvDaySetting = tvDaySetting;
        this.tvDaySettingDesc = tvDaySettingDesc;
        this.tvSleepDuration = tvSleepDuration;
        this.tvWorkDayDesc = tvWorkDayDesc;
        this.viewCard1 = viewCard1;
        this.viewCard2 = viewCard2;
        this.viewCard3 = viewCard3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, so adding it to a window or container
        // shows every view the fields point at.
        return rootView;
    }

    @NonNull
    public static ActivitySleepTargetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container from which to build LayoutParams for
        // the root. The root's XML layout attributes therefore take effect only once it is added
        // to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySleepTargetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when the caller asks to attach. This makes inflate
        // return the inflated root itself; with true it would return parent. A non-null parent
        // still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_sleep_target, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, because addView
        // is called on it directly. The root is added before bind runs, so if bind throws, the
        // root is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any view missing from the layout surfaces here as the NullPointerException thrown by
        // bind.
        return bind(root);
    }

    @NonNull
    public static ActivitySleepTargetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the next ID in id before looking it up. When a lookup returns null and
        // the break jumps past the block, id still names the missing view. Lookups run in field
        // order, so if both brvTime and cbAlarm are missing, only brvTime is reported.
        missingId: {
            id = R.id.brvTime;
            // findChildViewById returns null when no view under rootView has this ID. The result
            // is assigned to the declared type, so a view with the right ID but an unrelated class
            // fails with ClassCastException.
            BuildingRecyclerView brvTime = ViewBindings.findChildViewById(rootView, id);
            if (brvTime == null) {
                break missingId;
            }

            id = R.id.cbAlarm;
            ImageCheckBox cbAlarm = ViewBindings.findChildViewById(rootView, id);
            if (cbAlarm == null) {
                break missingId;
            }

            id = R.id.ivCheckBox;
            ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckBox == null) {
                break missingId;
            }

            id = R.id.rvWeek;
            RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
            if (rvWeek == null) {
                break missingId;
            }

            id = R.id.textAlarmDesc;
            TextView textAlarmDesc = ViewBindings.findChildViewById(rootView, id);
            if (textAlarmDesc == null) {
                break missingId;
            }

            id = R.id.textAlarmTime;
            TextView textAlarmTime = ViewBindings.findChildViewById(rootView, id);
            if (textAlarmTime == null) {
                break missingId;
            }

            id = R.id.textOpenAlarm;
            TextView textOpenAlarm = ViewBindings.findChildViewById(rootView, id);
            if (textOpenAlarm == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvAlarmTime;
            TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmTime == null) {
                break missingId;
            }

            id = R.id.tvAlarmTitle;
            TextView tvAlarmTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmTitle == null) {
                break missingId;
            }

            id = R.id.tvDaySetting;
            TextView tvDaySetting = ViewBindings.findChildViewById(rootView, id);
            if (tvDaySetting == null) {
                break missingId;
            }

            id = R.id.tvDaySettingDesc;
            TextView tvDaySettingDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDaySettingDesc == null) {
                break missingId;
            }

            id = R.id.tvSleepDuration;
            TextView tvSleepDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepDuration == null) {
                break missingId;
            }

            id = R.id.tvWorkDayDesc;
            TextView tvWorkDayDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkDayDesc == null) {
                break missingId;
            }

            id = R.id.viewCard1;
            ConstraintLayout viewCard1 = ViewBindings.findChildViewById(rootView, id);
            if (viewCard1 == null) {
                break missingId;
            }

            id = R.id.viewCard2;
            ConstraintLayout viewCard2 = ViewBindings.findChildViewById(rootView, id);
            if (viewCard2 == null) {
                break missingId;
            }

            id = R.id.viewCard3;
            ConstraintLayout viewCard3 = ViewBindings.findChildViewById(rootView, id);
            if (viewCard3 == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeed. The cast requires the layout root
            // to be a ConstraintLayout and throws ClassCastException otherwise.
            return new ActivitySleepTargetBinding((ConstraintLayout) rootView, brvTime, cbAlarm,
                    ivCheckBox, rvWeek, textAlarmDesc, textAlarmTime, textOpenAlarm, titleBar,
                    tvAlarmTime, tvAlarmTitle, tvDaySetting, tvDaySettingDesc, tvSleepDuration,
                    tvWorkDayDesc, viewCard1, viewCard2, viewCard3);
        }
        // Reached only through a break. getResourceName turns the integer ID into its full name,
        // e.g. "com.solnevik.sleep:id/brvTime", so the message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps bind's @NonNull contract, so callers never
        // receive a half-built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
