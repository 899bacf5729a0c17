/*
 * Runnable that refreshes a countdown row in a list holder, showing the time left from now until a
 * parsed end time as separate hour, minute and second fields.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.nets.NetHelper
import me.simple.building.BuildingViewHolder
import java.util.Calendar

private class CountDownTimerTask(
    private val time: String,
    private val holder: BuildingViewHolder
) : Runnable {
    override fun run() {
        try {
            val currentTime = Calendar.getInstance()
            val endTime = CalendarHelper.parse(time)
            // The first three entries of the interval feed the hour, minute and second views in
            // that order.
            val result = CalendarHelper.getInterval(currentTime, endTime)
            // Each value is zero-padded to two digits, so 7 shows as "07" while 123 prints in
            // full.
            holder.setText(
                R.id.tvHour,
                String.format("%02d", result[0])
            )
            holder.setText(
                R.id.tvMinute,
                String.format("%02d", result[1])
            )
            holder.setText(
                R.id.tvSecond,
                String.format("%02d", result[2])
            )
        } catch (t: Throwable) {
            // Parse or format failures are reported instead of thrown, so a bad time string cannot
            // crash the caller.
            NetHelper.reportError(t)
        }
    }
}
