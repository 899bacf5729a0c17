/*
 * Wraps the item_calendar_view_pager layout, whose root view is itself a CalendarView, so bind
 * needs no child lookups. inflate builds the view and passes it to bind, which null-checks it and
 * casts it once for both fields.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.calendar.CalendarView;

import java.util.Objects;

public final class ItemCalendarViewPagerBinding implements ViewBinding {
    @NonNull
    private final CalendarView rootView;

    /**
     * The same object as rootView, since bind fills both fields from the root.
     */
    @NonNull
    public final CalendarView calendarView;

    private ItemCalendarViewPagerBinding(@NonNull CalendarView rootView,
            @NonNull CalendarView calendarView) {
        this.rootView = rootView;
        this.calendarView = calendarView;
    }

    @Override
    @NonNull
    public CalendarView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_calendar_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarViewPagerBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, and a root that is not a CalendarView
        // fails the cast with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        CalendarView calendarView = (CalendarView) rootView;
        return new ItemCalendarViewPagerBinding((CalendarView) rootView, calendarView);
    }
}
