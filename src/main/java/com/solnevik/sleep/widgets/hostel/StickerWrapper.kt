/*
 * Wraps one StickerView in an editable frame with a selection overlay and a delete button, both
 * bound to a single StickerEntity. isChecked writes through to entity.isChecked and then shows or
 * hides the overlay and the button. Tapping delete posts a DelStickerEvent and removes the wrapper
 * from its parent. The owner positions it with autoLayout after measuring, and calls refresh after
 * it changes the entity.
 */
package com.solnevik.sleep.widgets.hostel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.DelStickerEvent
import com.solnevik.sleep.beans.local.StickerEntity
import com.solnevik.sleep.helpers.RoomHelper
import me.simple.ktx.click
import me.simple.ktx.dp2px
import me.simple.ktx.invisible
import me.simple.ktx.visible
import me.simple.ktx.eventbus.postEvent

/**
 * 装饰品包装
 */
class StickerWrapper(context: Context, val entity: StickerEntity) : FrameLayout(context) {

    private val wrapperView: View =
        LayoutInflater.from(context).inflate(R.layout.layout_sticker_wrapper, this, false)

    private val stickerView by lazy {
        findViewById<StickerView>(R.id.stickerView)
    }

    private val viewChecked by lazy {
        findViewById<View>(R.id.viewChecked)
    }

    private val ivDel by lazy {
        findViewById<View>(R.id.ivDel)
    }

    /**
     * Keeps the entity's flag in step, so the state survives rebuilding the wrapper from the same
     * entity.
     */
    var isChecked = false
        set(value) {
            field = value
            entity.isChecked = field
            viewChecked()
        }

    init {
        // Lets children draw past the wrapper's own bounds.
        clipChildren = false
        addView(wrapperView)
        stickerView.entity = entity
        ivDel.click {
            // The event is posted before removal. Removal happens only if the parent is a
            // ViewGroup.
            postEvent(DelStickerEvent(entity))
            (this@StickerWrapper.parent as? ViewGroup)?.removeView(this@StickerWrapper)
        }
        // Starts with the overlay matching the entity's saved isChecked.
        viewChecked()
    }

    private fun viewChecked() {
        if (entity.isChecked) {
            showChecked()
        } else {
            hideChecked()
        }
    }

    /**
     * Like the sticker position, but both edges move up 12dp, e.g. top 300 and height 200 at
     * density 3 give top 264 and bottom 464.
     */
    fun autoLayout() {
        val left = (entity.px * RoomHelper.roomW / 1125).toInt()
        val top = (entity.py * RoomHelper.roomH / 2436).toInt()
        val right = left + measuredWidth
        val yOffset = dp2px(12f).toInt()
        val bottom = top + measuredHeight - yOffset
        layout(left, top - yOffset, right, bottom)
    }

    fun refresh() {
        // Assigning the same entity again reloads its image through StickerView's setter.
        stickerView.entity = entity
    }

    fun showChecked() {
        viewChecked.visible()
        ivDel.visible()
    }

    fun hideChecked() {
        // Invisible rather than gone, so the hidden controls keep their space in the layout.
        viewChecked.invisible()
        ivDel.invisible()
    }

}
