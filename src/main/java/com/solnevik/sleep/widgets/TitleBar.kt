/*
 * Inflates layout_title_bar into itself and offers setters that show the title, attach click
 * handlers to the back and save views, or hide the back view; the child views are looked up lazily
 * on first use.
 */
package com.solnevik.sleep.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solnevik.sleep.R
import me.simple.ktx.invisible
import me.simple.ktx.singleClick
import me.simple.ktx.visible

/*
    标题栏
 */
class TitleBar : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // Attaching the layout to this view in the constructor puts the children in place before
        // any lazy lookup below can run.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true)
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

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /*
        设置标题
     */
    fun setBarTitle(title: CharSequence) {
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

    /**
     * Back simply finishes the given activity.
     */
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
        // Save is made visible only here, together with its handler, and nothing in this class
        // hides it again.
        titleBarSave.visible()
        titleBarSave.singleClick {
            onClick.invoke()
        }
    }
}
