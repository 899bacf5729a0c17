/*
 * Wraps a GuideView overlay for an activity. Construction immediately adds the overlay over the
 * whole window, each showStep replaces its content with a new StepScene, and dismiss detaches it.
 */
package com.solnevik.sleep.widgets.guide

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

//    factory 伪类伴生对象 可以了解一下
@Suppress("unused")
class PGuide(val activity: Activity) {
    companion object {
        fun with(activity: Activity) = PGuide(activity)
    }

    /**
     * Applied once in init, so assigning a new color later does not recolor the overlay that is
     * already attached.
     */
    var backgroundColor = Color.parseColor("#AA000000")
    private val guideView: GuideView
    private val layoutInflater by lazy { LayoutInflater.from(activity.applicationContext) }

    init {
        //获取顶级窗口
        val applicationContext = activity.applicationContext
        guideView = GuideView(applicationContext)
        val rootView = activity.window.decorView as ViewGroup
        guideView.setBackgroundColor(backgroundColor)
        // Added as the last child of the decor view, so it draws over the activity's content.
        rootView.addView(guideView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun showStep(step: StepScene) {
        guideView.showStep(step)
    }

    fun dismiss() {
        val rootView = activity.window.decorView as ViewGroup
        rootView.removeView(guideView)
    }
}
