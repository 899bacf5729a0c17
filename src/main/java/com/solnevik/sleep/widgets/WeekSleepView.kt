/*
 * Draws a week sleep chart: two dashed guide lines, a date label under each day column, and one
 * rounded bar per sleep record. The space between the guide lines maps from the earliest bedtime
 * (rounded up to the hour) to the latest wake time (rounded down). setData copies the records into
 * items and invalidates the view. onDraw draws the guide lines and then calls computeHistogram,
 * which scans every record for those two extremes before laying out columns and bars. compute sets
 * chartLeft from the label width, so it runs on size changes and again when the custom typeface
 * arrives. Any exception while drawing is caught and passed to NetHelper.reportError instead of
 * propagating.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solnevik.sleep.beans.resp.SleepWeekDataResult
import com.solnevik.sleep.helpers.CalendarHelper
import com.solnevik.sleep.helpers.FontHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.ktx.drawTextOnCenter
import com.solnevik.sleep.nets.NetHelper
import me.simple.ui.dp2px
import java.util.Calendar

class WeekSleepView : View {

    @JvmOverloads
    constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attr,
        defStyle
    )

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val doneColor by lazy {
        Color.parseColor("#bec5f4")
    }

    private val failColor by lazy {
        Color.parseColor("#feb4b5")
    }

    private val textSize by lazy {
        dp2px(13f)
    }

    private val textColor by lazy { Color.parseColor("#875C45") }

    private val dottedLineColor by lazy { Color.parseColor("#ffe6ac") }

    private val dottedLineWidth by lazy {
        dp2px(10f)
    }

    private val dottedLineHeight by lazy {
        dp2px(1f)
    }

    private val dottedLineGap by lazy {
        dp2px(5f)
    }

    /**
     * Used as an inclusive range end in drawDottedLine, so 21 dashes are drawn; with 10dp dashes
     * and 5dp gaps each line spans 21*10 + 20*5 = 310dp from chartLeft.
     */
    private val dottedLineCount = 20

    private val dottedLineRect = RectF()

    //图表左边距从最左边开始算,其余在该基础上加margin
    private var chartLeft = 0f

    private val chartPadding by lazy {
        dp2px(10f)
    }

    private val dottedLineTop by lazy {
        dp2px(20f)
    }

    private val dottedLineBottom by lazy {
        // Evaluated once, on first access, from the view height at that moment; later size changes
        // leave it unchanged.
        height - dp2px(30f)
    }

    init {
        // The measured label width depends on the typeface, so chartLeft is recomputed when
        // FontHelper delivers it.
        FontHelper.getTypeFace(context, "fonts/xl.ttf") {
            paint.typeface = it
            compute()
        }
    }

    private var chartBottom = 0

    private val rectWith by lazy {
        dp2px(15f)
    }

    private val histogramRect = RectF()

    private val chartMargin by lazy {
        dp2px(7f)
    }

    private val chartTextMarginTop by lazy {
        dp2px(25f)
    }

    private var holderStartTime: String? = null
    private var holderEndTime: String? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        compute()
    }

    private fun compute() {
        // The text size must be set before measuring, and drawLeftText later draws with this same
        // paint and size.
        paint.textSize = textSize

        // The width of "23:00" is taken as the room the HH:mm labels need, so the dashes and bars
        // start past it plus chartPadding and do not overlap the left labels.
        val textWidth = paint.measureText("23:00")

        val r = paint.fontMetrics
        val textHeight = r.bottom - r.top

        chartLeft = textWidth + chartPadding
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A missing date, startTime or endTime makes the !! calls throw; runCatching keeps such
        // failures from ending the draw pass with a crash.
        runCatching {
            //绘制虚线
            drawDottedLine(canvas, dottedLineTop)

            drawDottedLine(canvas, dottedLineBottom)

            //绘制柱状图
            computeHistogram(canvas)

        }.onFailure {
            NetHelper.reportError(it)
        }
    }

    /**
     * Formats both Calendars as HH_mm and hands the strings to the String overload.
     */
    private fun drawLeftText(canvas: Canvas, sleepCal: Calendar, awakenCal: Calendar) {
        val sleepTime = CalendarHelper.format(sleepCal, CalendarHelper.HH_mm)
        val awakenTime = CalendarHelper.format(awakenCal, CalendarHelper.HH_mm)
        drawLeftText(canvas, sleepTime, awakenTime)
    }

    private fun drawLeftText(canvas: Canvas, sleepTime: String?, awakenTime: String?) {
        paint.color = textColor
        // Both labels start at x 0 and are centred vertically on their dashed line; a null text
        // draws as an empty string.
        canvas.drawTextOnCenter(
            sleepTime ?: "",
            0f, dottedLineTop, paint, Paint.Align.LEFT
        )

        canvas.drawTextOnCenter(
            awakenTime ?: "",
            0f, dottedLineBottom, paint, Paint.Align.LEFT
        )
    }

    private fun drawDottedLine(canvas: Canvas, top: Float) {

        paint.color = dottedLineColor

        // Centres the dash thickness on top, e.g. a 1dp line at y 20dp covers 19.5dp to 20.5dp.
        val rt = top - dottedLineHeight / 2
        val rb = rt + dottedLineHeight

        var rl = chartLeft

        for (i in 0..dottedLineCount) {

            val ll = rl
            val rr = rl + dottedLineWidth

            dottedLineRect.set(ll, rt, rr, rb)

            canvas.drawRect(dottedLineRect, paint)

            rl = rr + dottedLineGap

        }

    }

    /**
     * Rounds a bedtime up to the next whole hour so the chart top falls on an hour, e.g. 23:20
     * becomes 00:00 of the next day because adding an hour rolls the date; a time already on the
     * hour is returned as the same instance, not a copy.
     */
    private fun offsetSleepCal(cal: Calendar): Calendar {
        if (cal.get(Calendar.MINUTE) == 0) {
            return cal
        }
        val tcal = CalendarHelper.cloneCalendar(cal)
        tcal.add(Calendar.HOUR_OF_DAY, 1)
        tcal.set(Calendar.MINUTE, 0)
        return tcal
    }

    /**
     * Rounds a wake time down to its hour, e.g. 07:45 becomes 07:00, so a bar waking later within
     * that hour ends below the bottom line.
     */
    private fun offsetWakeCal(cal: Calendar): Calendar {
        if (cal.get(Calendar.MINUTE) == 0) {
            return cal
        }
        val tcal = CalendarHelper.cloneCalendar(cal)
        tcal.set(Calendar.MINUTE, 0)
        return tcal
    }

    /**
     * Returns the minutes from the bedtime's time of day to the wake time's, wrapping past
     * midnight, e.g. 23:00 and 07:00 give 480, while equal times give 0.
     */
    private fun computeTotalMinute(minSleepCal: Calendar, maxAwakenCal: Calendar): Long {
        val c1 = CalendarHelper.cloneCalendar(minSleepCal)
        // Calendar.set(year, month, date) with all zeros puts both copies on the same date, so
        // only their time of day differs.
        c1.set(0, 0, 0)
        val c2 = CalendarHelper.cloneCalendar(maxAwakenCal)
        c2.set(0, 0, 0)
        // A bedtime later in the day than the wake time means the night crosses midnight, so the
        // wake copy moves one day ahead.
        if (c1.after(c2)) {
            c2.add(Calendar.DATE, 1)
        }
        val tamp = c2.timeInMillis - c1.timeInMillis

        return tamp / 1000 / 60
    }

    private fun computeHistogram(canvas: Canvas) {
        val iter = items

        if (iter.isEmpty()) {
            return
        }

        // maxMinute starts at 0 and the comparison is strict, so a wake time of exactly 00:00
        // never becomes maxAwakenCal, and among ties the first record wins.
        var maxMinute = 0
        var maxAwakenCal: Calendar? = null
        var minSleepCal: Calendar? = null
        var minTimeSpace = Long.MAX_VALUE

        for (item in iter) {

            val day = CalendarHelper.parse(item.date!!, CalendarHelper.yyyy_MM_dd)
            day.set(Calendar.HOUR_OF_DAY, 0)
            day.set(Calendar.MINUTE, 0)
            day.set(Calendar.SECOND, 0)

            (item.detailsData ?: arrayListOf()).forEach {

                val bedCal = CalendarHelper.parse(it.startTime!!)
                val wakeCal = CalendarHelper.parse(it.endTime!!)

                //求出最晚的起床时间
                val gab = wakeCal.run {
                    this[Calendar.HOUR_OF_DAY] * 60 + this[Calendar.MINUTE]
                }
                if (gab > maxMinute) {
                    maxAwakenCal = offsetWakeCal(wakeCal)
                    maxMinute = gab
                }

                // Bedtimes are ranked by their distance from midnight of the record's own date, so
                // 22:30 on that date (22.5 h) counts as earlier than 00:30 the next day (24.5 h).
                val timeSpace = bedCal.timeInMillis - day.timeInMillis
                if (timeSpace < minTimeSpace) {
                    minSleepCal = offsetSleepCal(bedCal)
                    minTimeSpace = timeSpace
                }
            }
        }

        val items = items
        // Gap between neighbouring bars: the width of seven bars and one chartMargin is taken from
        // the full width and the rest is split eight ways. For example, a 400 px width with 40 px
        // bars and a 16 px margin gives (400-280-16)/8 = 13 px.
        val chartItemWidth =
            (width - rectWith * 7 - chartMargin) / 8

        var left = chartLeft + chartMargin

        items.forEach {
            val ll = left
            val rl = left + rectWith

            val cl = left + rectWith / 2f
            // Date labels sit chartTextMarginTop under the bottom line, centred on the bar column;
            // they are drawn before the extremes are checked, so they appear even when no record
            // exists.
            val ct = dottedLineBottom + chartTextMarginTop

            paint.color = textColor

            it.date?.let { date ->
                canvas.drawTextOnCenter(
                    text = CalendarHelper.format(
                        CalendarHelper.parse(date, CalendarHelper.yyyy_MM_dd),
                        CalendarHelper.MM_dd_1
                    ),
                    x = cl,
                    y = ct,
                    paint = paint
                )
            }

            left = rl + chartItemWidth
        }

        // With no usable record, the left labels fall back to the texts from setHolderText.
        if (maxAwakenCal == null || minSleepCal == null) {
            drawLeftText(canvas, holderStartTime, holderEndTime)
            return
        }

        if (maxMinute == 0) {
            return
        }

        if (minTimeSpace == Long.MAX_VALUE) {
            return
        }

        if (minSleepCal != null && maxAwakenCal != null) {

            drawLeftText(canvas, minSleepCal!!, maxAwakenCal!!)

            LogHelper.debug("maxWakeCal == " + CalendarHelper.format(maxAwakenCal!!))
            LogHelper.debug("minSleepCal == " + CalendarHelper.format(minSleepCal!!))

            val totalDrawM = computeTotalMinute(minSleepCal!!, maxAwakenCal!!)
            // Equal rounded extremes leave no span, and dividing by it would make minuteRatio
            // infinite.
            if (totalDrawM == 0L) return

            LogHelper.debug("totalMinute == $totalDrawM")

            // Pixels per minute, e.g. 200 px between the lines and 480 minutes give about 0.42.
            val minuteRatio =
                (this@WeekSleepView.dottedLineBottom - this@WeekSleepView.dottedLineTop) / totalDrawM

            LogHelper.debug("minuteRatio == $minuteRatio")

            var left = chartLeft + chartMargin

            items.forEach {

                val chartItemRight = left + rectWith

                (it.detailsData ?: arrayListOf()).forEach { sd ->

                    val bedCal = CalendarHelper.parse(sd.startTime!!)
                    val wakeCal = CalendarHelper.parse(sd.endTime!!)

                    val h =
                        (wakeCal.timeInMillis - bedCal.timeInMillis) / 1000 / 60 * minuteRatio

                    LogHelper.debug("h = $h")

                    val startMinute = wakeCal.getMinuteTotal()
                    val endMinute = maxAwakenCal!!.getMinuteTotal()

                    // Offset of this wake time from the latest one, by time of day only; a wake at
                    // 06:00 against a maxAwakenCal of 07:00 gives -60, so the bar's bottom sits 60
                    // minutes' worth of pixels above the bottom line.
                    val gab = startMinute - endMinute

                    val b = this@WeekSleepView.dottedLineBottom + gab * minuteRatio

                    val t = b - h

                    histogramRect.set(left, t, chartItemRight, b)



                    val status = sd.status
                    // Only status 2 gets doneColor; null or any other value gets failColor.
                    if (status == null || status != 2) {
                        paint.color = failColor
                    } else {
                        paint.color = doneColor
                    }


                    // A corner radius of half the bar width rounds the ends fully once the bar is
                    // at least as tall as it is wide.
                    canvas.drawRoundRect(
                        histogramRect,
                        rectWith / 2,
                        rectWith / 2,
                        paint
                    )

                }

                // Uses the same spacing as the date labels, so each bar lines up over its label.
                left = chartItemRight + chartItemWidth

            }
        }

    }

    /**
     * Minutes since midnight, e.g. 07:30 gives 450.
     */
    private fun Calendar.getMinuteTotal() =
        this.run {
            this[Calendar.HOUR_OF_DAY] * 60 + this[Calendar.MINUTE]
        }

    /**
     * These texts are used for the left labels only when no record yields both extremes.
     */
    fun setHolderText(startTime: String?, endTime: String?) {
        this.holderStartTime = startTime
        this.holderEndTime = endTime
        invalidate()
    }

    private val items = mutableListOf<SleepWeekDataResult.DetailsData>()

    /**
     * Copies the entries into the view's own list, so each call replaces the previous week
     * entirely.
     */
    fun setData(data: MutableList<SleepWeekDataResult.DetailsData>) {
        items.clear()
        items.addAll(data)
        invalidate()
    }

}
