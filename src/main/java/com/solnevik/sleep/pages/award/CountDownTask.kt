/*
 * Shows the time left until endTime in the TextView each time it runs, using CalendarHelper to
 * parse the end time and take the interval from now; any failure is passed to
 * NetHelper.reportError and the text is left as it was.
 */
package com.solnevik.sleep.pages.award

import android.widget.TextView
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.nets.NetHelper
import java.util.Calendar

class CountDownTask(
    private val endTime: String,
    private val textView: TextView
) : Runnable {

    override fun run() {
        try {
            val calendarStart = Calendar.getInstance()
            val calendarEnd = CalendarHelper.parse(endTime)
            val interval = CalendarHelper.getInterval(calendarStart, calendarEnd)
            // Elements 1 and 2 are zero-padded to two digits, and element 3 is integer-divided by
            // 100, so 5, 7 and 4321 give "05:07:43".
            val text = String.format("%s:%s:%s", String.format("%02d", interval[1]), String.format("%02d", interval[2]), (interval[3] as Number).toLong() / 100)
            textView.text = text
        } catch (e: Throwable){
            NetHelper.reportError(e)
        }
    }
}
