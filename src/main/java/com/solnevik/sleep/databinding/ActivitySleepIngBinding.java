/*
 * Binds the views of the activity_sleep_ing layout to twenty-two typed fields. The inflate
 * overloads create the tree and hand its root to bind. bind can also wrap a tree that already
 * exists. It looks up each required child by id in a fixed order. If all are present, it builds
 * the binding through the private constructor. Otherwise it throws an exception naming the first
 * absent id. After construction the binding only returns the views it stores.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.CancelImageView;
import com.solnevik.sleep.widgets.CancelNapProgressBar;
import com.solnevik.sleep.widgets.SleepClockView;

/**
 * Every public field is non-null once an instance exists, because only bind calls the constructor
 * and bind checks each lookup first.
 */
public final class ActivitySleepIngBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * This field is typed as plain View, so any view class under bgStrict satisfies bind. The same
     * holds for viewMusicLine.
     */
    public final View bgStrict;

    public final ImageView btnAppWhiteList;

    public final Button btnDebugCancel;

    public final CancelImageView cancelImageView;

    public final CancelNapProgressBar cancelProgressBar;

    public final SleepClockView clockView;

    public final ImageView ivCancelStatus;

    public final ImageView ivFlipClockVip;

    public final ImageView ivGoDormitory;

    public final ImageView ivMusic;

    public final ImageView ivMusicIndicator;

    public final ImageView ivWakeUp;

    public final TextView tvAlarmTime;

    public final TextView tvCanWakeTime;

    public final LinearLayoutCompat viewAlarm;

    public final LinearLayoutCompat viewAlarmTime;

    public final LinearLayoutCompat viewFlipClock;

    public final LinearLayoutCompat viewMusic;

    public final View viewMusicLine;

    /**
     * The lookup below asks only for a TextView, so this field gets a TextView whatever its name
     * suggests.
     */
    public final TextView viewNotSetAlarm;

    public final ConstraintLayout viewStrict;

    public final LinearLayoutCompat viewWakeTime;

    /**
     * Takes the root and children already checked by bind, and assigns them unchanged.
     */
    private ActivitySleepIngBinding(ConstraintLayout rootView, View bgStrict,
            ImageView btnAppWhiteList, Button btnDebugCancel, CancelImageView cancelImageView,
            CancelNapProgressBar cancelProgressBar, SleepClockView clockView,
            ImageView ivCancelStatus, ImageView ivFlipClockVip, ImageView ivGoDormitory,
            ImageView ivMusic, ImageView ivMusicIndicator, ImageView ivWakeUp, TextView tvAlarmTime,
            TextView tvCanWakeTime, LinearLayoutCompat viewAlarm, LinearLayoutCompat viewAlarmTime,
            LinearLayoutCompat viewFlipClock, LinearLayoutCompat viewMusic, View viewMusicLine,
            TextView viewNotSetAlarm, ConstraintLayout viewStrict,
            LinearLayoutCompat viewWakeTime) {
        this.rootView = rootView;
        this.bgStrict = bgStrict;
        this.btnAppWhiteList = btnAppWhiteList;
        this.btnDebugCancel = btnDebugCancel;
        this.cancelImageView = cancelImageView;
        this.cancelProgressBar = cancelProgressBar;
        this.clockView = clockView;
        this.ivCancelStatus = ivCancelStatus;
        this.ivFlipClockVip = ivFlipClockVip;
        this.ivGoDormitory = ivGoDormitory;
        this.ivMusic = ivMusic;
        this.ivMusicIndicator = ivMusicIndicator;
        this.ivWakeUp = ivWakeUp;
        this.tvAlarmTime = tvAlarmTime;
        this.tvCanWakeTime = tvCanWakeTime;
        this.viewAlarm = viewAlarm;
        this.viewAlarmTime = viewAlarmTime;
        this.viewFlipClock = viewFlipClock;
        this.viewMusic = viewMusic;
        this.viewMusicLine = viewMusicLine;
        this.viewNotSetAlarm = viewNotSetAlarm;
        this.viewStrict = viewStrict;
        this.viewWakeTime = viewWakeTime;
    }

    /**
     * Returns the same root that bind received, narrowed to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no container layout params and is not attached, so the caller
     * must place it.
     */
    public static ActivitySleepIngBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
     */
    public static ActivitySleepIngBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false yields layout params that suit parent, without attaching. The
        // inflated root, not parent, is returned and bound.
        View root = inflater.inflate(R.layout.activity_sleep_ing, parent, false);
        // Attaching happens before bind. A bind failure therefore leaves root already added to
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind accepts any view whose descendants hold all twenty-two ids. If both tvAlarmTime and
     * viewStrict are missing, the message names tvAlarmTime, because it is checked first.
     */
    public static ActivitySleepIngBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // A labeled block rather than a loop: each break skips the final return and goes to the
        // error path.
        missingId: {
            // Storing the id before the lookup means that after a break, id names the view that
            // was not found.
            id = R.id.bgStrict;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when no match exists. A match of the wrong class throws
            // ClassCastException at this assignment.
            View bgStrict = ViewBindings.findChildViewById(rootView, id);
            if (bgStrict == null) {
                break missingId;
            }

            id = R.id.btnAppWhiteList;
            ImageView btnAppWhiteList = ViewBindings.findChildViewById(rootView, id);
            if (btnAppWhiteList == null) {
                break missingId;
            }

            id = R.id.btnDebugCancel;
            Button btnDebugCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnDebugCancel == null) {
                break missingId;
            }

            id = R.id.cancelImageView;
            CancelImageView cancelImageView = ViewBindings.findChildViewById(rootView, id);
            if (cancelImageView == null) {
                break missingId;
            }

            id = R.id.cancelProgressBar;
            CancelNapProgressBar cancelProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (cancelProgressBar == null) {
                break missingId;
            }

            id = R.id.clockView;
            SleepClockView clockView = ViewBindings.findChildViewById(rootView, id);
            if (clockView == null) {
                break missingId;
            }

            id = R.id.ivCancelStatus;
            ImageView ivCancelStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivCancelStatus == null) {
                break missingId;
            }

            id = R.id.ivFlipClockVip;
            ImageView ivFlipClockVip = ViewBindings.findChildViewById(rootView, id);
            if (ivFlipClockVip == null) {
                break missingId;
            }

            id = R.id.ivGoDormitory;
            ImageView ivGoDormitory = ViewBindings.findChildViewById(rootView, id);
            if (ivGoDormitory == null) {
                break missingId;
            }

            id = R.id.ivMusic;
            ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
            if (ivMusic == null) {
                break missingId;
            }

            id = R.id.ivMusicIndicator;
            ImageView ivMusicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicIndicator == null) {
                break missingId;
            }

            id = R.id.ivWakeUp;
            ImageView ivWakeUp = ViewBindings.findChildViewById(rootView, id);
            if (ivWakeUp == null) {
                break missingId;
            }

            id = R.id.tvAlarmTime;
            TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmTime == null) {
                break missingId;
            }

            id = R.id.tvCanWakeTime;
            TextView tvCanWakeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCanWakeTime == null) {
                break missingId;
            }

            id = R.id.viewAlarm;
            LinearLayoutCompat viewAlarm = ViewBindings.findChildViewById(rootView, id);
            if (viewAlarm == null) {
                break missingId;
            }

            id = R.id.viewAlarmTime;
            LinearLayoutCompat viewAlarmTime = ViewBindings.findChildViewById(rootView, id);
            if (viewAlarmTime == null) {
                break missingId;
            }

            id = R.id.viewFlipClock;
            LinearLayoutCompat viewFlipClock = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipClock == null) {
                break missingId;
            }

            id = R.id.viewMusic;
            LinearLayoutCompat viewMusic = ViewBindings.findChildViewById(rootView, id);
            if (viewMusic == null) {
                break missingId;
            }

            id = R.id.viewMusicLine;
            View viewMusicLine = ViewBindings.findChildViewById(rootView, id);
            if (viewMusicLine == null) {
                break missingId;
            }

            id = R.id.viewNotSetAlarm;
            TextView viewNotSetAlarm = ViewBindings.findChildViewById(rootView, id);
            if (viewNotSetAlarm == null) {
                break missingId;
            }

            id = R.id.viewStrict;
            ConstraintLayout viewStrict = ViewBindings.findChildViewById(rootView, id);
            if (viewStrict == null) {
                break missingId;
            }

            // This is the final check. Getting past it means all twenty-two lookups succeeded.
            id = R.id.viewWakeTime;
            LinearLayoutCompat viewWakeTime = ViewBindings.findChildViewById(rootView, id);
            if (viewWakeTime == null) {
                break missingId;
            }

            // The root cast happens only here. A non-ConstraintLayout root throws
            // ClassCastException after the child checks pass, not the missing-id error.
            return new ActivitySleepIngBinding((ConstraintLayout) rootView, bgStrict,
                    btnAppWhiteList, btnDebugCancel, cancelImageView, cancelProgressBar, clockView,
                    ivCancelStatus, ivFlipClockVip, ivGoDormitory, ivMusic, ivMusicIndicator,
                    ivWakeUp, tvAlarmTime, tvCanWakeTime, viewAlarm, viewAlarmTime, viewFlipClock,
                    viewMusic, viewMusicLine, viewNotSetAlarm, viewStrict, viewWakeTime);
        }
        // getResourceName gives package:type/entry. A missing ivWakeUp, for example, yields a
        // message ending in id/ivWakeUp.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is always reported by throwing, never by returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
