/*
 * Runnable that writes the time left until endTime into textView as three colon-separated fields.
 */
package com.solnevik.sleep.pages.main

import android.widget.TextView
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.nets.NetHelper
import java.util.Calendar

private class SpellCountDownRunnable(private val endTime:String, private val textView: TextView):Runnable {
    override fun run() {
        try{
            val now = Calendar.getInstance()
            val end = CalendarHelper.parse(endTime)
            val interval = CalendarHelper.getInterval(now,end)
            // Fields 1 and 2 are zero-padded to two digits, and field 3 is integer-divided by 100,
            // so 450 shows as 4.
            textView.text = String.format("%s:%s:%s",String.format("%02d",interval[1]), String.format("%02d",interval[2]), (interval[3] as Number).toLong() / 100)
        }catch (e:Throwable){
            // Any failure is reported, and the text keeps its previous value.
            NetHelper.reportError(e)
        }
    }
}
