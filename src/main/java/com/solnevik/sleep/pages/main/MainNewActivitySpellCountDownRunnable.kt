/*
 * Runnable that shows the interval from now to endTime in the TextView; any failure, such as an
 * unparseable endTime, goes to NetHelper.reportError instead of being thrown.
 */
package com.solnevik.sleep.pages.main

import android.widget.TextView
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.nets.NetHelper
import java.util.Calendar

/**
 * 倒计时相关
 */
class MainNewActivitySpellCountDownRunnable(private val endTime: String, private val textView: TextView) :
    Runnable {
    override fun run() {
        try {
            val s = CalendarHelper.getInterval(
                Calendar.getInstance(),
                CalendarHelper.parse(endTime)
            )
            // Elements 1 and 2 are padded to two digits and element 3 is divided by 100, so 5, 7
            // and 4567 give 05:07:45.
            textView.text = String.format(
                "%s:%s:%s",
                String.format("%02d", s[1]),
                String.format("%02d", s[2]),
                (s[3] as Number).toLong() / 100
            )
        } catch (ex: Throwable) {
            NetHelper.reportError(ex)
        }
    }
}
