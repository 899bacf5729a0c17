/*
 * An image view that works as a press-and-hold control. Pressing starts and shows a bound
 * CancelNapProgressBar, and releasing or cancelling resets and hides it, with an optional callback
 * for each. Without bindProgressBar only the callbacks run.
 */
package com.solnevik.sleep.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import me.simple.ktx.invisible
import me.simple.ktx.visible

class CancelImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var progressBar: CancelNapProgressBar? = null
    var onActionDown: (() -> Unit)? = null
    var onActionUp: (() -> Unit)? = null

    /**
     * Keeps the bar for later touch events; calling again replaces it.
     */
    fun bindProgressBar(progressBar: CancelNapProgressBar) {
        this.progressBar = progressBar
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                progressBar?.actionDown()
                progressBar?.visible()
                onActionDown?.invoke()
            }
            // Progress is reset on ACTION_UP or ACTION_CANCEL; moves and any other actions fall through.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                progressBar?.actionUp()
                progressBar?.invisible()
                onActionUp?.invoke()
            }
        }
        // Consuming every event keeps the gesture here, so the up or cancel event arrives.
        return true
    }

}
