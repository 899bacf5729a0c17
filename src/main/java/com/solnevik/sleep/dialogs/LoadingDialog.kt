/*
 * Shows a full-width loading dialog with no dimming. Its height is the screen height minus the
 * status bar. For example, a 2400 px screen with an 80 px bar gives 2320 px.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.sleep.R
import me.simple.nicedialog.NiceDialog

class LoadingDialog(context: Context) : NiceDialog(context) {

    companion object {
        /**
         * Both values are read once, on first access, and then shared by every instance for the
         * rest of the process.
         */
        val screenHeight by lazy {
            ScreenUtils.getScreenHeight()
        }
        val barHeight by lazy {
            BarUtils.getStatusBarHeight()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
    }

    override fun setHeight(): Int {
        return screenHeight - barHeight
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Zero dim leaves the content behind the loading view at full brightness.
     */
    override fun setDimAmount(): Float {
        return 0f
    }
}
