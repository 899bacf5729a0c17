// Stand-in for Toaster under its old name ToastUtils (com.github.getActivity:ToastUtils): shows a platform Toast,
// from any thread, with the layout and gravity that were set. The layout's text view is android:id/message,
// or else its first TextView.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes

object ToastUtils {
    private var application: Application? = null
    private var layoutId = 0
    private var gravity: Int? = null
    private var xOffset = 0
    private var yOffset = 0
    private var toast: Toast? = null
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun setView(@LayoutRes id: Int) {
        layoutId = id
    }

    @JvmStatic
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        val app = application ?: throw IllegalStateException("ToastUtils has not been initialized")
        if (text.isNullOrEmpty()) return
        handler.post {
            toast?.cancel()
            // Long texts stay longer on screen
            val duration = if (text.length > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            toast = if (layoutId != 0) {
                val view = LayoutInflater.from(app).inflate(layoutId, null)
                (view.findViewById<TextView>(android.R.id.message) ?: firstTextView(view))?.text = text
                @Suppress("DEPRECATION")
                Toast(app).apply { this.view = view; this.duration = duration }
            } else {
                // With no layout set, this stub shows the platform's default toast, unlike
                // Toaster, which applies its own default style.
                Toast.makeText(app, text, duration)
            }
            gravity?.let { toast?.setGravity(it, xOffset, yOffset) }
            toast?.show()
        }
    }

    private fun firstTextView(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstTextView(view.getChildAt(it)) }
        else -> null
    }
}
