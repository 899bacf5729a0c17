package com.solnevik.sleep.widgets.hostel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.solnevik.sleep.beans.event.DelStickerEvent
import com.solnevik.sleep.beans.local.GuestData
import com.solnevik.sleep.beans.local.RoomEntity
import com.solnevik.sleep.beans.local.StickerEntity
import com.solnevik.sleep.beans.resp.DecorResult
import com.solnevik.sleep.helpers.RoomHelper
import com.solnevik.sleep.nets.NetHelper
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import me.simple.ktx.eventbus.postEvent

/**
 * 房间: the room canvas (1125×2436 design units, scaled to the view size). Decoration stickers
 * come from the room JSON ([RoomEntity]) and lie below the lodgers. In editor mode a sticker is
 * selected and moved by touch.
 */
open class RoomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    // encodeDefaults keeps an empty sticker list in the saved JSON.
    private val ktJson = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    private var editorModel = false
    private var lodgerClick: ((LodgerView) -> Unit)? = null
    private var lodgerFinish: (() -> Unit)? = null

    fun setEditorModel(editorModel: Boolean) {
        this.editorModel = editorModel
        // Leaving the editor drops the selection.
        if (!editorModel) {
            stickers().forEach { it.isChecked = false }
        }
    }

    fun setOnLodgerClick(onClick: (LodgerView) -> Unit) {
        lodgerClick = onClick
    }

    fun setOnLodgerFinish(onFinish: () -> Unit) {
        lodgerFinish = onFinish
    }

    /**
     * Replaces the stickers with those of the room JSON. Null, empty or unreadable JSON leaves an
     * undecorated room.
     */
    fun parse(json: String?) {
        stickers().forEach { removeView(it) }
        if (json.isNullOrEmpty()) return
        val room = try {
            ktJson.decodeFromString<RoomEntity>(json)
        } catch (e: Throwable) {
            NetHelper.reportError(e)
            return
        }
        room.stickers.forEachIndexed { index, sticker -> addStickerView(sticker, index) }
    }

    /**
     * Reads a room JSON from the app's assets.
     */
    open fun parseAsset(path: String) {
        val json = try {
            context.assets.open(path).bufferedReader().use { it.readText() }
        } catch (e: Throwable) {
            NetHelper.reportError(e)
            return
        }
        parse(json)
    }

    /**
     * The stickers in drawing order, with their current places, as room JSON.
     */
    fun assembleJson(): String {
        return ktJson.encodeToString(RoomEntity(stickers = stickers().map { it.entity }))
    }

    /**
     * Replaces the lodger views with one per guest.
     */
    fun addLodgers(guests: List<GuestData>?) {
        children.filterIsInstance<LodgerView>().toList().forEach {
            // Stops its countdown, so a removed lodger reports no finish.
            it.clearAndHide()
            removeView(it)
        }
        guests?.forEach { guest ->
            val view = LodgerView(context)
            view.entity = guest
            view.onLodgerFinish = { lodgerFinish?.invoke() }
            view.setOnClickListener { lodgerClick?.invoke(view) }
            addView(
                view,
                LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
    }

    /**
     * Adds a sticker for a decoration picked in the editor. Wallpaper and floor replace the one
     * already in the room, whose item is handed back through DelStickerEvent; other stickers
     * start in the middle of the room, selected and on top of the others.
     */
    fun addSticker(typeId: Int, item: DecorResult.DetailsData, onAdded: () -> Unit) {
        val entity = StickerEntity(
            src = item.materialData,
            width = item.wide,
            height = item.high,
            px = if (isBackground(typeId)) 0f else (RoomEntity.unitW - item.wide) / 2,
            py = when (typeId) {
                MaterialType.WALLPAPER -> 0f
                MaterialType.FLOOR -> RoomEntity.unitH - item.high
                else -> (RoomEntity.unitH - item.high) / 2
            },
            code = item.id,
            type = typeId
        )
        val stickers = stickers()
        stickers.forEach { it.isChecked = false }
        val index = if (isBackground(typeId)) {
            val old = stickers.firstOrNull { it.entity.type == typeId }
            if (old != null) {
                val oldIndex = indexOfChild(old)
                removeView(old)
                postEvent(DelStickerEvent(old.entity))
                oldIndex
            } else if (typeId == MaterialType.FLOOR) {
                // The floor goes right above the wallpaper, the wallpaper to the bottom.
                stickers.indexOfFirst { it.entity.type == MaterialType.WALLPAPER } + 1
            } else {
                0
            }
        } else {
            stickers.size
        }
        val wrapper = addStickerView(entity, index)
        wrapper.isChecked = !isBackground(typeId)
        onAdded()
    }

    private fun isBackground(type: Int) = type == MaterialType.WALLPAPER || type == MaterialType.FLOOR

    /**
     * Stickers are kept as the first children, so every later child is drawn above them.
     */
    private fun stickers() = children.filterIsInstance<StickerWrapper>().toList()

    private fun addStickerView(entity: StickerEntity, index: Int): StickerWrapper {
        val wrapper = StickerWrapper(context, entity)
        if (!isBackground(entity.type)) {
            bindStickerTouch(wrapper)
        }
        addView(
            wrapper,
            index,
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        return wrapper
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindStickerTouch(wrapper: StickerWrapper) {
        var lastX = 0f
        var lastY = 0f
        wrapper.setOnTouchListener { _, event ->
            if (!editorModel) return@setOnTouchListener false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX
                    lastY = event.rawY
                    // One sticker is selected at a time.
                    stickers().forEach { it.isChecked = it == wrapper }
                    // The scroll view and pager must not take the drag over.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    // The move is stored in design units; autoLayout places the sticker from them.
                    wrapper.entity.px += (event.rawX - lastX) * RoomEntity.unitW / RoomHelper.roomW
                    wrapper.entity.py += (event.rawY - lastY) * RoomEntity.unitH / RoomHelper.roomH
                    lastX = event.rawX
                    lastY = event.rawY
                    requestLayout()
                }
            }
            true
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A fixed height is filled as it is (children scale x and y apart); otherwise the room
        // keeps the design canvas ratio, e.g. inside a scroll view.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = resolveSize((width / RoomHelper.aspectRatio).toInt(), heightMeasureSpec)
        RoomHelper.roomW = width
        RoomHelper.roomH = height
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        children.forEach {
            when (it) {
                is StickerWrapper -> it.autoLayout()
                is LodgerView -> it.autoLayout()
            }
        }
    }
}
