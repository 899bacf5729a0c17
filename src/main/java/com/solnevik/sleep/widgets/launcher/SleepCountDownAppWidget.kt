/*
 * Draws a home-screen widget that shows either a sleep countdown or the time elapsed since sleep
 * start, plus a day count. onUpdate builds one RemoteViews, wires its two click targets, then
 * fills it in one of three ways. Logged-out users see question marks. A target from
 * SleepHelper.getTarget with sleepData shows a sleeping tip. Any other target shows hours and
 * minutes worked out by comparing its start and end times with the current time. Each path ends by
 * pushing the same views to every id passed in, and update re-runs this flow for all placed
 * instances by broadcasting an update.
 */
package com.solnevik.sleep.widgets.launcher

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.orDefault
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.services.WidgetService
import java.util.Calendar
import kotlin.math.abs

/**
 * Implementation of App Widget functionality.
 */
class SleepCountDownAppWidget : AppWidgetProvider() {
    /**
     * Runs when the first instance of this widget is placed, so AddWidget is tracked once per
     * enabling and not once per instance.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        TrackHelper.onEvent("AddWidget")
    }

    /**
     * The super call dispatches incoming widget broadcasts, including the one sent by update, to
     * onUpdate and the other callbacks.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        LogHelper.debug("SleepCountDownAppWidget -- onReceive")
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogHelper.debug("SleepCountDownAppWidget -- onUpdate")
        // A fresh RemoteViews is built on each update, so both click targets are bound again on
        // every call.
        val views = RemoteViews(context.packageName, R.layout.layout_sleep_count_down_app_widget)
        views.setOnClickPendingIntent(
            R.id.rootView,
            PendingIntent.getActivity(
                context,
                11,
                Intent(context, MainNewActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        // Tapping the refresh icon starts WidgetService rather than opening an activity.
        views.setOnClickPendingIntent(
            R.id.ivRefresh, PendingIntent.getService(
                context,
                12,
                Intent(context, WidgetService::class.java),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        try {
            // Logged-out users get placeholder question marks, and the method returns before any
            // target is fetched.
            if (!UserHelper.isLogin()) {
                views.setViewVisibility(
                    R.id.tvCenter,
                    View.INVISIBLE
                )
                views.setViewVisibility(R.id.viewHour, View.VISIBLE)
                views.setViewVisibility(R.id.viewMinute, View.VISIBLE)
                views.setTextViewText(
                    R.id.tvTop,
                    context.getString(R.string.ju_li_shui_jiao_hai_you)
                )
                views.setTextViewText(R.id.tvHour, "?")
                views.setTextViewText(R.id.tvMinute, "?")
                views.setTextViewText(
                    R.id.tvCount,
                    "?"
                )
                appWidgetManager.updateAppWidget(appWidgetIds, views)
                return
            }
            // All remaining view changes and the updateAppWidget push happen inside this callback.
            SleepHelper.getTarget {
                views.setTextViewText(
                    R.id.tvCount,
                    (it.sleepDays.orDefault(0).toInt() ).toString()
                )
                // ivNotSleepDay is shown only when isTarget is exactly false; null and true both
                // hide it.
                if(it.isTarget == false){
                    views.setViewVisibility(R.id.ivNotSleepDay, View.VISIBLE)
                }else{
                    views.setViewVisibility(R.id.ivNotSleepDay, View.INVISIBLE)
                }
                // A non-null sleepData switches to the sleeping state, with the hour and minute
                // fields hidden and the centre tip shown.
                if (it.sleepData != null) {
                    views.setViewVisibility(R.id.tvCenter, View.VISIBLE)
                    views.setViewVisibility(
                        R.id.viewHour,
                        View.INVISIBLE
                    )
                    views.setViewVisibility(
                        R.id.viewMinute,
                        View.INVISIBLE
                    )
                    views.setTextViewText(R.id.tvTop, context.getString(R.string.sleeping))
                    views.setTextViewText(
                        R.id.tvCenter,
                        context.getText(R.string.sleep_count_down_widget_wake_tip)
                    )
                    appWidgetManager.updateAppWidget(appWidgetIds, views)
                } else {
                    views.setViewVisibility(
                        R.id.tvCenter,
                        View.INVISIBLE
                    )
                    views.setViewVisibility(R.id.viewHour, View.VISIBLE)
                    views.setViewVisibility(R.id.viewMinute, View.VISIBLE)
                    val left: Calendar
                    val right: Calendar
                    val rawCalendar = CalendarHelper.getCalendar()
                    // startTime and endTime are asserted non-null here, so a target without them
                    // throws at this point instead of rendering.
                    val sleepStartCalendar = CalendarHelper.mergeToCalendar(it.startTime!!)
                    val sleepEndCalendar = CalendarHelper.mergeToCalendar(it.endTime!!)
                    var topText = ""
                    // Now lies strictly between start and end, which needs start before end; with
                    // 01:00 to 07:00 and now 03:00, all on one day, the widget shows 2h 0m elapsed
                    // since start.
                    if (rawCalendar.after(sleepStartCalendar) && rawCalendar.before(sleepEndCalendar)) {
                        topText = context.getString(R.string.main_sleep_time_over_time)
                        left = sleepStartCalendar
                        right = rawCalendar
                    } else if (rawCalendar.before(sleepStartCalendar) && rawCalendar.after(
                            sleepEndCalendar
                        )
                    ) {
                        // Now lies after end but before start, which can only happen when end
                        // precedes start; the widget counts down from now to start.
                        topText = context.getString(R.string.main_wait_sleep_time)
                        left = rawCalendar
                        right = sleepStartCalendar
                    } else if (rawCalendar.after(sleepStartCalendar) && rawCalendar.after(
                            sleepEndCalendar
                        )
                    ) {
                        // Now is past both times. With start before end (01:00 to 07:00, now
                        // 10:00), it counts down to start plus one day, giving 15h 0m. With end
                        // before start (23:00 to 07:00, now 23:30), it shows the 0h 30m elapsed
                        // since start.
                        if (sleepStartCalendar.before(sleepEndCalendar)) {
                            topText = context.getString(R.string.main_wait_sleep_time)
                            val nextSleepStartCalendar =
                                CalendarHelper.cloneCalendar(sleepStartCalendar)
                            CalendarHelper.addDay(nextSleepStartCalendar, 1)
                            left = rawCalendar
                            right = nextSleepStartCalendar
                        } else {
                            topText = context.getString(R.string.main_sleep_time_over_time)
                            left = sleepStartCalendar
                            right = rawCalendar
                        }
                    } else if (rawCalendar.before(sleepStartCalendar) && rawCalendar.before(
                            sleepEndCalendar
                        )
                    ) {
                        // Now is before both times. With start before end (01:00 to 07:00, now
                        // 00:30), it counts down 0h 30m to start. Otherwise (23:00 to 07:00, now
                        // 06:00), it measures from start to now plus one day, 23:00 to 06:00 the
                        // next day, giving 7h 0m elapsed.
                        if (sleepStartCalendar.before(sleepEndCalendar)) {
                            topText = context.getString(R.string.main_wait_sleep_time)
                            left = rawCalendar
                            right = sleepStartCalendar
                        } else {
                            topText = context.getString(R.string.main_sleep_time_over_time)
                            val lastSleepEndCalendar = CalendarHelper.cloneCalendar(rawCalendar)
                            CalendarHelper.addDay(lastSleepEndCalendar, 1)
                            left = sleepStartCalendar
                            right = lastSleepEndCalendar
                        }
                    } else {
                        // Current time coincides with start or end: show the span of the sleep window
                        left = sleepStartCalendar
                        right = sleepEndCalendar
                    }
                    val interval =
                        CalendarHelper.getInterval(left, right)
                    // abs keeps the shown numbers non-negative whatever sign getInterval returns
                    // for the argument order; element 0 fills the hour field and element 1 the
                    // minute field.
                    val hour = abs(interval[0])
                    val minute = abs(interval[1])
                    views.setTextViewText(
                        R.id.tvTop,
                        topText
                    )
                    views.setTextViewText(R.id.tvHour, hour.toString())
                    views.setTextViewText(R.id.tvMinute, minute.toString())
                    appWidgetManager.updateAppWidget(appWidgetIds, views)
                }
            }
        } catch (e: Throwable) {
            // Anything thrown synchronously inside the try, such as a failed non-null assertion,
            // goes to NetHelper.showError, and no updateAppWidget call follows in that run.
            NetHelper.showError(e)
        }
    }

    companion object {
        /**
         * Instead of calling onUpdate directly, this sends the same ACTION_APPWIDGET_UPDATE
         * broadcast the system uses, carrying the ids of every placed instance of this provider,
         * so onReceive routes it to onUpdate.
         */
        fun update(context: Context) {
            val componentName = ComponentName(context, SleepCountDownAppWidget::class.java)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            val updateIntent =
                Intent(context, SleepCountDownAppWidget::class.java)
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            context.sendBroadcast(updateIntent)
        }
    }
}
