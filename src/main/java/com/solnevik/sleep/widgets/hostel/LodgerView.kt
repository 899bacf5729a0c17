/*
 * Shows one guest in the room as a sticker, with a countdown, a progress bar and a config icon
 * added when its type is LODGER. Setting entity runs bindViews, which fills the child views and
 * starts a CountDownTimer toward the guest's end time. onLodgerFinish is called when that timer
 * finishes. The timer is cancelled on detach, clear or rebind, and restarted on re-attach, so at
 * most one runs at a time. The owner must measure the view before it calls autoLayout.
 */
package com.solnevik.sleep.widgets.hostel

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.local.GuestData
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.CommonHelper
import com.solnevik.sleep.helpers.RoomHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.widgets.LodgerProgressBar
import me.simple.ktx.gone
import me.simple.ktx.visible
import java.util.Calendar

class LodgerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated without attaching, then added as the only child in init.
     */
    private val wrapperView: View =
        LayoutInflater.from(context).inflate(R.layout.layout_lodger, this, false)

    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by the owner; called only from the timer's onFinish, including at once when the end time
     * has already passed.
     */
    var onLodgerFinish: (() -> Unit)? = null

    private val stickerView: LodgerStickerView
        get() = findViewById(R.id.lodgerView)

    private val progressBar: LodgerProgressBar
        get() = findViewById(R.id.lodgerProgressBar)

    private val textView: TextView
        get() = findViewById(R.id.tvCountDown)

    private val configImageView: ImageView
        get() = findViewById(R.id.ivConfig)

    /**
     * Every assignment, null included, rebinds. Rebinding cancels the running timer before
     * anything else.
     */
    var entity: GuestData? = null
        set(value) {
            field = value
            bindViews()
        }

    init {
        addView(wrapperView)
    }

    /**
     * Places the view by hand from the guest's design coordinates, e.g. px 500 with roomW 1080
     * gives left 500*1080/1125 = 480. It keeps the measured size, so measure must run first. Does
     * nothing without an entity.
     */
    fun autoLayout() {
        entity ?: return
        val left = (entity!!.px * RoomHelper.roomW / 1125).toInt()
        val top = (entity!!.py * RoomHelper.roomH / 2436).toInt()
        val right = left + measuredWidth
        val bottom = top + measuredHeight
        layout(left, top, right, bottom)
    }

    /**
     * Stops the countdown and the animation, drops the lodger and hides the view, e.g. once its
     * award is taken.
     */
    fun clearAndHide() {
        countDownTimer?.cancel()
        countDownTimer = null
        stickerView.stopAnimation(true)
        entity = null
        gone()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the countdown that onDetachedFromWindow cancelled, but only when a guest is
        // still bound.
        if (countDownTimer == null && entity != null) bindViews()
    }

    override fun onDetachedFromWindow() {
        // Stops ticks and the onLodgerFinish callback while the view is off screen.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }

    private fun bindViews() {
        // Cancelled before the null check, so setting entity to null also stops the countdown.
        countDownTimer?.cancel()
        countDownTimer = null
        entity ?: return
        stickerView.entity = entity
        // Other material types hide the lodger-only views and just show the sticker.
        if (entity!!.type == MaterialType.LODGER) {
            try {
                textView.visible()
                progressBar.visible()
                configImageView.visible()
                val resId = CommonHelper.getConfigResId(entity?.configName)
                configImageView.setImageResource(resId)
                val start = entity?.startTime
                val end = entity?.endTime
                // Without both times the extras stay visible but no progress is set and no timer
                // starts.
                if (!start.isNullOrEmpty() && !end.isNullOrEmpty()) {
                    val startTime = CalendarHelper.parse(start)
                    val endTime = CalendarHelper.parse(end)
                    val dateCal = CalendarHelper.getCalendar()
                    val progressBar = progressBar
                    progressBar.max = (endTime.timeInMillis - startTime.timeInMillis)
                    progressBar.min = 0
                    // Elapsed share of the stay, e.g. start 10:00 and end 12:00 viewed at 11:00
                    // gives max 7,200,000 and progress 3,600,000.
                    progressBar.progress = (dateCal.timeInMillis - startTime.timeInMillis)
                    startCountDown(startTime, endTime)
                }
            } catch (e: Throwable) {
                // Parse or resource failures are reported and swallowed, and the views stay as
                // they were made visible.
                NetHelper.reportError(e)
            }
        } else {
            textView.gone()
            progressBar.gone()
            configImageView.gone()
        }
        // The size may change with the new entity, so the parent must measure and lay out again.
        requestLayout()
    }

    private fun startCountDown(startCal: Calendar, endCal: Calendar) {
        val dateCal = CalendarHelper.getCalendar()
        // Milliseconds from now to the end. If that is zero or negative, CountDownTimer finishes
        // immediately.
        val futureTime = endCal.timeInMillis - dateCal.timeInMillis
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = object : CountDownTimer(futureTime, 1000L) {
            // Fires every second. Progress comes from the current clock, not from
            // millisUntilFinished.
            override fun onTick(millisUntilFinished: Long) {
                val dateCal0 = CalendarHelper.getCalendar()
                dateCal0.timeZone = CalendarHelper.newGMT0TimeZone()
                val progressBar = progressBar
                progressBar.max = (endCal.timeInMillis - startCal.timeInMillis)
                progressBar.min = 0
                progressBar.progress = (dateCal0.timeInMillis - startCal.timeInMillis)
                val dateFormat = CalendarHelper.newGMT0Format("HH:mm:ss")
                // Shows the remaining time as HH:mm:ss, e.g. 3,723,000 ms left shows 01:02:03.
                textView.text = dateFormat.format(millisUntilFinished)
            }

            override fun onFinish() {
                onLodgerFinish?.invoke()
            }
        }
        countDownTimer?.start()
    }

}
