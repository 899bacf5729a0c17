/*
 * Works like TitleBar but uses layout_title_bar2, and it also adjusts its root view for the status
 * bar: once inflated from XML, it sets the root's top padding to the window's top inset plus 5 dp
 * each time insets are dispatched.
 */
package com.solnevik.sleep.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import com.solnevik.sleep.R
import me.simple.ktx.dp2px
import me.simple.ktx.invisible
import me.simple.ktx.singleClick
import me.simple.ktx.visible

class TitleBar2 : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar2, this, true)
    }

    private val rootLayout by lazy {
        findViewById<View>(R.id.rootView)
    }

    private val titleBarBack by lazy {
        findViewById<View>(R.id.titleBarBack)
    }

    private val titleBarTitle by lazy {
        findViewById<TextView>(R.id.titleBarTitle)
    }

    private val titleBarSave by lazy {
        findViewById<View>(R.id.titleBarSave)
    }

    /**
     * Called only when this bar comes from an XML layout, so an instance built in code never
     * installs the inset listener.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Push the content below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { view, insets ->
            rootLayout.updatePadding(top = insets.systemWindowInsetTop + dp2px(5f).toInt())
            // Padding is set, not added, so repeated dispatches do not stack; returning the insets
            // unconsumed lets dispatch continue to child views.
            insets
        }
    }

    /*
        设置标题
     */
    fun setBarTitle(title: CharSequence) {
        // The title is shown on every call, so setting a title is also what makes it visible.
        titleBarTitle.visible()
        titleBarTitle.text = title
    }

    /*
        设置返回
     */
    fun setBack(block: () -> Unit) {
        titleBarBack.singleClick {
            block.invoke()
        }
    }

    fun setBack(activity: Activity) {
        setBack {
            activity.finish()
        }
    }

    /*
        隐藏返回按钮
     */
    fun hideBackBtn() {
        titleBarBack.invisible()
    }

    /*
        设置保存按钮
     */
    fun setOnSave(onClick: () -> Unit) {
        titleBarSave.visible()
        titleBarSave.singleClick {
            onClick.invoke()
        }
    }

}
